/*
 * Hosts the subscribed sales department screen. It has two tabs, official and mine, each backed by
 * its own fragment in a ViewPager, and the tabs are linked to a TabLayout. Both fragments receive
 * the activity's transfer bundle. Once the tabs have been laid out, TabUtils narrows the indicator
 * to 40dp. initViewData picks the starting tab from a page-view path passed in the intent map.
 * Back closes the screen, and search opens the search screen.
 */
package com.dalberix.dxw.lhb.subscibedeparts.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.lhb.subscibedeparts.utils.TabUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

//订阅营业部
public class SubscribeDepartsActivity extends BaseActivity {
    /**
     * These fields are filled by SubscribeDepartsActivity_ViewBinding and are null after it
     * unbinds.
     */
    @BindView(R.id.tl_table)
    TabLayout tlTable;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @OnClick(R.id.sub_subscribe_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.sub_subscribe_search)
    public void goSearch() {
        // Opens search with the fixed type argument "6".
        ActivitySwitchCenter.switchToSearch("6");
    }

    /**
     * The titles must stay in the same order and count as the fragments list, because getPageTitle
     * indexes this array by pager position.
     */
    private String[] tabTitles = {"官方", "我的"};
    private List<BaseFragment> fragments;

    @Override
    protected void buildContentView() {
        Bundle bundle = getTransBundle();
        // Both fragments share the same Bundle instance from getTransBundle.
        BaseFragment officialFragment = new FragmentSubscDepartsOfficial();
        officialFragment.setArguments(bundle);

        BaseFragment fragmentSubscDepartsCustomize = new FragmentSubscDepartsCustomize();
        fragmentSubscDepartsCustomize.setArguments(bundle);
        fragments = new ArrayList<>();
        fragments.add(officialFragment);
        fragments.add(fragmentSubscDepartsCustomize);


        // setupWithViewPager is called before the adapter is set; the TabLayout picks up the
        // adapter change and builds its tabs from getPageTitle.
        tlTable.setupWithViewPager(vpContent);
        // The reflective indicator change is posted, so it runs after the pending layout pass,
        // when the tab views exist.
        tlTable.post(new Runnable() {
            @Override
            public void run() {
                TabUtils.setIndicatorCenter(SubscribeDepartsActivity.this.getContext(), tlTable, ScreenUtils.dip2px(SubscribeDepartsActivity.this.getContext(), 40.0F));
            }
        });
        vpContent.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public boolean needPV() {
        return false;
    }

    /**
     * The starting tab comes from the intent map key KEY_ACTIVITY_TAB_PV. A missing map or an
     * empty or null value falls back to the official tab's path.
     */
    @Override
    protected void initViewData() {

        String activityTab = "";
        if (getTransMapFromIntent() != null) {
            activityTab = getTransMapFromIntent().get("KEY_ACTIVITY_TAB_PV");
        }
        if(TextUtils.isEmpty(activityTab)){
            activityTab = "/lhb/dyyyb/0";
        }
        selectTab(activityTab);
    }


    @Override
    protected int setContentLayout() {
        return R.layout.activity_sub_scribe;
    }

    /**
     * Returns the two prebuilt fragment instances instead of creating new ones, so their state
     * lives in the fragments list.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * The path maps to a tab in two steps. "/lhb/dyyyb/0" gives index 1, then position 0
     * (official). "/lhb/dyyyb/1" gives index 0, then position 1 (mine). Any other string leaves
     * index at -1 and so gives position 0.
     */
    private void selectTab(String activityTab) {
        int index = -1;
        switch (activityTab){
            case "/lhb/dyyyb/0":
                index = 1;
                break;
            case "/lhb/dyyyb/1":
                index = 0;
                break;
        }
        int position = index == 0 ? 1:0;
        // Selecting the page is skipped while the pager is not bound, and any exception from
        // setCurrentItem is printed rather than thrown.
        if (vpContent!=null){
            try {
                vpContent.setCurrentItem(position);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
