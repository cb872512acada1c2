/*
 * Hosts three event pages in a ViewPager under a main TabLayout. The page whose key is
 * /bankuai/shijian/1 is an EventAlertFragment and the others are HomeEventTabFragment instances,
 * and each one reports its classify data back through onData. The opening tab comes from the
 * KEY_ACTIVITY_TAB_PV argument looked up in pvIndexMap. Every tab selection goes through
 * refreshTab, which decides whether to reload using programmaticSwitch and the classify list last
 * received. Login and logout events and external refresh calls reload the selected page.
 */
package com.dalberix.dxw.event.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.event.bean.FilterClassifyBean;
import com.dalberix.dxw.lhb.subscibedeparts.utils.TabUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件急报fragment
 *
 */
public class HomeEventEmergencyFragment extends BaseFragment implements DataListener {
    // 快讯页面的index
    private int newsTabIndex = -1;
    /**
     * Its length sets how many pages are created; the tab labels come from pageTitles, and
     * pageKeys is index-aligned with both.
     */
    private String[] tabNames = {"机会", "快讯", "观点"};
    private String[] pageTitles = {"机会", "快讯", "观点"};

    private String[] pageKeys = {"/bankuai/shijian/0", "/bankuai/shijian/1", "/bankuai/shijian/2"};

    /**
     * Maps a page key to its page index. Looking up a key that is not in the map returns null, and
     * unboxing that into an int throws NullPointerException; refreshExistedFragment catches this,
     * but buildContentView does not.
     */
    private Map<String, Integer> pvIndexMap = new HashMap<>();

    @BindView(R.id.tl_classify_main) TabLayout tlClassifyMain;
    @BindView(R.id.iv_teach) ImageView ivTeach;
    @BindView(R.id.vp_content) ViewPager vpContent;

