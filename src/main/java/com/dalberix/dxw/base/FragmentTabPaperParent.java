/*
 * Hosts child pages in a ViewPager linked to a TabLayout. The subclass supplies the tab layout,
 * pager, titles, child pages and a pv-to-position map through abstract getters, and
 * buildContentView calls each of them once, in order. buildContentView wires the adapter, attaches
 * optional custom tab views and picks the opening position from the pv in mPara, falling back to
 * getDefaultTab and then to 0. Only that opening child is marked to load data on creation; the
 * others load the first time their tab is selected, after onTabSwitch runs. Refresh, resume and
 * exit calls go to the currently shown child, and a refresh that arrives while this page is hidden
 * is held until onHiddenChanged shows it again.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * TabLayout + ViewPager 的父页面：子类给出标题、子页面、pv到位置的对应与自定义tab视图。
 * 打开时按页面参数里的 KEY_ACTIVITY_TAB_PV 选中对应位置，没有时选中 getDefaultTab()。
 * 子页面第一次被选中（onTabSwitch 之后）才取数据，打开时选中的那个在创建时取。
 */
public abstract class FragmentTabPaperParent extends BaseFragment {

    // 页面参数中指定要打开的tab的pv
    private static final String KEY_TAB_PV = "KEY_ACTIVITY_TAB_PV";

    protected String[] mTitleArray;
    protected BaseFragment[] mFragmentList;
    /**
     * Filled by initPvPositionMap. A pv missing from this map cannot select a tab through
     * parameters.
     */
    protected Map<String, Integer> mPvPositonMap = new HashMap<>();

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    // 隐藏时收到的刷新或切换：子页面只在可见时取数据，等父页面显示后再做
    private boolean mRefreshOnShow;
    /**
     * Parameters of the last refresh received while hidden. A later refresh replaces an earlier
     * one, so only the latest is replayed.
     */
    private Map<String, String> mParaOnShow;

    protected abstract TabLayout getTabLayout();

    protected abstract ViewPager getViewPaper();

    protected abstract String[] getTitles();

    protected abstract BaseFragment[] getFragments();

    protected abstract void initPvPositionMap(Map<String, Integer> pvPositionMap);

    /**
     * 第position个tab的自定义视图，返回null时使用默认的文字tab
     */
    protected abstract View getCustomTabView(Context context, int position);

    /**
     * 默认选中的位置
     */
    protected int getDefaultTab() {
        return 0;
    }

    /**
     * 子页面加入ViewPager之前调用，子类在此设置监听
     */
    protected void initChildFragment(@NonNull BaseFragment fragment) {

    }

    /**
     * 设置自定义tab视图的文字
     */
    protected void setTabText(View customView, String title) {

    }

    /**
     * 自定义tab视图的选中状态
     */
    protected void updateTabSelectState(View customView, boolean isTabSelect) {
        if (customView != null) {
            customView.setSelected(isTabSelect);
        }
    }

    /**
     * 首次选中的位置
     */
    protected void onTabFirstPosition(Integer position) {

    }

    /**
     * 用户切换到新的位置
     */
    protected void onTabSwitch(int curPosition) {

    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        // Runs before anything below reads mPara.
        mergePara();
        mTabLayout = getTabLayout();
        mViewPager = getViewPaper();
        mTitleArray = getTitles();
        mFragmentList = getFragments();
        initPvPositionMap(mPvPositonMap);
        // Children are prepared before the adapter exists, so listeners set in initChildFragment
        // are in place before any child is created.
        for (BaseFragment fragment : mFragmentList) {
            initChildFragment(fragment);
        }

        // getItem hands back the element of mFragmentList at that index, so the array order is the
        // tab order. mTitleArray needs at least as many entries, because getPageTitle indexes it
        // by the same position.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragmentList[position];
            }

            @Override
            public int getCount() {
                return mFragmentList.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleArray[position];
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so custom views can
        // only be attached after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View customView = getCustomTabView(getContext(), i);
            // A null custom view keeps the plain text tab built from the page title.
            if (tab == null || customView == null) {
                continue;
            }
            tab.setCustomView(customView);
            setTabText(customView, mTitleArray[i]);
        }

