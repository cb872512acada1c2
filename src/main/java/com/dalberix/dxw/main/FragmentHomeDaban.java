/*
 * Builds a three-page ViewPager with a TabLayout and custom TabTextView tabs: FragmentLhbNew, the
 * Flutter-hosted FragmentTicai and FragmentCanWei. The base class pairs getTitles with
 * getFragments by index, and pvPositionMap maps route strings to those same indexes, so all three
 * must keep the same order. The title group is handed to the FragmentLhbNew page, and the search
 * icon opens search.
 */
package com.dalberix.dxw.main;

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
import com.dalberix.dxw.cangwei.FragmentCanWei;
import com.dalberix.dxw.community.common.widget.TabTextView;
import com.dalberix.dxw.flutter.ui.BaseFragmentForFlutterContainer;
import com.dalberix.dxw.flutter.ui.CommonFlutterFragment;
import com.dalberix.dxw.lhb.home.FragmentLhbNew;
import com.dalberix.dxw.stock.fund.FragmentNorthTotalView;

import java.util.Map;

/**
 * 首页-打板 = 龙虎榜 + 题材宝典 + 仓位在线
 */
public class FragmentHomeDaban extends FragmentTabPaperParent {
    @BindView(R.id.vp_paper)
    public ViewPager vpPaper;
    @BindView(R.id.tl_layout)
    public TabLayout tlLayout;
    @BindView(R.id.vg_title)
    public ViewGroup vgTitle;

    /**
     * Defaults to true, so tab index 0 opens unless setmIsNorthStop(false) is called; false
     * selects index 1.
     */
    private boolean northStop = true;

    protected int getDefaultTab() {
        return northStop ? 0 : 1;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tlLayout;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"龙虎榜","题材宝典","仓位在线"};
    }

    @Override
    protected BaseFragment[] getFragments() {
        // New instances are created on every call; the order must match getTitles and
        // initPvPositionMap.
        return new BaseFragment[]{ new FragmentLhbNew(), new FragmentTicai(), new FragmentCanWei()};
    }

    @Override
    protected void initChildFragment(BaseFragment fragment) {
        // Only the FragmentLhbNew page receives the title group.
        if (fragment instanceof FragmentLhbNew) {
            ((FragmentLhbNew) fragment).setParentTitleView(vgTitle);
        }
    }

    @Override
    protected void initPvPositionMap(Map<String, Integer> pvPositionMap) {
        // The values are indexes into the arrays above; for example, /ticai_tab selects 1, the
        // FragmentTicai page.
        pvPositionMap.put("/lhb_tab", 0);
        pvPositionMap.put("/ticai_tab", 1);
        pvPositionMap.put("/cangwei", 2);
    }

    /**
     * Hosts a CommonFlutterFragment for the second tab with surface mode off, and reports
     * /ticai_tab, matching index 1 in the position map.
     */
    public static class FragmentTicai extends BaseFragmentForFlutterContainer<CommonFlutterFragment> {

        @Override
        protected Class<CommonFlutterFragment> getFlutterFragmentClazz() {
            return CommonFlutterFragment.class;
        }

        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            super.buildContentView(view, savedInstanceState);



        }

        @Override
        protected void onCreateFlutterFragment(CommonFlutterFragment flutterFragment) {
            super.onCreateFlutterFragment(flutterFragment);
        }

        @Override
        protected boolean isSurcefaceMode() {
            return false;
        }

        @Override
        public String getPVUrl() {
            return "/ticai_tab";
        }

        @Override
        public int getHierarchys() {
            return 2;
        }
    }

    // 北向资金
    public static class FragmentNorthFundInner extends FragmentNorthTotalView {
    }

    /**
     * The TabTextView casts here and below hold because getCustomTabView always creates a
     * TabTextView.
     */
    @Override
    protected void setTabText(View tabView, String title) {
        super.setTabText(tabView, title);
        ((TabTextView)tabView).setText(title);
    }

    @Override
    protected void updateTabSelectState(View tabView, boolean isSelect) {
        super.updateTabSelectState(tabView, isSelect);
        ((TabTextView)tabView).setSelectState(isSelect);
    }

    @Override
    protected View getCustomTabView(Context context, int position) {
        return new TabTextView(context);
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home_daban;
    }

    @OnClick(R.id.iv_search)
    public void onSearch() {
        ActivitySwitchCenter.switchToSearch(null);
    }

    /**
     * Affects only the getDefaultTab results read after this call.
     */
    public void setmIsNorthStop(boolean northStop) {
        this.northStop = northStop;
    }

    
}
