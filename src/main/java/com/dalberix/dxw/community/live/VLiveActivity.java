package com.dalberix.dxw.community.live;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.live.detail.FragmentVLive;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;

/**
 * 直播间 (/zhibo). Hosts one FragmentVLive in vg_container, hands it every touch (for its fling
 * gestures) and forwards back presses, new intents and restarts to it.
 */
public class VLiveActivity extends BaseLiveActivity {
    private FragmentVLive liveFragment;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_v_live;
    }

    /**
     * The fragment reports the page view as /zhibo.
     */
    @Override
    public boolean needPV() {
        return false;
    }

    /**
     * FragmentVLive pads its own content while the keyboard is up.
     */
    @Override
    protected boolean isSoftkeyAutoAdjustMode() {
        return false;
    }

    @Override
    protected void buildContentView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 关闭全局悬浮窗播放
        BaseFloatPlayWrap.stopPlay();
        liveFragment = new FragmentVLive();
        loadFragment(liveFragment, getTransBundle(), R.id.vg_container, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (liveFragment != null && liveFragment.isAdded()) {
            liveFragment.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        if (liveFragment != null && liveFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (liveFragment != null) {
            liveFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (liveFragment != null) {
            liveFragment.onRestart();
        }
    }
}
