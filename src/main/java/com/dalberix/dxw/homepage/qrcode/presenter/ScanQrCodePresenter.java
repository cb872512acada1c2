/*
 * Connects the scan view to the model: each request goes out through ScanQrCodeModel. A successful
 * response body is handed back to the view along with the same map that was sent. The view reads
 * that map's "type" entry to tell which step of the login flow the response belongs to.
 */
package com.dalberix.dxw.homepage.qrcode.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.homepage.qrcode.contract.ScanQrCodeConstract;
import com.dalberix.dxw.homepage.qrcode.model.ScanQrCodeModel;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * des: 扫描二维码的具体逻辑处理层。
 */
public class ScanQrCodePresenter implements ScanQrCodeConstract.IPresenter {
    /**
     * The view passed in at construction; it is used both as the subscriber's view and as the
     * target of sendResultToView.
     */
    private ScanQrCodeConstract.IView view;
    private ScanQrCodeConstract.IModel model;

    public ScanQrCodePresenter(ScanQrCodeConstract.IView view) {
        this.view = view;
        model = new ScanQrCodeModel();
    }

    @Override
    public void getDataFromNet(String url, Map<String, String> map) {
        // 网络请求。
        model.getServerData(url, map, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // The map is returned unchanged so the view can pick a branch using its "type"
                // entry.
                ScanQrCodePresenter.this.view.sendResultToView(responseBody, map);
            }
        });
    }
}
