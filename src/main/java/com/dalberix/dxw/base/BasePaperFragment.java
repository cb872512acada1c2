/*
 * Hosts a tabbed pager whose pages are child fragments, one per tab, all built from a single
 * response of type Data. initViewData requests that data through getData, and the result goes to
 * fillData. On a first or full load, fillData rebuilds every child and the adapter in
 * initContentPart; on a child's own request, it passes the data to that child and only redraws the
 * tab bar. Selection is kept on the tab objects through setSelect/isSelected, and children are
 * found in mMapFragment by tab value. buildContentView must run before any data arrives, because
 * later calls use the pager and tab views it fetches.
 */
package com.dalberix.dxw.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.community.common.widget.TabMenuViewWrap;
import com.dalberix.library.bean.ResBean;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 复合页
 */
public abstract class BasePaperFragment<Data, FragmentChild extends BasePaperChildFragment<Data>> extends BaseFragment {

    /**
     * Last response given to fillData; null until the first successful request, which
     * refreshFragmentByTab checks to decide on a full reload.
     */
    protected Data mData;

    /**
     * Single placeholder tab used whenever getTabList yields null or an empty list, so the tab
     * list handed to the pager always has at least one entry.
     */
    private List<? extends CommonTabInterface> defaultTabList;
    /**
     * Children keyed by tab value. The pager adapter maps a position to a tab value and then to a
     * child here, so this map and the tab list must line up. Two tabs with the same value share
     * one entry, which leaves getCount smaller than the tab list.
     */
    protected Map<String, FragmentChild> mMapFragment;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    /**
     * Listener bound to the tab list of the latest fillTabInfo call, kept so that the next call
     * can remove it before registering a new one.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    public BasePaperFragment() {
        defaultTabList = new ArrayList<CommonTabInterface>(){{
            TabItem tabItem = new TabItem();
            tabItem.t = "";
            tabItem.v = "";
            tabItem.current = 1;
            add(tabItem);
        }};
        mMapFragment = new HashMap<>();
    }

    @CallSuper
    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        mergePara();
        viewPager = getViewPaper();
        // Keeps up to ten pages on each side of the current one alive, so switching tabs does not
        // tear those children down.
        viewPager.setOffscreenPageLimit(10);
        tabLayout = getTabLayout();
    }

    protected void setOtherPart(Data data) {

    }

    /**
     *  设置tab数据到界面
     * @param list
     */
    protected void fillTabInfo(final List<? extends CommonTabInterface> list) {
        // 没有tab时，隐藏
        if (list.size() <= 0) {
            tabLayout.setVisibility(View.GONE);
            return;
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }

        // The tag holds the list stored by the previous call, or null on the first call.
        List<? extends CommonTabInterface> tag = (List<? extends CommonTabInterface>) tabLayout.getTag();
        boolean isSameTabs = isSameTabList(tag, list);
        KLog.i(TAG, "is same tabs:" + isSameTabs);

        int count = list.size();
        // Each call adds a fresh listener closing over the new list, so the old one is removed
        // first to keep a single active listener.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        for (int i = 0; i < count; i++) {
            // Assumes the TabLayout already has at least as many tabs as the list, as created by
            // setupWithViewPager in initContentPart.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            CommonTabInterface aTabInterface = list.get(i);

            if (isUseTabMenu()) {
                View customView = tab.getCustomView();
                TabMenuViewWrap tabMenuViewWrap;
                // The tab menu view is inflated once per tab and its wrapper is cached in the view
                // tag, so later calls reuse it.
                if (customView == null) {
                    tab.setCustomView(R.layout.view_tab_menu);
                    customView = tab.getCustomView();
                    tabMenuViewWrap = new TabMenuViewWrap(getContext(), customView);
                    customView.setTag(tabMenuViewWrap);
                } else {
                    tabMenuViewWrap = (TabMenuViewWrap) customView.getTag();
                }
                setTabText(tabMenuViewWrap, aTabInterface, i);
            } else {
                setTabText(tab, aTabInterface, i);
            }

            // Draws the selected look from the tab object's own flag, not from TabLayout's current
            // selection.
            if (aTabInterface.isSelected()) {
                tabSelectStatus(tab, true);
            } else {
                tabSelectStatus(tab, false);
            }
        }

        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemSelect(tab, list);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                onTabItemUnSelect(tab, list);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        tabLayout.setTag(list);

