package com.dalberix.library.bean;

/**
 * A span of time, both ends in epoch seconds.
 */
public class TimeRegion extends NoProguard {
    public long start;
    public long end;
}
