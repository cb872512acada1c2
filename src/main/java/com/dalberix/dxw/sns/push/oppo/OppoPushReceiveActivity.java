/*
 * Trampoline activity for HeyTap notification clicks. It copies every intent extra into a string
 * map and hands that map to PushMessageCommonHandler.handleClick, then finishes. Launches and new
 * intents share the same handler, and unlike the Honor and Huawei activities nothing here catches
 * exceptions.
 */
package com.dalberix.dxw.sns.push.oppo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalberix.dxw.R;
import com.dalberix.dxw.sns.push.PushMessageCommonHandler;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

public class OppoPushReceiveActivity extends Activity {

    private void handleLaunchIntent(Intent intent) {
        KLog.i("");
        // Without extras there is nothing to forward, so the activity just closes.
        if (intent != null && intent.getExtras() != null) {
            Map<String,String> params = new HashMap<>();
            for (String each: intent.getExtras().keySet()) {
                // getStringExtra yields null for extras that are not Strings, so those keys are
                // stored with null values.
                params.put(each, intent.getStringExtra(each));
            }

            PushMessageCommonHandler.handleClick(params);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opush_receive);
        KLog.i("");
        handleLaunchIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.i("");

        handleLaunchIntent(intent);
    }
}
