/*
 * Platform tag strings and a fixed filter-reason message shared by the advert code.
 */
package com.dalberix.dxw.sns.advert;

public class AdvertConstant {
    public final static String PlatfromGdt = "gdt";
    public final static String PlatfromCsj = "csj";
    public final static String FilterByDxw = "filter by dxw";
}
