/*
 * Shows course case items as a plain list. A reset refresh builds a new adapter over the received
 * list, a load-more appends into that same list and refreshes the adapter, and tapping an item
 * switches screens using that item's param.
 */
package com.dalberix.dxw.course.wrap;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.course.adapter.CourseCaseAdapter;
import com.dalberix.dxw.course.bean.CourseCaseItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CourseCaseWrap extends CourseBaseWrap<List<CourseCaseItem>> {
    protected CourseCaseAdapter mAdapter;

    public CourseCaseWrap(Context context, DataProvider dataProvider) {
        super(context, dataProvider);
    }

    @Override
    protected RecyclerView getRecycleView() {
        // Called from the super constructor after getContentView, so mItemView is already inflated
        // here.
        return mItemView.findViewById(R.id.rv_list_case);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayoutParent() {
        return mItemView.findViewById(R.id.sl_parent_case);
    }

    @Override
    protected View getContentView() {
        return View.inflate(mContext, R.layout.layout_smart_recycle_content_course_case, null);
    }

    @Override
    protected int getDataListSize(List<CourseCaseItem> data) {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onGetLoadMoreData(List<CourseCaseItem> data) {
        if (data == null) {
            return;
        }
        // Needs an earlier reset refresh that gave a non-null list, because items are appended
        // into that list object.
        mData.addAll(data);
        mAdapter.refreshData(mData);
    }

    @Override
    public void onGetResetRefreshData(List<CourseCaseItem> data) {
        mData = data;
        // Each refresh replaces the adapter, so item state held by the old adapter is dropped.
        mAdapter = new CourseCaseAdapter(mContext, mData);
        mAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<CourseCaseItem>() {
            @Override
            public void onItemClick(View view, int position, CourseCaseItem data) {
                ActivitySwitchCenter.switchByParam(data.param);
            }
        });
        recycleView.setAdapter(mAdapter);
    }
}
