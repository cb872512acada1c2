package com.dalberix.library.kline.interfaces;

import com.dalberix.library.kline.bean.FloatPair;

/**
 * Lets another chart set a part's value range: given the range the part computed, returns the one
 * to use (p1 min, p2 max), or null to keep it.
 */
public interface MinMaxProvider {
    FloatPair getMinMax(float minValue, float maxValue);
}
