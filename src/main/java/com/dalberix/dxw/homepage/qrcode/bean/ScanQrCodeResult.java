/*
 * Has getters only: nothing here assigns type or param, so either may be null. The values in param
 * are untyped Objects that callers must cast.
 */
package com.dalberix.dxw.homepage.qrcode.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

/**
 * 二维码内容：type 为二维码类型，param 为附加参数（如 url）
 */
public class ScanQrCodeResult extends NoProguard {
    private String type;
    private Map<String, Object> param;

    public String getType() {
        return type;
    }

    public Map<String, Object> getParam() {
        return param;
    }
}
