/*
 * Collects device, app and push-permission fields into a flat parameter map and posts it as a
 * device report, with any extra fields merged into the "ext" JSON string. Each public entry point
 * goes through buildReportParamsWithMiit, which asks MiitHelper for device ids and calls
 * buildReportParams only inside its callback; buildReportParams then calls postReport. postReport
 * retries once against the user server address on a failure or a signature mismatch. On a
 * successful response it records the report time and version through LocalDeviceManager. The token
 * comes either from the caller or from the "DEVICE_TOKEN" preference.
 */
package com.dalberix.dxw.app.device;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hms.pps.AdChannelInfoClient;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.common.sign.GsonSignUtils;
import com.dalberix.dxw.sns.huawei.TrackUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.fragmework.uniqueid.MiitHelper;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.AppUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.device.OSUtils;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportManager {
    /**
     * Used to read the ext info and the track id and to reach the LocalDeviceManager singleton; it
     * is held for the life of this manager.
     */
    private Context context;

    public DeviceReportManager(Context context) {
        this.context = context;
    }

    /**
     * The ids passed to the callback are not used here. The report is built inside onResult, so it
     * is sent only when getDeviceIds calls back, and dynamic info is always null on this path.
     */
    private void buildReportParamsWithMiit(final String token, final Map<String, String> extInfo) {

        //上报时获取下oaid/vaid，但是不影响上报流程
        MiitHelper.getInstance().getDeviceIds(DxwApp.instance(), new MiitHelper.AppIdsUpdater() {
            @Override
            public void onResult(@NonNull String idSupplierImpl, String ids) {
                buildReportParams(token, extInfo, null);
            }
        });
    }

    private void buildReportParamsWithMiit(final HashMap<String, String> extInfo) {
        //取上一次保存过的token进行上报,保证上报的过程是通过统一管理的
        buildReportParamsWithMiit(SPUtils.getString(DxwApp.instance(), "DEVICE_TOKEN"), extInfo);
    }

    /**
     * Later puts override earlier keys: dynamicInfoMap entries replace same-named fixed fields
     * above, while ext, token, is_open_push and ignore set below replace same-named dynamic
     * entries.
     */
    private void buildReportParams(String token, Map<String, String> extInfoMap, Map<String, String> dynamicInfoMap) {
        Map<String, String> params = new HashMap<>();
        params.put("app_type", "1");
        params.put("app_name", ResUtils.getStringResource(R.string.app_name_req));
        params.put("device_version", DeviceInfo.getDeviceModel());
        params.put("device_brand", DeviceInfo.getBrand());
        String osVer = DeviceInfo.getAndroidVersion();
        params.put("os_version", osVer);

        // Version name and code are joined by a dot, so name "2.3" and code 45 give "2.3.45"; the
        // same string is stored after a successful report.
        params.put("app_version", DxwApp.instance().getVersionName() + "." + DxwApp.instance().getVersionCode());

        if (dynamicInfoMap != null) {
            params.putAll(dynamicInfoMap);
        }

        // If this string does not parse as JSON, the catch keeps it unchanged and the extInfoMap
        // entries are dropped; putOpt skips any entry whose key or value is null.
        String extInfo = DeviceInfo.getExtInfo(context);

        try {
            JSONObject jsonObject = new JSONObject(extInfo);

            if (null != extInfoMap) {
                for (Map.Entry<String, String> entry : extInfoMap.entrySet()) {
                    jsonObject.putOpt(entry.getKey(), entry.getValue());
                }
            }
            extInfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("ext", extInfo);

        // A null or empty token leaves the key out entirely.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        String isOpen = "1";
        if (!AppUtils.isNotificationEnabled(DxwApp.instance())) {
            isOpen = "0";
        }
        params.put("is_open_push", isOpen);

        // Reports from a secondary process are still sent, but they are tagged with "ignore".
        if (!DxwApp.instance().isMainProcess()) {
            params.put("ignore", "ignore");
        }

        postReport(params, false);
    }

    /**
     * Calls itself at most once. The first attempt has isRetry false; on an error or a bad
     * signature it switches the server address and resends the same params with isRetry true. A
     * second failure just returns, and on the retry the signature is not checked.
     */
    private void postReport(final Map<String, String> params, final boolean isRetry) {
        HttpHelper.getInstance().postDeviceInfo(params, new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (isRetry) {
                    return;
                }

                UrlConfig.setUserServerIp();
                postReport(params, true);
            }

            @Override
            public void onSuccess(ResBean res) {
                if (!isRetry && !GsonSignUtils.isMatch(res.getSign())) {
                    UrlConfig.setUserServerIp();
                    postReport(params, true);
                    return;
                }

                // Only a success flag in the response updates the stored report record; a failed
                // response keeps the previous time and version.
                if (res.isSuccess()) {
                    LocalDeviceManager.getInstance(context).updateDeviceInfoReport(context,
                            System.currentTimeMillis(),
                            DxwApp.instance().getVersionName() + "." + DxwApp.instance().getVersionCode());
                }
            }
        });
    }

    public void reportDeviceInfo(final String token) {
        buildReportParamsWithMiit(token, null);
    }

    //第三方上报 获取pps广告信息
    public void reportDeviceInfoWithPps() {
        // These entries are passed as extInfo, so they end up inside the "ext" JSON rather than as
        // top-level params. On non-Huawei devices the map stays empty.
        final HashMap<String, String> dynamicInfo = new HashMap<>();
        if (!OSUtils.isHuawei()) {
            //非华为手机
            buildReportParamsWithMiit(dynamicInfo);
            return;
        }

        // Any exception here still falls through to the report below, carrying whatever entries
        // were added before it was thrown.
        try {
            AdChannelInfoClient.Info adChannelInfo = AdChannelInfoClient.getAdChannelInfo(DxwApp.instance(), false);
            KLog.i("enter");
            if (adChannelInfo != null) {
                String channelInfo = adChannelInfo.getChannelInfo();
                long installTimeStamp = adChannelInfo.getInstallTimestamp();
                dynamicInfo.put("ppsChannelInfo", channelInfo == null ? "" : channelInfo);
                // The install timestamp is sent as a decimal string, and a null channel info
                // becomes "".
                dynamicInfo.put("ppsInstallTimeStamp", "" + installTimeStamp);
                KLog.i(dynamicInfo.toString());
            }

            String trackId = TrackUtils.getTrackId(context, context.getPackageName());
            if (!TextUtils.isEmpty(trackId)) {
                dynamicInfo.put("track_info", trackId);
            }
        } catch (Exception e) {
            KLog.i("error");
            e.printStackTrace();
        }

        buildReportParamsWithMiit(dynamicInfo);
    }

    public void reportDeviceInfo() {
        // This is the same stored token that the PPS path reads.
        String token = SPUtils.getString(DxwApp.instance(), "DEVICE_TOKEN");
        reportDeviceInfo(token);
    }
}
