/*
 * Hosts two StockCommentFragment pages in one container: the left tab (type 1, cash) and the right
 * tab (type 2, lhb). A tab switch hides whichever page is visible, then adds or shows the chosen
 * one. buildContentView sets selectedType to 1, wires the views, and shows the first tab.
 * selectedType tracks the tab the user last asked for, while shownType tracks the fragment
 * actually on screen. Fragments push their loaded info back through setTitleData, and switchToH5
 * later opens the URL taken from that info in a web view.
 */
package com.dalberix.dxw.stock.stockcomment.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.view.TabCommon;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.stock.stockcomment.bean.StockCommentInfo;
import com.squareup.otto.Subscribe;

import java.util.Map;

public class StockCommentActivity extends BaseActivity {
    private TabCommon tabLeft;
    private TabCommon tabRight;
    private int shownType = 0;
    private int selectedType = 0;
    private StockCommentFragment cashFragment;
    private StockCommentFragment lhbFragment;
    private String h5Url;
    private Map<String, String> transParams;


    /**
     * Sets selectedType before the early return, so it holds the latest request even when the
     * screen does not change. A value other than 1 or 2 shows no fragment and leaves both tabs
     * unselected. If showing type 2 throws, the cash fragment is shown instead.
     */
    private synchronized void switchTab(int tabType, Bundle bundle){
        selectedType = tabType;
        if(shownType == tabType ) return;
        switch (tabType) {
            case 1:
                try {
                    showFragment3(bundle, 1);
                }catch (Exception e){
                    showFragment3(bundle, 1);
                }

                break;
            case 2:
                try {
                    showFragment3(bundle, 2);
                }catch (Exception e){
                    showFragment3(bundle, 1);
                }
                break;
        }
        updateTabSelection(selectedType);
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearTabSelection() {
        tabLeft.setSelected(false);
        tabRight.setSelected(false);
    }

    /**
     * 根据传入的tab类型来设置选中的tab页。
     *
     * @param tabType
     *            1表示左侧tab，2表示右侧tab。
     */
    private void updateTabSelection(int tabType) {
        clearTabSelection();
        switch (tabType) {
            case 1:
                tabLeft.setSelected(true);
                break;
            case 2:
                tabRight.setSelected(true);
                break;
        }
    }

    /**
     * Everything goes into one transaction: visible fragments are hidden, then the tab's fragment
     * is either created and added or shown again. On creation it is tagged "1" or "2" and given
     * the fragment type inside its arguments. The bundle is read only at creation, so later calls
     * ignore it. doSome lets the fragment resend its cached info to this activity.
     * commitAllowingStateLoss commits even after state is saved, where commit would throw.
     */
    private synchronized  void showFragment3(Bundle bundle, int tag){
        FragmentTransaction ft = getFragmentTransaction();
        hideFragments(ft);
        StockCommentFragment fragment = null;
        switch (tag) {
            case 1:
                if (cashFragment == null) {
                    cashFragment = new StockCommentFragment();
                    if(bundle == null){
                        bundle = new Bundle();
                    }
                    bundle.putString(StockCommentFragment.FRAGMENT_TYPE, StockCommentFragment.FRAGMENT_CASH);
                    cashFragment.setArguments(bundle);
                    ft.add(R.id.layout_content_frag_stock_comment, cashFragment, tag+"");
                } else {
                    ft.show(cashFragment);
                }
                fragment = cashFragment;
                // shownType is updated before the commit, so a repeated switchTab for this tab
                // returns early.
                shownType = 1;
                break;
            case 2:
                if (lhbFragment == null) {
                    lhbFragment = new StockCommentFragment();
                    if(bundle == null){
                        bundle = new Bundle();
                    }
                    bundle.putString(StockCommentFragment.FRAGMENT_TYPE, StockCommentFragment.FRAGMENT_LHB);
                    lhbFragment.setArguments(bundle);
                    ft.add(R.id.layout_content_frag_stock_comment, lhbFragment, tag+"");
                } else {
                    ft.show(lhbFragment);
                }
                fragment = lhbFragment;
                shownType = 2;
                break;
            default:
                break;
        }
        if (fragment != null) {
            fragment.doSome();
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Only fragments that are currently visible get a hide step, so a fragment not yet added is
     * skipped.
     */
    private synchronized void hideFragments(FragmentTransaction ft) {
        if (cashFragment != null && cashFragment.isVisible()) {
            ft.hide(cashFragment);
        }
        if (lhbFragment != null && lhbFragment.isVisible()) {
            ft.hide(lhbFragment);
        }
    }

    @Override
    public String getPVUrl() {
        return "/sy/ggdp";
    }

    /**
     * After a login event, the tab listeners are set again and switchTab runs for the current
     * selection. That call returns early when the selected tab is already on screen.
     */
    @Subscribe
    public void login(LoginSuccEvent event) {
        tabLeft.setOnClickListener(tabClickListener);
        tabRight.setOnClickListener(tabClickListener);
        switchTab(selectedType,null);
    }

    private View.OnClickListener loginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActivitySwitchCenter.switchToLogin();
        }
    };

    /**
     * Maps the clicked view id to its tab type, switches to it, then reports a click event for
     * that tab.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.txt_tab_left:
                    switchTab(1, null);
                    reportClickEvent("ggdp_lbb");
                    break;
                case R.id.txt_tab_right:
                    switchTab(2, null);
                    reportClickEvent("ggdp_hbb");
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * initViews must run before switchTab, because updateTabSelection uses tabLeft and tabRight.
     * shownType still starts at 0, so this first switch to type 1 is not skipped.
     */
    @Override
    protected void buildContentView() {
        transParams = getTransMapFromIntent();
        selectedType = 1;
        initViews();
        switchTab(selectedType, null);
    }

    @Override
    protected void initViewData() {

    }

    /**
     * A null info clears h5Url, and switchToH5 then does nothing.
     */
    public void setTitleData(StockCommentInfo info){
        if (info!=null) {
            h5Url = info.url;
        }else {
            h5Url = null;
        }
    }
    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_comment;
    }

    private void initViews() {
        findViewById(R.id.img_back_stock_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLeft = (TabCommon) findViewById(R.id.txt_tab_left);
        tabLeft.setOnClickListener(tabClickListener);
        tabLeft.setTag(1);

        tabRight = (TabCommon) findViewById(R.id.txt_tab_right);
        tabRight.setOnClickListener(tabClickListener);
        tabRight.setTag(2);

        findViewById(R.id.img_right_stock_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToH5();
            }
        });
    }

    /**
     * With no URL this does nothing. Otherwise it reports an event for the selected tab and opens
     * QcgWebViewActivity with the URL, plus a flag asking it to show the page title.
     */
    public void switchToH5() {
        if (!TextUtils.isEmpty(h5Url)) {
            switch (selectedType) {
                case 1:
                    reportClickEvent("ggdp_xjb_bz");
                    break;
                case 2:
                    reportClickEvent("ggdp_bz");
                    break;
            }
            Intent intent = new Intent(mContext, QcgWebViewActivity.class);
            intent.putExtra("SHOW_WEB_TITLE", true);
            intent.putExtra("intent_url", h5Url);
            startActivity(intent);
        }
    }
}
