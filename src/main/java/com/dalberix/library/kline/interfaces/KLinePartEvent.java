package com.dalberix.library.kline.interfaces;

import com.dalberix.library.bean.Param;

/**
 * Told about taps inside a draw part.
 */
public interface KLinePartEvent {
    /**
     * The tip at the top left of the part was tapped; param is where it leads.
     */
    void onTopLeftTipsClick(String tips, Param param);
}