        // By default a list of one tab shows no bar; for example, the single placeholder tab from
        // getTabListOrDefault is hidden.
        if (isHideTabIfLess()) {
            if (list.size() <= 1) {
                tabLayout.setVisibility(View.GONE);
            }
        }
    }

    protected boolean isHideTabIfLess() {
        return true;
    }

    /**
     * 设置是否使用新样式的tab
     * @return
     */
    protected boolean isUseTabMenu() {
        return true;
    }

    protected abstract TabLayout getTabLayout();

    protected abstract ViewPager getViewPaper();

    /**
     * Only the tab menu style has a selected look to update, and it relies on fillTabInfo having
     * cached the wrapper in the custom view's tag.
     */
    protected void tabSelectStatus(TabLayout.Tab tab, boolean isSelected) {
        if (!isUseTabMenu()) {
            return;
        }
        View customView = tab.getCustomView();
        TabMenuViewWrap tabMenuViewWrap = (TabMenuViewWrap) customView.getTag();
        if (tabMenuViewWrap == null) {
            return;
        }

        tabMenuViewWrap.setSelectState(isSelected);
    }

    /**
     * Returns the index of the first tab whose value equals typeValue, or -1 when typeValue is
     * empty, no data has arrived, or nothing matches. For example, tab values a, b, c with
     * typeValue b give 1.
     */
    protected int getPositionByType(String typeValue) {
        List<? extends CommonTabInterface> list = getTabListOrDefault(mData);
        if (TextUtils.isEmpty(typeValue) || mData == null || list == null) {
            return -1;
        }
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            CommonTabInterface aTabInterface = list.get(i);
            if (typeValue.equals(aTabInterface.getValue())) {
                pos = i;
                break;
            }
        }
        return pos;
    }


    /**
     * Looks up the child for the tab currently flagged selected; returns null when no tab is
     * flagged or no data has arrived.
     */
    protected FragmentChild getCurrentSelectFragment() {
        if (getSelectedTab() == null) {
            return null;
        }
        return mMapFragment.get(getSelectedTab().getValue());
    }

    private FragmentChild getFragmentForTab(CommonTabInterface commonTab) {
        return mMapFragment.get(commonTab.getValue());
    }

    protected void setTabText(TabMenuViewWrap tabMenuView, CommonTabInterface aTabInterface, int position) {
        tabMenuView.setTabText(aTabInterface.getText());
    }

    protected void setTabText(TabLayout.Tab tab, CommonTabInterface aTabInterface, int position) {
        tab.setText(aTabInterface.getText());
    }

    /**
     * Scans every tab and keeps the last one flagged selected, so if several are flagged the later
     * one wins; returns null before data arrives.
     */
    protected CommonTabInterface getSelectedTab() {
        CommonTabInterface foundTab = null;
        List<? extends CommonTabInterface> list = getTabListOrDefault(this.mData);
        if (mData == null || list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            CommonTabInterface aTabInterface = list.get(i);
            if (aTabInterface.isSelected()) {
                foundTab = aTabInterface;
            }
        }
        return foundTab;
    }


    /**
     * A null fragment marks a page-level load from initViewData or a reload without data, and that
     * rebuilds all children. A non-null fragment is the child whose event asked for data, so only
     * it receives the data and the tab bar is redrawn.
     */
    protected void fillData(final Data data, final FragmentChild _fragment) {

        this.mData = data;
        setOtherPart(mData);
        if(_fragment == null) {
            initContentPart(mData);
        } else {
            _fragment.fillData(mData);
            fillTabInfo(getTabListOrDefault(mData));
        }

    }

    /**
     * 不会为空
     *
     * @param data
     * @return
     */
    private List<? extends CommonTabInterface> getTabListOrDefault(Data data) {
        List<? extends CommonTabInterface> list = getTabList(data);
        if (list == null || list.size() == 0) {
            list = defaultTabList;
        }
        return list;
    }

    protected abstract List<? extends CommonTabInterface> getTabList(Data data);

    /**
     * Each call creates new children in place of the previous ones. The adapter and TabLayout
     * binding are created once per pager view; a later call tells the adapter that its pages changed.
     */
    protected void initContentPart(Data mData) {
        List<? extends CommonTabInterface> list = getTabListOrDefault(mData);
        // Old children are dropped and the new ones replace them under the same tab values.
        mMapFragment.clear();

        // 创建Fragment子页,获得选中的position
        int selectedPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            final CommonTabInterface aTabInterface = list.get(i);
            final FragmentChild childFragment = getChildFragmentInstence(aTabInterface);

            // Each child event merges its parameters into mPara, so later page-level requests
            // reuse them. It then requests with that child, so the response goes back only to it
            // through fillData.
            childFragment.setmNetEventListener(new BasePaperChildFragment.Event() {
                @Override
                public void onRefresh(Map<String, String> para) {
                    mPara.putAll(para); // 把para传给父类，下次重新获取父类数据
                    requestPaperData(childFragment, para);
                }

                @Override
                public void onLoadMore(Map<String, String> para) {
                    mPara.putAll(para); // 把para传给父类，下次重新获取父类数据
                    requestPaperData(childFragment, para);
                }

                @Override
                public void autoRefreshAllData(Map<String, String> para) {
                    mPara.putAll(para); // 把para传给父类，下次重新获取父类数据
                    requestPaperData(childFragment, para);
                }
            });
            // Subclasses can pass extra data to the child here; by default the child receives
            // mPara.
            initFragmentParam(childFragment, aTabInterface.isSelected());

            childFragment.setmTtabValue(aTabInterface.getValue());
            childFragment.setmTabName(aTabInterface.getText());
            mMapFragment.put(aTabInterface.getValue(), childFragment);

            // 选中的子页直接设置数据
            if (aTabInterface.isSelected()) {
                selectedPosition = i;
                childFragment.setData(mData);
            }
        }
        // A new adapter is made on first use or when the pager holds some other adapter. Otherwise
        // the existing adapter is told that all pages changed, and with POSITION_NONE that
        // replaces every page.
        if (pagerAdapter == null || viewPager.getAdapter() != pagerAdapter) {
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }

        // Runs after the adapter is bound, so the position exists in the pager.
        viewPager.setCurrentItem(selectedPosition);

        // 设置tab数据到界面
        fillTabInfo(getTabListOrDefault(mData));
    }

    /**
     * 创建ChildFragment后会调用这里，可以在这里传递数据等给FragmentChild
     * @param childFragment
     */
    protected void initFragmentParam(FragmentChild childFragment, boolean isSelectedFragment) {
        childFragment.updateExternParam(mPara);
    }

    /**
     * Pages come from mMapFragment in tab-list order; the count is the map size and the title is
     * the tab text.
     */
    final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mMapFragment.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mMapFragment.get(getTabListOrDefault(mData)
                    .get(position)
                    .getValue());
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter finds a page's existing fragment by this id. Basing the id on
            // the child instance means a rebuilt child is added instead of an old fragment being
            // reused.
            return getItem(position).hashCode();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reports every page as changed, so notifyDataSetChanged drops and re-adds all pages.
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getTabListOrDefault(mData).get(position).getText();
        }
    }


    /**
     * 把参数传递给当前选中的子页
     * @param para
     */
    @Override
    public void manualRefresh(Map<String, String> para) {
        super.manualRefresh(para);
        // Forwards the parameters to the child of the selected tab, if there is one, after the
        // page itself has handled them.
        BaseFragment currentSelectFragment = getCurrentSelectFragment();
        if (currentSelectFragment != null) {
            currentSelectFragment.manualRefresh(para);
        }
    }

    @Override
    protected void initViewData() {
        requestPaperData(null, mPara);
    }

    protected boolean isAutoCheckOnResume() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes after the first entry re-check, and only when the subclass allows it.
        if (!isFirstEnter()) {
            if (isAutoCheckOnResume()) {
                refreshExistedFragmentOnResume();
            }
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        refreshFragmentByTab(para, false);
    }

    /**
     * Compares the sizes, then each pair in order with isSameTab. A null cache means there was no
     * earlier list, so the result is false.
     */
    private boolean isSameTabList(List<? extends CommonTabInterface> tabListCache,
                                  List<? extends CommonTabInterface> tabList) {
        // 无缓存
        if (tabListCache == null) {
            return false;
        }

        if (tabListCache.size() != tabList.size()) {
            return false;
        }

        for (int i = 0; i < tabListCache.size(); i++) {
            if (!tabListCache.get(i).isSameTab(tabList.get(i))) {
                return false;
            }
        }

        return true;
    }

    protected abstract FragmentChild getChildFragmentInstence(CommonTabInterface commonTabInterface);

    @Override
    public void refreshExistedFragmentOnResume() {
        // A null para carries no tab key, so the currently selected child is the one refreshed.
        if (isSupportRefreshOnRusume()) {
            refreshFragmentByTab(null, true);
        }
    }

    /**
     * 设置子页数据或者刷新子页数据
     * @param para
     * @param isResume
     */
    private void refreshFragmentByTab(Map<String, String> para, final boolean isResume) {
        try {
            // Does nothing until the page is set up.
            if (!isInited()) {
                return;
            }
            // Without data there are no children yet, so a full page request is made instead.
            if (mData == null) {
                requestPaperData(null, mPara);
                return;
            }
            // The tab key in para picks a tab. For example, para mapping the tab key to b, with
            // tab values a, b, c, gives position 1; no key or no match gives -1 and keeps the
            // current tab.
            int currentPos = getPositionByType(para == null ? "" : para.get(getTabKey()));
            final List<? extends CommonTabInterface> tabList = getTabListOrDefault(mData);
            CommonTabInterface selectedTab;
            FragmentChild selectedFragment;
            if (currentPos == -1) {
                selectedFragment = getCurrentSelectFragment();
            } else {
                selectedTab = tabList.get(currentPos);
                selectedFragment = getFragmentForTab(selectedTab);
                // 取消之前选中的tab
                CommonTabInterface previousTab = getSelectedTab();
                if (previousTab != null) {
                    previousTab.setSelect(false);
                }
                selectedTab.setSelect(true);
            }
            if (selectedFragment != null) {
                if (isResume) {
                    selectedFragment.refreshExistedFragmentOnResume();
                } else {
                    selectedFragment.refreshExistedFragment(para);
                }
                onRefreshExistChildFragment(selectedFragment, isResume);
            }
            // The pager moves last. Its tab callbacks then find the flag already on this tab, and
            // onTabItemSelect skips a second refresh.
            if (currentPos != -1) {
                viewPager.setCurrentItem(currentPos);
            }
        } catch (Exception e) {
            // Any exception is only printed, and the caller is not told.
            e.printStackTrace();
        }

    }

    protected void onRefreshExistChildFragment(FragmentChild selectedFragment, boolean isResume) {

    }

    /**
     * 请求数据，并初始化页面
     *
     * @param _fragment
     * @param para
     */
    private void requestPaperData(FragmentChild _fragment,
                                  Map<String, String> para) {
        // A response that is not successful only shows its message and leaves mData untouched.
        // Request start and end are forwarded to the requesting child, if any.
        BaseSubscriber<ResBean<Data>> baseSubscriber = new BaseSubscriber<ResBean<Data>>(BasePaperFragment.this, false) {
            @Override
            public void onSuccess(ResBean<Data> response) {
                if (!response.isSuccess()) {
                    showBlankToast(response.getMsg());
                    return;
                }
                fillData(response.getData(), _fragment);
            }

            @Override
            public void onStart() {
                super.onStart();
                onRequestStart(_fragment);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                onRequestEnd(_fragment);
            }
        };
        // Runs getData on the io scheduler and delivers on the main thread, since fillData changes
        // views.
        getData(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseSubscriber);
    }

    protected abstract String getTabKey();

    protected abstract Observable<ResBean<Data>> getData(Map<String, String> para);

    /**
     * Lets the requesting child show its loading state; a null child means a page-level request.
     * Child errors are printed, not thrown.
     */
    protected void onRequestStart(FragmentChild _fragment) {
        try {
            if (_fragment != null) {
                _fragment.onStartRequst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onRequestEnd(FragmentChild _fragment) {
        try {
            if (_fragment != null) {
                _fragment.onFinishRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onUserSelectTab(TabLayout.Tab tab, CommonTabInterface aTabInterface) {

    }

    /***
     * 用户选中 tab
     * @param tab
     * @param tabLists
     */
    protected void onTabItemSelect(TabLayout.Tab tab, List<? extends CommonTabInterface> tabLists) {
        // Maps the TabLayout position into the list given to fillTabInfo, so both must be in the
        // same order.
        try {
            int tabSize = tabLists.size();
            // 取消选中标志，设置新的选中标志
            CommonTabInterface aTabInterface = tabLists.get(tab.getPosition());

            onUserSelectTab(tab, aTabInterface);
            mContext.reportClickEvent("tab_" + aTabInterface.getText());

            // Redraws every tab from TabLayout's own selection state.
            for (int i = 0; i < tabSize; i++) {
                TabLayout.Tab forTab = tabLayout.getTabAt(i);
                tabSelectStatus(forTab, forTab.isSelected());
            }

            FragmentChild currentSelectFragment = getFragmentForTab(aTabInterface);
            // These are equal when the flag was already moved to this tab, as refreshFragmentByTab
            // does, so the child is not refreshed twice.
            if (currentSelectFragment == getCurrentSelectFragment()) {
                return;
            }

            aTabInterface.setSelect(true);
            // Only a child that is already set up is refreshed, and it gets null parameters.
            if (currentSelectFragment.isInited()) {
                currentSelectFragment.refreshExistedFragment(null);
                onRefreshExistChildFragment(currentSelectFragment, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 用户取消选中 tab
     * @param tab
     * @param tabLists
     */
    protected void onTabItemUnSelect(TabLayout.Tab tab, List<? extends CommonTabInterface> tabLists) {
        try {
            int tabSize = tabLists.size();

            for (int i = 0; i < tabSize; i++) {
                TabLayout.Tab forTab = tabLayout.getTabAt(i);
                tabSelectStatus(forTab, forTab.isSelected());
            }

            // Clears the flag of the tab being left and, if its child is set up, lets the child
            // react through onExitFragment.
            CommonTabInterface aTabInterface = tabLists.get(tab.getPosition());
            BaseFragment fragment = getFragmentForTab(aTabInterface);
            aTabInterface.setSelect(false);
            if (fragment != null && fragment.isInited()) {
                fragment.onExitFragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
