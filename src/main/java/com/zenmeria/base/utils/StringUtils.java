package com.zenmeria.base.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text sent in requests.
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
            throw new IllegalStateException(e);
        }
    }
}
