package com.dalberix.library.bean;

/**
 * Two texts shown side by side.
 */
public class TextPair2 extends NoProguard {
    public String left;
    public String right;
}
