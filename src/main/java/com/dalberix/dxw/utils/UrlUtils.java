package com.dalberix.dxw.utils;

import java.net.URLDecoder;

public class UrlUtils {

    /**
     * URL-decodes text as UTF-8; text that cannot be decoded is returned as it is.
     */
    public static String decode(String text) {
        if (text == null) return null;
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
