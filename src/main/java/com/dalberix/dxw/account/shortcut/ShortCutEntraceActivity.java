/*
 * Launch target for shortcuts. On creation and on each new intent it sends the intent's data URI
 * to ActivitySwitchCenter with src=short_cut, then finishes itself.
 */
package com.dalberix.dxw.account.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

public class ShortCutEntraceActivity extends Activity {
    /**
     * A missing data URI makes getData() throw inside the try. The catch prints the error and the
     * finally still calls finish(), so this activity never stays open.
     */
    private void handleShortCutIntent(Intent intent) {
        try {
            String uri = intent.getData().toString();
            if (!TextUtils.isEmpty(uri)) {
                Map<String, String> params = new HashMap<>();
                params.put("src", "short_cut");
                ActivitySwitchCenter.switchAllActivityByTag(uri, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    protected void buildContentView() {
        Intent intent = getIntent();
        handleShortCutIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        buildContentView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleShortCutIntent(intent);
        KLog.i("");
    }
}
