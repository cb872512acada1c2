/*
 * Trampoline activity for Honor notification clicks: it reads the "param" string extra, parses it
 * with Gson as a JSON object of string pairs, and passes the map to
 * PushMessageCommonHandler.handleClick. Both a fresh launch (onCreate through buildContentView)
 * and a reused instance (onNewIntent) go through the same handler. The activity finishes on every
 * path, including after a parse error.
 */
package com.dalberix.dxw.sns.push.honor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.sns.push.PushMessageCommonHandler;
import com.socks.library.KLog;

import java.util.Map;

public class HonorPushReceiveActivity extends Activity {

    private void handleLaunchIntent(Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String val = bundle.getString("param");
                if (!TextUtils.isEmpty(val)) {
                    KLog.i("HonorPushReceiveActivity", val);
                    Gson gson = new Gson();
                    // Text that is not a JSON object throws here and is caught below, so
                    // handleClick is skipped but the activity still closes.
                    Map<String,String> params = gson.fromJson(val,  new TypeToken<Map<String, String>>(){}.getType());
                    PushMessageCommonHandler.handleClick(params);
                }
            }
            // Runs whether or not a param was present, so the activity never stays on screen.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    protected void buildContentView() {
        handleLaunchIntent(getIntent());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        buildContentView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is handled directly; setIntent is not called, so getIntent() still
        // returns the launch intent.
        handleLaunchIntent(intent);
        KLog.i("");
    }
}
