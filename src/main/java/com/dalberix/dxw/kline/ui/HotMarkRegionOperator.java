/*
 * Lets a caller show or hide a selected-region mark on a chart, set that mark, and attach a heat
 * event listener.
 */
package com.dalberix.dxw.kline.ui;

import com.dalberix.library.kline.bean.SelectRegionItem;
import com.dalberix.library.kline.ui.wrap.HotEventWrap;

public interface HotMarkRegionOperator {
    void setRegionMarkVisible(boolean visible);
    void setmRegionMark(SelectRegionItem mRegionMark);

    void setmHotListener(HotEventWrap.Event hotEventWrapEvent);
}
