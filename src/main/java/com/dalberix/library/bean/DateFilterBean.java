package com.dalberix.library.bean;

/**
 * Date range of a list filter, each day as "yyyyMMdd": the chosen start and end and the bounds the
 * picker allows.
 */
public class DateFilterBean extends NoProguard {
    public String day_start;
    public String day_end;
    public String min_day;
    public String max_day;
}
