/*
 * Callback that delivers a HotMarkRegionOperator once one is available.
 */
package com.dalberix.dxw.kline.ui;

public interface HotMartRegionOperatorProviderListener {
    void onGet(HotMarkRegionOperator operator);
}
