package com.dalberix.library.bean;

/**
 * 浮标: a floating picture that opens the subscription with subscribe_id.
 */
public class FloatImageBean extends NoProguard {
    public String img_url;
    public String subscribe_id;
}
