/*
 * Requests a switch to the DaBan page along with its request parameters; the map is kept by
 * reference, not copied.
 */
package com.dalberix.dxw.base.event.switchEvent;

import java.util.Map;

/**
 * 切换到打板页面，并带上请求参数
 */
public class DaBanEvent {
    private Map<String, String> para;

    public DaBanEvent(Map<String, String> para) {
        this.para = para;
    }

    public Map<String, String> getPara() {
        return para;
    }
}
