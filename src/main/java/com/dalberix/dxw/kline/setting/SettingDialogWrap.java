/*
 * Fetches the K-line settings for one time type and stock code over HTTP and, once the response
 * reports success, opens a DialogKLineSetting filled with that data. Callers construct the wrapper
 * and call start(). Each call makes a new request and, on success, shows a new dialog. When a
 * setting in the dialog changes, a KLineSettingChangeEvent carrying the same time type is posted
 * on the shared event bus.
 */
package com.dalberix.dxw.kline.setting;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.kline.KLineSettingChangeEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.kline.setting.bean.SettingData;
import com.dalberix.dxw.kline.setting.dialog.DialogKLineSetting;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.Map;

public class SettingDialogWrap {
    private BaseActivity activity;
    private String timeType;
    private String code;

    public SettingDialogWrap(BaseActivity baseActivity, String type, String ts_code) {
        activity = baseActivity;
        timeType = type;
        code = ts_code;
    }

    private void loadSettings() {
        Map<String, String> params = new HashMap<>();
        params.put("time_type", timeType);
        params.put("type", "2");
        params.put("code", code == null ? "" : code);
        HttpHelper.getInstance().getKLineSettingList(params, new BaseSubscriber<ResBean<SettingData>>(activity, false) {
            @Override
            public void onSuccess(ResBean<SettingData> t) {
                // A response that is not successful is dropped without notice: no dialog opens and
                // nothing is reported.
                if (!t.isSuccess()) {
                    return;
                }
                showDialog(t.getData());
            }
        });

    }

    private void showDialog(SettingData data) {
        DialogKLineSetting diag = new DialogKLineSetting();
        diag.setmData(data);
        diag.setmTimeType(timeType, code);
        diag.show(activity.getSupportFragmentManager(), "set");
        diag.setmEventListener(new DialogKLineSetting.Event() {

            @Override
            public void onSettingItemChange() {
                // The event carries only the time type; which setting changed is not included.
                BusProvider.getInstance().post(new KLineSettingChangeEvent(timeType));
            }
        });
    }

    public void start() {
        loadSettings();
    }
}
