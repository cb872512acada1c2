/*
 * A container fragment that holds five search tabs in a ViewPager linked to a TabLayout and passes
 * each search key to one tab at a time. searchByKey updates mSearchKey and searches the visible
 * tab; selecting another tab makes that tab search with the latest key. Child events go through
 * ParentEventListener: item clicks go to mEventListener, and "view more" selects the tab found in
 * tabIndexByType.
 */
package com.dalberix.dxw.search.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.interfaces.BaseTabSelectListener;
import com.dalberix.dxw.stock.bean.SearchCommonItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FragmentSearchTabParent extends BaseFragment {
    public interface Event
    {
        void onItemClick(SearchCommonItem item);
    }

    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Index order matches the order of tabFragments and the indexes in tabIndexByType.
     */
    private String[] tabTitles = new String[]{"综合", "股票", "板块", "话题", "事件"};
    /**
     * Maps a child's onViewMore type to a tab index; only "stock", "bk", "topic" and "event" are
     * entered, and index 0 has no type.
     */
    private Map<String, Integer> tabIndexByType = new HashMap<>();

    private List<FragmentSearchTabContent> tabFragments;

    protected Event mEventListener;
    protected String mSearchKey;


    public FragmentSearchTabParent() {
        tabIndexByType.put("stock", 1);
        tabIndexByType.put("bk", 2);
        tabIndexByType.put("topic", 3);
        tabIndexByType.put("event", 4);
        tabFragments = new ArrayList<>();
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        // Added in title order; each tab gets the same arguments Bundle and a listener that
        // forwards to this fragment.
        tabFragments.add(new FragmentSearchTabAll());
        tabFragments.add(new FragmentSearchTabStock());
        tabFragments.add(new FragmentSearchTabBk());
        tabFragments.add(new FragmentSearchTabTopic());
        tabFragments.add(new FragmentSearchTabEvent());
        for (int i = 0; i < tabFragments.size(); i ++) {
            FragmentSearchTabContent fragment = tabFragments.get(i);
            fragment.setArguments(getArguments());
            fragment.setmEventListener(new ParentEventListener());
        }

        // Only the first tab, which is the first page shown, gets the key here; the others receive
        // it when they are selected.
        tabFragments.get(0).setmSearchKey(mSearchKey);
        // The limit of 10 is above the five pages, so the ViewPager keeps every tab's fragment
        // instead of recreating it on swipe.
        vpContent.setOffscreenPageLimit(10);
        vpContent.setAdapter(new SearchPagerAdapter(getChildFragmentManager()));
        tlTabs.setupWithViewPager(vpContent);
        tlTabs.addOnTabSelectedListener(new BaseTabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // searchByKey returns early when the tab already has this key, so switching back
                // to a tab does not send the request again.
                FragmentSearchTabContent fragment = tabFragments.get(tab.getPosition());
                fragment.searchByKey(mSearchKey);
            }
        });
        // With is_hide_tab set to "1", the tab strip is hidden and the pages are reached only by
        // swiping or by onViewMore.
        if ("1".equals(mPara.get("is_hide_tab"))) {
            tlTabs.setVisibility(View.GONE);
        }
    }



    @Override
    protected int setContentLayout() {
        return R.layout.fragment_stock_search_tab_parent;
    }

    @Override
    protected void initViewData() {

    }

    public void setmEventListener(Event mEventListener) {
        this.mEventListener = mEventListener;
    }

    public void setmSearchKey(String mSearchKey) {
        this.mSearchKey = mSearchKey;
    }

    /**
     * After init, only the visible tab searches now; the others catch up through the tab-selected
     * listener.
     */
    public void searchByKey(String key) {
        if (!isInited()) {
            setmSearchKey(key);
            return;
        }
        mSearchKey = key;
        tabFragments.get(vpContent.getCurrentItem()).searchByKey(mSearchKey);
    }


    private class ParentEventListener implements FragmentSearchTabContent.Event {

        @Override
        public void onItemClick(SearchCommonItem item) {
            if (mEventListener != null) {
                mEventListener.onItemClick(item);
            }
        }

        @Override
        public void onViewMore(String type) {
            // For example, "bk" gives 2, and selecting that tab fires the listener above, which
            // searches that tab.
            int index = tabIndexByType.get(type);
            tlTabs.getTabAt(index).select();
        }
    }

    /**
     * Returns the prebuilt fragments in tabFragments instead of creating new ones, with titles
     * taken from tabTitles.
     */
    private class SearchPagerAdapter extends FragmentPagerAdapter {
        public SearchPagerAdapter(@NonNull @NotNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


}
