// Stand-in for the broker trading SDK (com.hx168.newms), not in this tree and served by no registry: entry to the broker's trading host; that host program is not part of this app, so opening the trade screen only says it is not available.
package com.hx168.newms.android.app;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.Toast;

public final class AppGlobalManager {

    private static final AppGlobalManager INSTANCE = new AppGlobalManager();

    private View.OnClickListener mOnOpenAccountClickListener;

    private AppGlobalManager() {
    }

    public static AppGlobalManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    /** Called when the user asks to open a broker account (the MainTradeFragment button). */
    public void setOnOpenAccountClickListener(View.OnClickListener listener) {
        mOnOpenAccountClickListener = listener;
    }

    public View.OnClickListener getOnOpenAccountClickListener() {
        return mOnOpenAccountClickListener;
    }

    public void startCommonTradeActivity(Activity from) {
        Toast.makeText(from, "券商交易在此环境不可用", Toast.LENGTH_SHORT).show();
    }
}
