/*
 * Formats a Throwable's stack trace into text, adds OS, model, brand, app version and app name
 * fields, and posts it once through OKRequestHelper with a shared static listener. Nothing in this
 * code retries the request or reacts to the response.
 */
package com.dalberix.dxw.app.device;

import android.content.Context;
import android.os.Build;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.converter.GeneralConverter;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Sends an error report request from a stack trace and device and version fields, against the
 * base URL current at call time.
 */
public class ErrorReportManager {
    /**
     * Every callback shown has an empty body, so the outcome of a report is discarded; one
     * instance serves all calls.
     */
    private static QuRequestListener<ResBean> reportListener = new QuRequestListener<ResBean>() {
        @Override
        public void onStart(int type) {

        }

        @Override
        public void onSuccess(int type, ResBean res) {

        }

        @Override
        public void onCancel(int type) {

        }
    };

    /**
     * throwable may be null, in which case err_info carries the text "throwable is null"; a null
     * exInfo is sent as an empty "ext".
     */
    public static void reportException(Throwable throwable, String exInfo) {

        StringWriter writer = new StringWriter();
        if (null != throwable) {
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(new PrintWriter(printWriter));
            // Closing printWriter also closes the StringWriter, which has no effect for a
            // StringWriter, so toString() below still returns the trace.
            printWriter.close();
        } else {
            writer.append("throwable is null");
        }

                Context context = DxwApp.instance().getApplicationContext();
                RequestAttributes<ResBean> attributes = new RequestAttributes<>(context);
                attributes.setUrl(UrlConfig.Base.getBaseUrl() + "app/errorreport");
                attributes.setType(101);
                attributes.setConverter(new GeneralConverter());

                final RequestParams params = new RequestParams();
                params.add("app_type", "1");
                params.add("os_version", Build.VERSION.RELEASE);
                params.add("model", Build.MODEL);
                params.add("brand", Build.BRAND);
                // Uses the same "name.code" version format as the device report, e.g. "2.3.45".
                params.add("app_version", DxwApp.instance().getVersionName() + "." + DxwApp.instance().getVersionCode());
                params.add("err_info", writer.toString());
                params.add("ext", exInfo == null ? "" : exInfo);
                params.add("app_name", ResUtils.getStringResource(R.string.app_name_req));

                attributes.setParams(params);
                OKRequestHelper.executePostRequest(attributes, reportListener);
    }
}
