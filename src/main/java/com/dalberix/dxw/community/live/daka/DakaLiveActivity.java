/*
 * Hosts the daka live screen. It sets up the window, stops the global floating player and loads a
 * FragmentDakaLive into the container. It then forwards back presses, new intents and restarts to
 * that fragment.
 */
package com.dalberix.dxw.community.live.daka;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.live.BaseLiveActivity;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;

public class DakaLiveActivity extends BaseLiveActivity {
    private FragmentDakaLive liveFragment;
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        // The screen stays on while this window is visible, and the window resizes when the soft
        // keyboard appears.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 关闭全局悬浮窗播放
        BaseFloatPlayWrap.stopPlay();
        liveFragment = new FragmentDakaLive();
        // Arguments come from getTransBundle; the fragment is kept in a field so later callbacks
        // can reach it.
        loadFragment(liveFragment, getTransBundle(), R.id.vg_container,false);

    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first, and a true result consumes the press.
        if (liveFragment != null && liveFragment.onBackPressed()) {
            return ;
        }
        super.onBackPressed();
    }

    @Override
    protected boolean isSoftkeyAutoAdjustMode() {
        return false;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The null check covers calls that arrive before buildContentView has created the
        // fragment.
        if(liveFragment != null) {
            liveFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(liveFragment != null) {
            liveFragment.onRestart();
        }
    }

}
