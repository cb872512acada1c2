package com.dalberix.library.bean;

/**
 * Data of a reply that hands the client its login cookie: web_qtstr is saved as the
 * "web_qtstr" cookie by CookieHelper.
 */
public class CookieBaseData extends NoProguard {
    public String web_qtstr;
}
