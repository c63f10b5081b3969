/*
 * Static text helpers with no shared state: URL encoding, integer parsing with a fallback,
 * truncation by display width, null-tolerant formatting, opening the dialer and turning gender
 * codes into labels.
 */
package com.zenmeria.base.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenmeria.base.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers: encoding for requests, and formatting and truncating for display.
 */
public class StringUtils {

    /**
     * URL-encodes the text in UTF-8; null stays null.
     */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }

    public static int parseIntOrDefault(String data, int d) {
        int n;
        try {
            // Null, blank or padded text such as " 5" throws here and yields d.
            n = Integer.parseInt(data);
        } catch (Exception e) {
            return d;
        }
        return n;
    }

    public static String truncateWithEllipsis(String str, int byteLength) {
        return truncate(str, byteLength, true);
    }

    public static String truncate(String str, int byteLength, boolean addEllipsis) {
        if (TextUtils.isEmpty(str)) return "";
        StringBuffer sbuffer = new StringBuffer();

        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            int charCode = Character.codePointAt(str, i);
            if (charCode >= 0 && charCode <= 255) // 如果是英文或数字
                count += 1;
            else
                // 中文
                count += 2;
            // Code points up to 255 count 1 and others 2; for "ab中文" with 4: a=1, b=2, 中=4 kept,
            // 文=6 stops, giving "ab中...". The ellipsis goes past the limit.
            if (count > byteLength) {
                if (addEllipsis) sbuffer.append("...");
                break;
            } else {
                sbuffer.append(str.charAt(i));
            }
        }

        return sbuffer.toString();
    }

    public static String formatWith(String format, String... strs) {
        if (strs == null) return "";
        List<String> rs = new ArrayList<>();
        for (String str : strs) {
            // Null entries become "", so formatWith("%s-%s", "a", null) gives "a-" rather than
            // "a-null".
            if (TextUtils.isEmpty(str))
                str = "";
            rs.add(str);
        }
        return String.format(format, rs.toArray());
    }


    public static void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        // Required because the application context, not an activity, starts the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * @desc 根据性别代码返回对应文本
     * @param gender 1:男;2:女
     */
    public static String genderText(String gender){
        if ("1".equals(gender)){
            gender = "男";
        }else if("2".equals(gender)){
            gender = "女";
        }else if (TextUtils.isEmpty(gender)){
            gender = "未知";
        }
        // Codes other than "1", "2" or empty come back unchanged.
        return gender;
    }
}
