package com.dalberix.library.bean;

/**
 * A key (t), its value (v) and the value's colour.
 */
public class SimpleKeyValue extends NoProguard {
    public String t;
    public String v;
    public String color;

    public SimpleKeyValue() {
    }

    public SimpleKeyValue(String t, String v) {
        this.t = t;
        this.v = v;
    }

    public SimpleKeyValue(String t, String v, String color) {
        this.t = t;
        this.v = v;
        this.color = color;
    }
}
