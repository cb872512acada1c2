/*
 * Feeds a ViewPager a fixed list of page views that are already built, and a null list means no
 * pages. instantiateItem adds the view at a position to the container and returns that same view
 * as the page key. So isViewFromObject is a plain identity check, and destroyItem removes the view
 * by its position.
 */
package com.dalberix.dxw.uc.start;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private Context context;
    private List<View> pages;

    public GuidePagerAdapter(Context context, List<View> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return  pages.get(position);
    }
}
