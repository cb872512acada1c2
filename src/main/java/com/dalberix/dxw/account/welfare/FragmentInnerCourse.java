/*
 * Feeds the train section of NewUserWelfareData into a course list for
 * FragmentNewUserWelfareBaseTab. The adapter is built and wired on the first call and only
 * refreshed afterwards, and the item count is reported separately. A row tap and the subscribe
 * action both route through ActivitySwitchCenter with the item's param.
 */
package com.dalberix.dxw.account.welfare;

import android.view.View;

import com.dalberix.dxw.account.welfare.bean.NewUserWelfareData;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.course.adapter.CourseListAdapter;
import com.dalberix.dxw.course.bean.CourseListItem;
import com.dalberix.library.bean.ListData;

import java.util.List;

public class FragmentInnerCourse extends FragmentNewUserWelfareBaseTab<CourseListAdapter> {
    @Override
    protected CourseListAdapter getAdapter(CourseListAdapter adapter, NewUserWelfareData data) {
        ListData train = data.train;
        List list = train == null ? null : train.list;
        // Listeners are attached only when the adapter is created, so a reused adapter keeps the
        // ones set on its first build. A null section or list is passed on as null.
        if (adapter == null) {
            adapter = new CourseListAdapter(getContext(), list);
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<CourseListItem>() {
                @Override
                public void onItemClick(View view, int position, CourseListItem data) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });
            adapter.setmEventListener(new CourseListAdapter.Event() {
                @Override
                public void onSubscribe(CourseListItem item) {
                    ActivitySwitchCenter.switchByParam(item.param);
                }
            });

        } else {
            adapter.refreshData(list);
        }
        return adapter;
    }

    @Override
    protected int getDataListSize(NewUserWelfareData data) {
        // Returns 0 when either the section or its list is null.
        List list = data.train == null ? null : data.train.list;
        return list == null ? 0 : list.size();
    }
}
