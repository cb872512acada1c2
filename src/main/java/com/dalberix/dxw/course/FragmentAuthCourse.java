/*
 * Fragment that shows a vertical list of CourseItemNewBean rows, which callers supply through
 * updateData. buildContentView creates the adapter, so it must run before updateData, which
 * forwards to that adapter. Tapping a row hands the item's param to ActivitySwitchCenter.
 * Subclasses can override isShowAuthorName to reveal the author line on each row.
 */
package com.dalberix.dxw.course;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.view.recycleview.DefaultVerticalListDecoration;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.dxw.course.adapter.CourseListNewAdapter;
import com.dalberix.dxw.course.bean.CourseItemNewBean;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentAuthCourse<T> extends BaseTopicFragment<T> {

    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    private CourseListNewAdapter adapter;
    private List<CourseItemNewBean> data;

    /**
     * Merges new parameters into mPara, keeping existing keys that the map does not contain, then
     * calls resetRefreshData; when params is null it only resets.
     */
    @Override
    public void refreshExistedFragment(Map<String, String> params) {
        super.refreshExistedFragment(params);
        if (params != null) {
            mPara.putAll(params);
        }
        resetRefreshData();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_course_new;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvCourse.setLayoutManager(linearLayoutManager);
        rvCourse.addItemDecoration(new DefaultVerticalListDecoration(getContext()));
        // The anonymous subclass adds a per-row visibility rule on top of the normal binding; data
        // may still be null here if updateData has not been called yet.
        adapter = new CourseListNewAdapter(mContext, data) {
            @Override
            public void onBindViewHolder(Holder holder, int position, CourseItemNewBean item) {
                super.onBindViewHolder(holder, position, item);
                // Evaluated on every bind; GONE also removes the author view's space from the row.
                holder.tvCourseAuthor.setVisibility(isShowAuthorName() ? View.VISIBLE : View.GONE);
            }
        };

        adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<CourseItemNewBean>() {
            @Override
            public void onItemClick(View view, int position, CourseItemNewBean item) {
                // The item's param alone decides where the tap leads.
                ActivitySwitchCenter.switchByParam(item.param);
            }
        });
        rvCourse.setAdapter(adapter);
    }

    /**
     * Hook for subclasses; this default hides the author on every row.
     */
    protected boolean isShowAuthorName() {
        return false;
    }

    /**
     * Keeps the list and hands it to the adapter; this throws NullPointerException if called
     * before buildContentView has created the adapter.
     */
    public void updateData(List<CourseItemNewBean> data) {
        this.data = data;
        adapter.refreshData(data);
    }

    @Override
    protected Observable<ResBean<T>> getData() {
        return null;
    }

    @Override
    protected int getDataListSize(T t) {
        return 0;
    }

    @Override
    protected void onGetTopicData(T t) {

    }

    @Override
    protected void onGetTopicMoreData(T t) {

    }
}
