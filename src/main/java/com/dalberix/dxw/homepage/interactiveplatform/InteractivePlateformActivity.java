/*
 * Hosts the interactive platform screen: a back button, a help icon and a two-tab pager holding
 * FragmentInteractiveAll and FragmentInteractiveRealTime. Both fragments get the activity's
 * transmitted bundle as arguments and report their usage intro back through onReceiveData, which
 * drives the help icon. The start tab comes from the KEY_ACTIVITY_TAB_PV entry of the transmitted
 * map, and selectTab turns that path into a pager position.
 */
package com.dalberix.dxw.homepage.interactiveplatform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.base.listener.TeachEvent;

import java.util.ArrayList;
import java.util.List;

public class InteractivePlateformActivity extends BaseActivity implements TeachEvent {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.tl_table)
    TabLayout tlTable;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Titles by pager position; their order and count must match the fragments list built in
     * buildContentView.
     */
    private String[] tabTitles = new String[]{"全部", "实时监控"};
    private List<BaseFragment> fragments;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_interactive_plateform;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void buildContentView() {
        Bundle bundle = getTransBundle();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order in which fragments are added fixes the tab positions: 0 is
        // FragmentInteractiveAll and 1 is the real-time page.
        fragments = new ArrayList<>();

        FragmentInteractiveAll fragmentInteractiveAll = new FragmentInteractiveAll();
        fragmentInteractiveAll.setArguments(bundle);
        fragmentInteractiveAll.setTeachEventListener(this);
        fragments.add(fragmentInteractiveAll);

        FragmentInteractiveRealTime fragmentInteractiveRealTime = new FragmentInteractiveRealTime();
        fragmentInteractiveRealTime.setArguments(bundle);
        fragmentInteractiveRealTime.setTeachEventListener(this);
        fragments.add(fragmentInteractiveRealTime);

        // TabLayout follows adapter changes on the pager it is set up with, so the tabs fill in
        // once the adapter is set on the next line.
        tlTable.setupWithViewPager(vpContent);
        vpContent.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));

    }

    @Override
    public String getPVUrl() {
        return "/hdpt";
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void initViewData() {
        // An absent map, an absent entry or an empty value all fall back to /hdpt/0.
        String pvRoot = "";
        if(getTransMapFromIntent() != null){
            pvRoot = getTransMapFromIntent().get("KEY_ACTIVITY_TAB_PV");
        }
        if (TextUtils.isEmpty(pvRoot)) {
            pvRoot = "/hdpt/0";
        }
        selectTab(pvRoot);
    }

    /**
     * Maps a page path to a pager position: /hdpt/1 gives currentIndex 0 and position 1 (the
     * real-time tab), /hdpt/0 gives currentIndex 1 and position 0, and any other path gives -1 and
     * also position 0.
     */
    private void selectTab(String pvRoot) {
        int currentIndex = -1;
        switch (pvRoot) {
            case "/hdpt/1":
                currentIndex = 0;
                break;
            case "/hdpt/0":
                currentIndex = 1;
                break;
        }

        int realPos = 0;
        realPos = currentIndex == 0 ? 1 : 0;

        if (vpContent != null) {
            // A failure while switching only prints the stack trace and leaves the current page in
            // place.
            try {
                vpContent.setCurrentItem(realPos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the help icon only for a non-null intro and binds its click to that intro; each call
     * replaces the last, so whichever fragment reports last decides.
     */
    @Override
    public void onReceiveData(final TeachBean bean) {
        ivHelp.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(bean);
            }
        });
    }

    /**
     * Serves the prebuilt fragments by position; the count comes from the fragments list, so that
     * list must be built before this adapter is set.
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
}
