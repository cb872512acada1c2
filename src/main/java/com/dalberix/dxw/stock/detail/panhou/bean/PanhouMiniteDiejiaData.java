/*
 * Subclass of ChartDiejiaData with no members that fixes the item type to KLineBaseItem.
 */
package com.dalberix.dxw.stock.detail.panhou.bean;

import com.dalberix.dxw.kline.bean.ChartDiejiaData;
import com.dalberix.library.kline.bean.KLineBaseItem;

public class PanhouMiniteDiejiaData extends ChartDiejiaData<KLineBaseItem> {
}
