package com.dalberix.library.kline.wrap;

/**
 * A mutable holder for one value.
 */
public class ValueWrap<T> {
    public T value;
}
