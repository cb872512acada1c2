/*
 * Supplies the detail screen's two tab fragments, each built from the same extras bundle, with
 * titles taken from the array passed in.
 */
package com.dalberix.dxw.lhb.salesdepartdetails;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 营业部详情的viewpager
 */

public class SalesDepartDetailPagerAdapter extends FragmentPagerAdapter {

    private Bundle params;
    private String[] titles;

    public SalesDepartDetailPagerAdapter(FragmentManager fm, Bundle params, String[] titles) {
        super(fm);
        this.params = params;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Fixed at 2, so titles must hold at least two entries.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = OperateHistoryFragment.newInstance(params);
                break;
            case 1:
                fragment = SalesDepartInfoFragment.newInstance(params);
                break;
            default:
                // Any other position falls back to the history fragment, so getItem never returns
                // null.
                fragment = OperateHistoryFragment.newInstance(params);
                break;
        }
        return fragment;
    }
}
