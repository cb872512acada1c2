/*
 * Fragment that lists course outline entries as rows stacked in a LinearLayout and passes row taps
 * on to a listener set by the host. setData must be called before the view is built, because
 * buildContentView reads tabItems once to create the rows, and a later setData does not redraw
 * them.
 */
package com.dalberix.dxw.course;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.course.adapter.CourseTabAdapter;
import com.dalberix.dxw.course.bean.CourseTabItem;

import java.util.List;

public class FragmentCourseOutline extends BaseFragment {

    @BindView(R.id.ll_course_outline)
    LinearLayout llCourseOutline;

    private Event eventListener;
    private List<CourseTabItem> tabItems;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_course_outline;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // Clears earlier rows so that rebuilding the view does not duplicate them.
        llCourseOutline.removeAllViews();
        CourseTabAdapter adapter = new CourseTabAdapter(getContext(), tabItems);
        // The listener field is read at click time, so a listener set after the view is built
        // still receives taps; when none is set, taps are ignored.
        adapter.setmEventListener(new CourseTabAdapter.Event() {
            @Override
            public void onItemClick(CourseTabItem item) {
                if (eventListener != null) {
                    eventListener.onCourseItemClick(item);
                }
            }
        });

        // The adapter serves only as a row factory without a ListView, so every row is created at
        // once; getView gets no recycled view and no parent.
        for (int i = 0; i < adapter.getCount(); i++) {
            View convertView = adapter.getView(i, null, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llCourseOutline.addView(convertView, layoutParams);
        }
    }


    public void setData(List<CourseTabItem> tabItems) {
        this.tabItems = tabItems;
    }

    public interface Event {
        void onCourseItemClick(CourseTabItem item);
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }
}
