/*
 * Holds the SMS type strings. Values mix hyphens and underscores, and verifymobile holds
 * "update_mobile", so go by each value, not by its field name.
 */
package com.dalberix.dxw.base.constant;

public class SMSType {

    public final static String login = "login";
    public static final String register = "register";
    public static final String fogetpswd = "fogetpswd";
    public static final String otherlogin = "otherlogin";
    public static final String set_draw_pwd = "set-draw-pwd";
    public static final String verifymobile = "update_mobile";
    public static final String bind_mobile_s2 = "bind-mobile-s2";
    public static final String bind_mobile_s1 = "bind-mobile-s1";
}
