package com.dalberix.library.bean;

/**
 * A text (t1) and the key inside it (t2) that is drawn in another colour.
 */
public class TextPair extends NoProguard {
    public String t1;
    public String t2;
}