    private PagerAdapter pagerAdapter;
    /**
     * Pages in tab order; the pager adapter, refreshTab and the event handlers all index into this
     * list.
     */
    private List<BaseEventTabView> tabViews = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * The list last received through onData; refreshTab reads it by main tab position.
     */
    private List<FilterClassifyBean> classifyBeans;
    private Handler handler = new Handler();
    private boolean pendingRefresh = false;
    /**
     * Lets refreshTab scroll a page to the top only when the selection actually moves to another
     * tab.
     */
    private int lastTabIndex = 0;
    protected boolean mIsFirstEnter = true;
    /**
     * Set by switchTab just before it selects a tab, so the next onTabSelected forces a reload and
     * reports no click; it is cleared right after.
     */
    private boolean programmaticSwitch = false;
    public HomeEventEmergencyFragment() {
        pvIndexMap.put("/bankuai/shijian/0", 0);
        pvIndexMap.put("/bankuai/shijian/1", 1);
        pvIndexMap.put("/bankuai/shijian/2", 2);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home_event_emergency;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {

        // Finds the alert page's index by its key; with the current arrays this gives 1.
        for (int i = 0; i < pageTitles.length; i++) {
            if (pageKeys[i].equals("/bankuai/shijian/1")) {
                newsTabIndex = i;
            }
        }
        String defaultKey = "/bankuai/shijian/0";
        Map<String, String> mapfromArguments = mContext.getTransMapFromArgument(getArguments());
        String pvkey = defaultKey;
        if (mapfromArguments != null && mapfromArguments.containsKey("KEY_ACTIVITY_TAB_PV")) {
            pvkey = mapfromArguments.get("KEY_ACTIVITY_TAB_PV");
        }

        // Example: with no argument the key is /bankuai/shijian/0, so the index is 0.
        currentIndex = pvIndexMap.get(pvkey);
        setupViewPager(rootView);
        vpContent.setCurrentItem(currentIndex);
        // A forced refresh loads the opening page.
        refreshTab(currentIndex, true);
    }

    /**
     * When no classify list has arrived yet, the page always reloads. When a list exists, a forced
     * call reloads; a user click reports "tab_" plus the title and reloads only if the entry has a
     * value and its current is not "1". The page then scrolls to the top if the index differs from
     * lastTabIndex.
     */
    private void refreshTab(int index, boolean refresh) {
        if (classifyBeans == null) {
            tabViews.get(index).refreshData();
            lastTabIndex = index;
            return;
        }

        FilterClassifyBean item = classifyBeans.get(index);
        if (refresh) {
            tabViews.get(index).refreshData();
        } else {
            mContext.reportClickEvent("tab_" + item.t);
            if (!TextUtils.isEmpty(item.v) && !"1".equals(item.current)) {
                tabViews.get(index).refreshData();
            }
        }

        if (lastTabIndex != index) {
            tabViews.get(index).scrcollToTop();
        }
        lastTabIndex = index;
    }

    private void setupViewPager(View rootView) {

        // A limit of 10 is above the three pages, so every page stays in memory.
        vpContent.setOffscreenPageLimit(10);// 防止切换fragment重新创建

        BaseEventTabView baseFragment;
        for (int i = 0; i < tabNames.length; i++) {
            // Every page gets the same arguments bundle and reports to this host as its
            // DataListener.
            if (i == newsTabIndex) {
                baseFragment = EventAlertFragment.newInstance(getArguments());
                ((EventAlertFragment)baseFragment).setDataListener(this);
                tabViews.add(baseFragment);
            } else {
                baseFragment = HomeEventTabFragment.newInstance(getArguments());
                ((HomeEventTabFragment)baseFragment).setDataListener(this);
                tabViews.add(baseFragment);
            }
        }

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above instead of creating new ones.
                return (Fragment) tabViews.get(position);
            }

            @Override
            public int getCount() {
                return tabViews.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                CharSequence CharSequence = pageTitles[position];
                if (!TextUtils.isEmpty(CharSequence) && "精选".equals(CharSequence)) {
                    CharSequence = SpanUtils.rightColor("", CharSequence.toString(),
                            getResources().getColor(R.color.event_vip_tv));
                }

                return CharSequence;
            }
        };
        vpContent.setAdapter(pagerAdapter);
        // Creates the main tabs from the adapter's page titles.
        tlClassifyMain.setupWithViewPager(vpContent);
        tlClassifyMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A switch started by switchTab is a forced refresh; a user tap is not.
                refreshTab(tab.getPosition(), programmaticSwitch);
                programmaticSwitch = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 被选中的再次点击时调用
            }
        });
        // Centres the tab indicator at a width of 60dp.
        TabUtils.setIndicatorCenter(getContext(), tlClassifyMain, ScreenUtils.dip2px(getContext(), 60.0F));

    }

    @Override
    protected void initViewData() {
    }

    public static HomeEventEmergencyFragment newInstance(Bundle args) {
        HomeEventEmergencyFragment fragment = new HomeEventEmergencyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPVUrl() {
        return "/bankuai/shijian/0";
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    public int getHierarchys() {
        return 1;
    }

    @Override
    public void showErrorMsg(String msg) {
        showBlankToast(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    // 登录成功后刷新当前tab
    @SuppressWarnings("unused")
    @Subscribe
    public void login(LoginSuccEvent loginSuccEvent) {
        // Events are ignored unless the fragment is added and visible.
        if (!isAddedAndVisible()) {
            return;
        }

        int curTab = tlClassifyMain.getSelectedTabPosition();
        tabViews.get(curTab).refreshData();
    }

    // 登录事件，刷新当前tab
    @SuppressWarnings("unused")
    @Subscribe
    public void zixuanChangedLogin(LoginSuccEvent zixuanChangedEvent) {
        if (!isAddedAndVisible()) {
            return;
        }
        int curTab = tlClassifyMain.getSelectedTabPosition();
        tabViews.get(curTab).refreshData();
    }

    // 退出登录事件，刷新当前tab
    @SuppressWarnings("unused")
    @Subscribe
    public void zixuanChangedLogout(LogoutEvent zixuanChangedEvent) {
        if (!isAddedAndVisible()) {
            return;
        }
        int curTab = tlClassifyMain.getSelectedTabPosition();
        tabViews.get(curTab).refreshData();
    }

    @Override
    public void onData(List<FilterClassifyBean> classifyBeans, final TeachBean teachBean) {
        this.classifyBeans = classifyBeans;

        ivTeach.setVisibility(teachBean == null ? View.INVISIBLE : View.VISIBLE);
        ivTeach.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(teachBean);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingRefresh = false;
        mIsFirstEnter = false;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> params) {
        super.refreshExistedFragment(params);
        try {
            if (params == null) {
                tabViews.get(tlClassifyMain.getSelectedTabPosition()).refreshData();
            } else {
                String pvkey = params.get("KEY_ACTIVITY_TAB_PV");

                currentIndex = pvIndexMap.get(pvkey);
                switchTab(pvkey, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The parameters reach the target page before it reloads, so the request uses them. If the
     * target is already selected, it is refreshed at once; otherwise selecting it fires
     * onTabSelected with programmaticSwitch set. Nothing happens before the views are bound.
     */
    private void switchTab(String pvkey, Map<String, String> params) {
        int tabindex = pvIndexMap.get(pvkey);
        if (vpContent != null) {
            try {
                tabViews.get(tabindex).updataParam(params);
                int currentIndex = tlClassifyMain.getSelectedTabPosition();
                if (currentIndex == tabindex) {
                    refreshTab(currentIndex, true);
                } else {
                    programmaticSwitch = true;
                    tlClassifyMain.getTabAt(tabindex).select();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void manualRefresh(Map<String, String> params) {
        super.manualRefresh(params);
        if (tlClassifyMain != null && tabViews != null && tabViews.size() > tlClassifyMain.getSelectedTabPosition()) {
            BaseEventTabView baseEventTabView = tabViews.get(tlClassifyMain.getSelectedTabPosition());
            BaseFragment fragment = (BaseFragment) baseEventTabView;
            fragment.manualRefresh(params);
        }
    }
}
