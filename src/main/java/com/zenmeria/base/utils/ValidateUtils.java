package com.zenmeria.base.utils;

import android.text.TextUtils;

import com.zenmeria.cloudclinic.patient.R;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Checks of what the user types, and of the "add a photo" tile in the photo lists.
 */
public class ValidateUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** Starts with a letter, letters and digits with at least one digit, 8 to 16 long. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)[a-zA-Z][a-zA-Z0-9]{7,15}$");
    /** A Chinese name of 2 to 15 characters (with "·"), or a Latin one of 2 to 30 letters. */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$|^[a-zA-Z][a-zA-Z ]{1,29}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isPhone(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isPhone(phone);
    }

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isPasswordValid(String password) {
        return isPassword(password);
    }

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    /** An 18-digit ID card number with a real birth date and a matching check character. */
    public static boolean isIdCard(String id) {
        if (id == null || !ID_CARD.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (Character.toUpperCase(id.charAt(17)) != ID_CHECK.charAt(sum % 11)) {
            return false;
        }
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        Calendar birth = Calendar.getInstance();
        birth.setLenient(false);
        birth.clear();
        birth.set(year, month - 1, day);
        try {
            // getTimeInMillis checks the date strictly; after() would compare a lenient copy.
            return birth.getTimeInMillis() <= System.currentTimeMillis() && year >= 1900;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean isValidIdCard(String id) {
        return isIdCard(id);
    }

    /** "男" or "女" by the 17th digit, odd for men; the number must pass isIdCard. */
    public static String getSexByIdCard(String id) {
        return (id.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }

    /** Full years from the birth date in the number to today; the number must pass isIdCard. */
    public static int getAgeByIdCard(String id) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - Integer.parseInt(id.substring(6, 10));
        int birthday = Integer.parseInt(id.substring(10, 14));
        if ((today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH) < birthday) {
            age--;
        }
        return age;
    }

    /** The "add a photo" tile carries the ic_btn_update resource id as its path. */
    public static boolean isPlaceholder(String path) {
        return String.valueOf(R.mipmap.ic_btn_update).equals(path);
    }

    public static boolean isAddPlaceholder(String path) {
        return isPlaceholder(path);
    }

    public static boolean isPlaceholderPath(String path) {
        return isPlaceholder(path);
    }
}
