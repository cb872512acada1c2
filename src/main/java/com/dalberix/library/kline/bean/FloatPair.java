/*
 * A mutable pair of two public float values with no behaviour of its own.
 */
package com.dalberix.library.kline.bean;

public class FloatPair {
    public float p1;
    public float p2;
}