        int position = getDefaultTab();
        String tabPv = mPara.get(KEY_TAB_PV);
        // Only a non-empty pv that is present in the map counts. For example, a pv mapped to 2
        // opens the third tab, while an unknown pv leaves getDefaultTab in place.
        boolean openedByPv = !TextUtils.isEmpty(tabPv) && mPvPositonMap.get(tabPv) != null;
        if (openedByPv) {
            position = mPvPositonMap.get(tabPv);
        }
        // Catches an out-of-range position whether it came from the map or from the default. With
        // three children, a position of 5 becomes 0.
        if (position < 0 || position >= mFragmentList.length) {
            position = 0;
        }
        if (openedByPv) {
            // 页面参数指定的子页面在创建时读取这些参数（如买入页的股票代码）
            mFragmentList[position].mPara.putAll(mPara);
        }
        // 只有选中的子页面在创建时取数据；预加载的相邻子页面等被选中、父页面为它做好准备（如全景的底部视图）之后再取
        for (int i = 0; i < mFragmentList.length; i++) {
            // Only the opening child is told to request data when it is created; the rest wait for
            // onTabSelected below.
            mFragmentList[i].setmIsRequestDataOnInit(i == position);
        }
        // The switch is not animated. The selection listener is not registered yet, so this
        // initial selection calls neither onTabSwitch nor the delayed loading path.
        mViewPager.setCurrentItem(position, false);
        // The listener is not registered yet, so the selected look of the opening tab is set here
        // by hand.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                updateTabSelectState(tab.getCustomView(), i == position);
            }
        }
        onTabFirstPosition(position);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    updateTabSelectState(tab.getCustomView(), true);
                }
                // onTabSwitch runs before the child's data is requested, so the subclass can
                // prepare the child first.
                onTabSwitch(tab.getPosition());
                BaseFragment selected = mFragmentList[tab.getPosition()];
                // The flag makes loading a one-time step for each child; selecting the tab again
                // later does not reload it.
                if (!selected.mIsRequestDataOnInit) {
                    selected.setmIsRequestDataOnInit(true);
                    // A child whose view already exists loads right away; otherwise only its flag
                    // is changed.
                    if (selected.isInited()) {
                        selected.initViewData();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    updateTabSelectState(tab.getCustomView(), false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 当前选中的子页面
     */
    public BaseFragment getCurrentSelectFragment() {
        if (mViewPager == null || mFragmentList == null) {
            return null;
        }
        int position = mViewPager.getCurrentItem();
        // Returns null instead of throwing when the pager index falls outside the array.
        return position >= 0 && position < mFragmentList.length ? mFragmentList[position] : null;
    }

    /**
     * 参数中带有某个tab的pv时切换到该位置并把参数交给其子页面，否则刷新当前子页面
     */
    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // Before buildContentView has run there is no pager or child array, so nothing is
        // forwarded.
        if (mViewPager == null) {
            return;
        }
        // Children only load while visible, so the refresh is stored here and replayed by
        // onHiddenChanged.
        if (isHidden()) {
            mRefreshOnShow = true;
            mParaOnShow = para;
            return;
        }
        if (para != null) {
            // A null or unknown pv gives a null position and falls through to refreshing the
            // current child.
            Integer position = mPvPositonMap.get(para.get(KEY_TAB_PV));
            // A pv that points at the tab already shown also falls through, so the current child
            // is refreshed instead of switching tabs.
            if (position != null && position >= 0 && position < mFragmentList.length
                    && position != mViewPager.getCurrentItem()) {
                BaseFragment target = mFragmentList[position];
                if (target.isInited()) {
                    target.refreshExistedFragment(para);
                } else {
                    // 还未创建视图的子页面在创建时读取这些参数
                    target.mPara.putAll(para);
                }
                // This switch is animated. The listener is registered by now, so the switch runs
                // onTabSwitch and the first-selection loading for the target.
                mViewPager.setCurrentItem(position);
                return;
            }
        }
        BaseFragment current = getCurrentSelectFragment();
        if (current != null && current.isInited()) {
            current.refreshExistedFragment(para);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mRefreshOnShow) {
            mRefreshOnShow = false;
            // Passes the stored parameters, which then take the same pv switch or current-child
            // refresh as a direct call.
            refreshExistedFragment(mParaOnShow);
        }
    }

    /**
     * 回到页面时刷新当前子页面
     */
    @Override
    public void refreshExistedFragmentOnResume() {
        // Only the shown child is refreshed; other children stay as they are until selected.
        BaseFragment current = getCurrentSelectFragment();
        if (current != null && current.isInited()) {
            current.refreshExistedFragmentOnResume();
        }
    }

    /**
     * 移除一个子页面（如嵌入的K线）
     */
    protected void removeFragment(Fragment fragment) {
        if (fragment == null || !isAdded()) {
            return;
        }
        // commitAllowingStateLoss lets the removal go through after state has been saved; the
        // change can then be lost if that state is restored.
        getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Only the shown child receives the exit call.
        BaseFragment current = getCurrentSelectFragment();
        if (current != null) {
            current.onExitFragment();
        }
    }
}
