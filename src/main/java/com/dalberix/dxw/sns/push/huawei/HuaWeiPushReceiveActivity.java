/*
 * Trampoline activity for Huawei notification clicks. It takes the intent's data URI, parses its
 * decoded query string with Gson as a JSON object of string pairs, and hands the map to
 * PushMessageCommonHandler.handleClick. It then finishes and resets the launcher badge to zero.
 * Launches and reused instances share handleLaunchIntent, and exceptions are printed before the
 * activity finishes.
 */
package com.dalberix.dxw.sns.push.huawei;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.sns.huawei.BadgeUtils;
import com.dalberix.dxw.sns.push.PushMessageCommonHandler;
import com.socks.library.KLog;

import java.util.Map;

public class HuaWeiPushReceiveActivity extends Activity {

    private void handleLaunchIntent(Intent intent) {
        try {
            Uri uri = intent.getData();
            if (uri != null) {
                String query = uri.getQuery();
                if (query != null) {
                    Gson gson = new Gson();
                    // The query must itself be JSON text, such as {"k":"v"}; ordinary k=v pairs
                    // fail to parse and go to the catch block.
                    Map<String,String> params = gson.fromJson(query,  new TypeToken<Map<String, String>>(){}.getType());
                    for (Map.Entry<String,String> entry : params.entrySet()) {
                    }
                    PushMessageCommonHandler.handleClick(params);
                }
            }
            finish();

            // finish() does not stop execution, so the badge is cleared here even when there was
            // no URI. After an exception only the catch path runs, so the badge is left as it was.
            cancelBadge();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    protected void buildContentView() {
        handleLaunchIntent(getIntent());
    }

    /**
     * The badge is addressed by the package name plus ".main.MainActivity" as the launcher
     * component.
     */
    private void cancelBadge() {
        // 刷新应用角标为0
        BadgeUtils.setBadgeNumber(this, getPackageName() + ".main.MainActivity", 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huawei_push_receiver);
        buildContentView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // As with launch, the new intent is processed directly without replacing getIntent().
        handleLaunchIntent(intent);
        KLog.i("");
    }
}
