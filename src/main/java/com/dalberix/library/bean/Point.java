package com.dalberix.library.bean;

/**
 * A point on the screen, in px.
 */
public class Point {
    public float x;
    public float y;
}
