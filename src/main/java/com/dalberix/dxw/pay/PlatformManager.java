package com.dalberix.dxw.pay;

import com.dalberix.dxw.app.DxwApp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * Holds the app's WeChat (IWXAPI) and QQ (Tencent) API objects for login, share and pay. Each is
 * created on first use with the application context; the WeChat one is registered with the app id.
 * The app ids are placeholders to be filled in for a release.
 */
public class PlatformManager {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static PlatformManager instance;

    private IWXAPI iwxApi;
    private Tencent tencentApi;

    private PlatformManager() {
    }

    public static synchronized PlatformManager getInstance() {
        if (instance == null) {
            instance = new PlatformManager();
        }
        return instance;
    }

    public synchronized IWXAPI getIwxApi() {
        if (iwxApi == null) {
            iwxApi = WXAPIFactory.createWXAPI(DxwApp.instance().getApplicationContext(), WX_APP_ID, true);
            iwxApi.registerApp(WX_APP_ID);
        }
        return iwxApi;
    }

    public synchronized Tencent getTencentApi() {
        if (tencentApi == null) {
            tencentApi = Tencent.createInstance(QQ_APP_ID, DxwApp.instance().getApplicationContext());
        }
        return tencentApi;
    }

    /**
     * Releases the QQ API; the next getTencentApi creates a new one.
     */
    public synchronized void releaseTecentResource() {
        if (tencentApi != null) {
            tencentApi.releaseResource();
            tencentApi = null;
        }
    }
}
