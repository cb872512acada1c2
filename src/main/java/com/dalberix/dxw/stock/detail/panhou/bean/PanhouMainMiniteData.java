/*
 * Subclass of KLineLineData with no members, used as PanhouChartMiniteData's zhutu type.
 */
package com.dalberix.dxw.stock.detail.panhou.bean;

import com.dalberix.library.kline.bean.KLineLineData;

public class PanhouMainMiniteData extends KLineLineData {
}
