/*
 * Hosts a FragmentVideoTopic in a plain container layout and keeps the screen on while it is
 * shown. The back key goes to the fragment first. When the orientation changes, the window
 * switches between a translucent status bar in portrait and a fully immersive window otherwise.
 */
package com.dalberix.dxw.bigv.topic;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.library.statusbar.StatusBarUtil;

public class VideoTopicActivity extends BaseShareActivity {
    private BaseFragment contentFragment;
    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected boolean isNeedTransparentStatusBar() {
        return true;
    }

    @Override
    protected void buildContentView() {
        switchScreenOnState(true);
        // Kept in contentFragment so onKeyDown can offer the back key to it.
        contentFragment = new FragmentVideoTopic();
        loadFragment(contentFragment, getTransBundle(), R.id.vg_container, false);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is consumed here only when the fragment reports that it handled back. A
            // null fragment or a false result falls through to the default key handling.
            if (contentFragment != null && contentFragment.onBackPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ori = getResources().getConfiguration().orientation; //获取屏幕方向
        boolean isV = (ori == Configuration.ORIENTATION_PORTRAIT);
        // Portrait restores the translucent status bar, and every other orientation hides both
        // system bars.
        if (isV) {
            applyStatusBarMode(true);
        } else {
            applyStatusBarMode(false);
        }
    }

    private void applyStatusBarMode(boolean transparent) {
        if (transparent) {
            StatusBarUtil.setTranslucentStatus(this);
        } else {
            // Sticky immersive mode lets a swipe show the bars briefly before they hide again. The
            // layout flags keep content laid out behind the bars, so it does not shift when the
            // bars appear.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
