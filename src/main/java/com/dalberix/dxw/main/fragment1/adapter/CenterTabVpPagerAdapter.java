/*
 * Pages a fixed list of prebuilt views in a ViewPager, adding a view to the container when its
 * page is needed and removing it when the page is destroyed. Each view is its own page key, so
 * isViewFromObject compares by identity.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CenterTabVpPagerAdapter extends PagerAdapter {

    private List<View> views;

    public CenterTabVpPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
