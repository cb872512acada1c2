/*
 * Ties tip text and a jump Param to their on-screen RectF region.
 */
package com.dalberix.library.kline.bean;

import android.graphics.RectF;

import com.dalberix.library.bean.Param;

public class TipsPair {
    public Param param;
    public RectF region;
    public String tips;
}
