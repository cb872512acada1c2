/*
 * Pager adapter for the market-watch page that builds one fragment per jump path when it is
 * created and serves them by index. Each path is first mapped to a page number, and the page
 * number picks the fragment class, which is created with the bundle at the same index. The titles,
 * bundles and jump paths are therefore read as parallel lists.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.index.FragmentSecurityIndex;
import com.dalberix.dxw.main.fragment4.view.FragmentBlock;
import com.dalberix.dxw.startmarket.singlestock.SingleStockFragment;
import com.dalberix.dxw.startmarket.ztkp.view.ZtkpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 看盘页适配器
 */

public class KanPanPagerAdapter extends FragmentPagerAdapter {

    private List<Bundle> bundleList;
    private List<String> titleList;
    private ArrayList<BaseFragment> fragmentList;

    public KanPanPagerAdapter(FragmentManager fm, List<Bundle> bundle, List<String> titles, List<String> jumpList) {
        super(fm);
        this.bundleList = bundle;
        this.titleList = titles;
        fragmentList = new ArrayList<>();
        // Fragments are created eagerly here, one per jump entry, each from bundle.get(i), so the
        // bundle list needs at least as many entries as jumpList.
        for(int i = 0; i < jumpList.size(); i++){
            String jump = jumpList.get(i);
            int page = -1;
            switch (jump){
                case "/kp/3":
                    page = 0;
                    break;
                case "/kp/1":
                    page = 1;
                    break;
                case "/kp/4":
                    page = 2;
                    break;
                case "/kp/0":
                    page = 3;
                    break;
                // An unknown path leaves page at -1, which falls through to the default branch
                // below. So both "/kp/0" and any unrecognised path produce a FragmentBlock.
                default:
                    break;
            }
            BaseFragment fragment = null;
            switch (page){
                case 0:
                    fragment = FragmentSecurityIndex.newInstance(bundle.get(i));
                    break;
                case 1:
                    fragment = ZtkpFragment.newInstance(bundle.get(i));
                    break;
                case 2:
                    fragment = SingleStockFragment.newInstance(bundle.get(i));
                    break;
                default:
                    fragment = FragmentBlock.newInstance(bundle.get(i));
                    break;
            }

            fragmentList.add(fragment);
        }
    }

    @Override
    public int getCount() {
        // The count follows bundleList, while the fragments were built per jump entry, so both
        // lists are expected to have the same length.
        return bundleList == null ? 0 : bundleList.size();
    }

    public ArrayList<BaseFragment> getFragmentList(){
        // Returns the adapter's own list, not a copy.
        return this.fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Titles are indexed in the same order as the pages.
        return titleList.get(i);
    }
}
