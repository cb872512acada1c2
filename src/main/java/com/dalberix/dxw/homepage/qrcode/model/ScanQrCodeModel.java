/*
 * Implements the scan-code model by passing the URL, the parameter map and the subscriber
 * unchanged to the shared HttpHelper instance's getScanQrCodeData call, so the subscriber receives
 * the response.
 */
package com.dalberix.dxw.homepage.qrcode.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.qrcode.contract.ScanQrCodeConstract;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * des: 扫描二维码的具体数据处理层。
 */
public class ScanQrCodeModel implements ScanQrCodeConstract.IModel {

    @Override
    public void getServerData(String url, Map<String, String> map, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getScanQrCodeData(url, map, subscriber);
    }
}
