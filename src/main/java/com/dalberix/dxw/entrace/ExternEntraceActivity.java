/*
 * Handles an incoming link intent. It parses the link's query string with Gson into a Param, hands
 * that to ActivitySwitchCenter for navigation, and then closes itself. Both onCreate and
 * onNewIntent go through handleIntent, so a link that arrives while the activity is already
 * running is handled the same way.
 */
package com.dalberix.dxw.entrace;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.foreground.Foreground;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.Param;
import com.socks.library.KLog;

public class ExternEntraceActivity extends Activity{

    /**
     * The query must be JSON text, because Gson parses it directly as a Param. A null URI or bad
     * JSON throws inside the try and is printed, and the finally block still finishes the
     * activity.
     */
    private void handleIntent(Intent intent) {
        try {
            Uri data = intent.getData();
            ToastUtils.showSingleToast(data.toString());
            String query = data.getQuery();
            KLog.i(query);
            // With no query string there is nothing to navigate to, and the activity only closes.
            if (query != null) {
                Param param = new Gson().fromJson(query, new TypeToken<Param>(){}.getType());
                Foreground.getInstance().setEnterByPushForAcertTag(true);
                ActivitySwitchCenter.switchByParam(param);
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    protected void buildContentView() {
        handleIntent(getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extern_entrace);
        buildContentView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        KLog.i("");
    }
}
