/*
 * Supplies one BangPaiFragment per argument Bundle, in list order, so the page count equals the
 * list size and a null list yields no pages at all.
 */
package com.dalberix.dxw.lhb.bangpai;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BangPaiFragPagerAdapter extends FragmentPagerAdapter {
    private List<Bundle> argsList;

    public BangPaiFragPagerAdapter(FragmentManager fm, List<Bundle> argsList) {
        super(fm);
        this.argsList = argsList;
    }

    @Override
    public int getCount() {
        return argsList == null ? 0 : argsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return BangPaiFragment.newInstance(argsList.get(position));
    }

}
