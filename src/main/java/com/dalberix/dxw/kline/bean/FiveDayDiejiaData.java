/*
 * Five-day overlay whose data is a plain KLineBaseItem.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.kline.bean.KLineBaseItem;

public class FiveDayDiejiaData extends ChartDiejiaData<KLineBaseItem>{
}
