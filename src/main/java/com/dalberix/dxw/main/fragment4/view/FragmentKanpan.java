/*
 * Shows seven market child fragments in a ViewPager under a TabLayout, each tab drawn as a
 * TabTextView. FragmentTabPaperParent reads three index-aligned sources: the fragment array, the
 * title array and the map from page-view path to position. Tab selection and text changes are
 * forwarded to the TabTextView as well as the parent. The starting tab depends on whether trading
 * is open now. FragmentInnerFullView is the embedded full-view page, with its own title bar
 * hidden.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.FragmentTabPaperParent;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.kline.LandscapeMode;
import com.dalberix.dxw.bonds.FragmentBonds;
import com.dalberix.dxw.community.common.widget.TabTextView;
import com.dalberix.dxw.fund.ui.FragmentFundListReal;
import com.dalberix.dxw.index.FragmentSecurityIndex;
import com.dalberix.dxw.startmarket.FullViewActivity;
import com.dalberix.dxw.startmarket.singlestock.FragmentPaperSingleStock;
import com.dalberix.library.bean.TimeRegion;
import com.squareup.otto.Subscribe;

import java.util.Map;

// 考盘tab
public class FragmentKanpan extends FragmentTabPaperParent {

    @BindView(R.id.tl_layout)
    public TabLayout tlLayout;

    @BindView(R.id.vp_paper)
    public ViewPager vpPaper;

    @BindView(R.id.vg_title)
    public ViewGroup vgTitle;

    @Override
    protected TabLayout getTabLayout() {
        return tlLayout;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected View getCustomTabView(Context context, int index) {
        // Every tab view is a TabTextView, which the casts in updateTabSelectState and setTabText
        // rely on.
        return new TabTextView(context);
    }

    @Override
    protected BaseFragment[] getFragments() {
        // Order must match getTitles and initPvPositionMap; for example index 3 is FragmentFupan,
        // titled "打板" and reached by "/fupan_tab".
        BaseFragment[] fragments = {
                new FragmentSecurityIndex(),
                new FragmentBlock(),  // 板块
                new FragmentInnerFullView(),  // 全景
                new FragmentFupan(),
                new FragmentPaperSingleStock(),
                new FragmentBonds(),
                new FragmentFundListReal()
        };
        return fragments;
    }

    @Override
    protected String[] getTitles() {
        String[] titles = {
                "指数",
                "板块",
                "全景",
                "打板",
                "个股",
                "转债",
                "ETF"
        };
        return titles;
    }

    @Override
    protected void updateTabSelectState(View v, boolean isSelect) {
        super.updateTabSelectState(v, isSelect);
        ((TabTextView)v).setSelectState(isSelect);
    }

    @Override
    protected void setTabText(View tabView, String text) {
        super.setTabText(tabView, text);
        ((TabTextView)tabView).setText(text);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_kanpan;
    }


    @Override
    protected void initViewData() {
    }

    @OnClick(R.id.iv_search)
    public void onSearch() {
        ActivitySwitchCenter.switchToSearch(null);
    }

    @Override
    protected void initPvPositionMap(Map<String, Integer> pvPositionMap) {
        // Values are positions in the getFragments array, so reordering that array needs the same
        // change here.
        pvPositionMap.put("/kp/3", 0); // 指数
        pvPositionMap.put("/kp/0", 1); // 板块
        pvPositionMap.put("/quanjing_tab", 2); // 全景
        pvPositionMap.put("/fupan_tab", 3); // 打板
        pvPositionMap.put("/kp/4", 4); // 个股
        pvPositionMap.put("/zhuanzhai/list", 5); // 转债
        pvPositionMap.put("/etf/list", 6); // ETF
    }

    @Override
    protected void initChildFragment(BaseFragment f) {
        super.initChildFragment(f);
        // Only the FragmentFupan child receives this screen's title view.
        if (f instanceof FragmentFupan) {
            ((FragmentFupan) f).setParentTitleView(vgTitle);
        }
    }

    // 交易时间内默认显示板块，其余时间默认显示打板
    @Override
    protected int getDefaultTab() {
        // Position 1 is FragmentBlock and position 3 is FragmentFupan.
        return isTradingNow() ? 1 : 3;
    }

    /**
     * 是否是交易时间段，出错时按交易时间处理
     * @return
     */
    private boolean isTradingNow() {
        boolean isTrading = true;
        try {
            // Converted to seconds so it can be compared directly with the start and end of
            // Config.trading_time_in_day.
            long currTime = System.currentTimeMillis() / 1000;
            TimeRegion whole_day = Config.trading_time_in_day;
            // Writing "1".equals keeps a null is_trading_day from throwing and treats it as a
            // non-trading day. Both bounds are inclusive, so currTime equal to start or end still
            // counts as trading.
            if (!"1".equals(Config.is_trading_day) || currTime < whole_day.start || currTime > whole_day.end) {
                isTrading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a null trading_time_in_day, falls back to trading, so
            // getDefaultTab returns 1.
            isTrading = true;
        }
        return isTrading;
    }

    public static class FragmentInnerFullView extends FullViewActivity.FragmentFullView {

        @Override
        protected void buildContentView(View contentView, Bundle savedInstanceState) {
            super.buildContentView(contentView, savedInstanceState);
            // The title bar is hidden because this page sits inside the tabbed screen, which has
            // its own title.
            getTitleView().setVisibility(View.GONE);
        }

        @Override
        @Subscribe
        public void onLandspace(LandscapeMode landMode) {
            toLandspace(landMode);
        }

    }


}
