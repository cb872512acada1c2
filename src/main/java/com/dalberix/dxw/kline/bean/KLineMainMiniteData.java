/*
 * Main minute series type for ChartMiniteData, adding nothing to its parent.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.kline.bean.KLineMiniteData;

public class KLineMainMiniteData extends KLineMiniteData {
    }
