/*
 * Signals that the limit-up watch page's request parameters changed; the new map is kept by
 * reference, not copied.
 */
package com.dalberix.dxw.base.event.ztkp;

import java.util.Map;

/**
 * 涨停看盘页面的请求参数有变化
 */
public class ZtkpparaEvent {
    private Map<String, String> para;

    public ZtkpparaEvent(Map<String, String> para) {
        this.para = para;
    }

    public Map<String, String> getPara() {
        return para;
    }
}
