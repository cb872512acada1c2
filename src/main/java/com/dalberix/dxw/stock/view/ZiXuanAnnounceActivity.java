/*
 * Hosts an announcement fragment under a title bar whose left button closes the screen.
 */
package com.dalberix.dxw.stock.view;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class ZiXuanAnnounceActivity extends BaseActivity {

    /**
     * Only the left title button acts; the right one does nothing.
     */
    private OnTitleBarClick titleBarListener = new OnTitleBarClick() {
        @Override
        public void onLeftClicked(int viewId, View v) {
            finish();
        }

        @Override
        public void onRightClicked(int viewId, View v) {

        }
    };

    @Override
    protected int setContentLayout() {
        return R.layout.activity_zixuan_announce;
    }

    @Override
    protected void buildContentView() {
        TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.title_bar_zixuan_announce);
        titleBar.setTitleBarListener(titleBarListener);
        FragmentZixuanAnnounce fragment = FragmentZixuanAnnounce.newInstance(new Bundle());
        // The fragment gets an empty Bundle. commitAllowingStateLoss lets the transaction run even
        // after the activity state has been saved, but then it is not restored with that state.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_content_zixuan_announce, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        return false;
    }
}
