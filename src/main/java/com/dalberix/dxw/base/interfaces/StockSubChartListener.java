/*
 * A single-method callback that is handed a String-to-String map of parameters.
 */
package com.dalberix.dxw.base.interfaces;

import java.util.Map;

public interface StockSubChartListener {
    void getParam(Map<String, String> params);
}
