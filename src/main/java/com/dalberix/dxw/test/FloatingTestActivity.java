/*
 * Sample screen with a collapsing toolbar and tabs above a list. buildContentView finds the views
 * by id, sets the toolbar titles and colors, and fixes the tab mode. It then fills a ListView with
 * twenty generated labels through an inner adapter. initViewData does nothing here.
 */
package com.dalberix.dxw.test;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FloatingTestActivity extends BaseActivity {
    CollapsingToolbarLayout collapsingToolbar;
    TabLayout tabLayout;
    AppBarLayout appBar;
    ListView listView;
    List<String> foodNames;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_floating_test;
    }

    @Override
    protected void buildContentView() {
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        appBar = (AppBarLayout) findViewById(R.id.appbar);

        setTitle("返回");
        // The expanded title is drawn invisible while the collapsed title is white, so the title
        // appears only once the toolbar has collapsed.
        collapsingToolbar.setTitle("返回");
        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00ffffff"));//透明
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);//白色
        // Fixed mode spreads the tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Despite its name, the layout must hold a ListView under this id, since the result is
        // cast to ListView.
        listView = (ListView)findViewById(R.id.mRecyclerView);
        foodNames = new ArrayList<>();
        // Produces labels with the same prefix followed by 0 to 19.
        for (int i = 0; i < 20; i++) {
            foodNames.add("美食" + i);
        }
        listView.setAdapter(new FoodAdapter());
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Builds a fresh fixed-height TextView for every row without reusing convertView. getItem
     * returns null and getItemId returns 0 for every row, so the list depends only on getCount and
     * getView.
     */
    private class FoodAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return foodNames.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final TextView textView = new TextView(getContext());
            // Each row fills the list's width and is 100 pixels tall.
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            textView.setText(foodNames.get(position));
            return textView;
        }
    }
}
