/*
 * Builds two ViewPager pages, each a pull-to-refresh XScrollView wrapping a 50-row ListView, to
 * test a list nested inside a scroll view. When the list is touched, it tells its ancestors not to
 * intercept, so the list handles the drag itself. Pages are built once in buildContentView and
 * kept in pages; the pager adapter adds and removes them by position.
 */
package com.dalberix.dxw.test;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.xlistview.XScrollView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ListQiantaoActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Holds the page views by position; the adapter serves these same instances every time.
     */
    private List<View> pages = new ArrayList<>();

    @Override
    protected int setContentLayout() {
        return R.layout.activity_list_qiantao;
    }

    @Override
    protected void buildContentView() {
        for (int i = 0; i < 2; i++) {
            View pageView = View.inflate(getContext(), R.layout.layout_scroll_content, null);
            final XScrollView scrollView = pageView.findViewById(R.id.sv_parent);
            // Auto load, pull-to-load and pull-to-refresh are all switched on for each page.
            scrollView.setAutoLoadEnable(true);
            scrollView.setPullLoadEnable(true);
            scrollView.setPullRefreshEnable(true);

            View listContent = View.inflate(getContext(), R.layout.layout_list_content, null);
            ListView listView = listContent.findViewById(R.id.lv_list);
            // Each touch on the list, including the down event, tells the scroll view and its
            // ancestors, the pager among them, not to intercept the rest of the gesture. Returning
            // false leaves the list to handle the event normally.
            listView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

            List<String> list = new ArrayList<>();
            for (int j = 0; j < 50; j++) {
                // Rows are the numbers 0 to 49 as text.
                list.add(j + "");
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.adapter_text_item, R.id.tv_text, list);
            listView.setAdapter(adapter);

            // The cast requires the root of layout_list_content to be a ViewGroup.
            scrollView.setContentView((ViewGroup) listContent);

            pages.add(pageView);
        }

        vpContent.setAdapter(new ContentPagerAdapter());
    }

    class ContentPagerAdapter extends PagerAdapter {

        /**
         * Removes the view that instantiateItem added; the view stays in pages and is added again
         * when the page returns.
         */
        @Override
        public void destroyItem(@NonNull @NotNull ViewGroup container, int position, @NonNull @NotNull Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull @NotNull View view, @NonNull @NotNull Object object) {
            // This identity check works because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }

        @NonNull
        @NotNull
        @Override
        public Object instantiateItem(@NonNull @NotNull ViewGroup container, int position) {
            View view = pages.get(position);
            container.addView(view);
            return view;
        }
    }
}
