/*
 * Shows a vertical list of related courses using the shared course list adapter, recoloured for a
 * dark background, and forwards taps to an optional Event listener. Data passed to updateData is
 * kept even before the view exists and reaches the adapter through refreshData only after
 * initialisation; otherwise buildContentView picks up the stored list.
 */
package com.dalberix.dxw.community.live.course;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.course.adapter.CourseListNewAdapter;
import com.dalberix.dxw.course.bean.CourseItemNewBean;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

public class FragmentRelativeCourse extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Holds the latest list from updateData; it may still be null when the view is built.
     */
    private List<CourseItemNewBean> beans;
    private CourseListNewAdapter adapter;

    private Event listener;
    public void setmListener(Event listener){
        this.listener = listener;
    }
    public interface Event{
        public void onItemClick(CourseItemNewBean bean);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_base_rv_only;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager manager= new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(manager);
        // An anonymous subclass is used so the colour changes apply on top of whatever the base
        // adapter sets for each row.
        adapter = new CourseListNewAdapter(mContext, beans){
            @Override
            protected int getUnitColor() {
                // Overrides the base adapter's unit colour with white for this list.
                return ResUtils.getColorResource(R.color.pure_white);
            }

            @Override
            public void onBindViewHolder(CourseListNewAdapter.Holder vh, int position, CourseItemNewBean bean) {
                // The base binding runs first, and the text colours are set afterwards so they
                // replace the ones it applied.
                super.onBindViewHolder(vh, position, bean);
                vh.tvCourseTitle.setTextColor(ResUtils.getColorResource(R.color.pure_white));
                vh.tvTrainDesc.setTextColor(ResUtils.getColorResource(R.color.color_cccccc));
                vh.tvTrainTime.setTextColor(ResUtils.getColorResource(R.color.color_cccccc));
                vh.tvPriceType.setTextColor(ResUtils.getColorResource(R.color.pure_white));
                vh.tvPriceOrign.setTextColor(ResUtils.getColorResource(R.color.color_cccccc));
            }
        };
        adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<CourseItemNewBean>() {
            @Override
            public void onItemClick(View v, int position, CourseItemNewBean bean) {
                // With no listener registered, taps are ignored.
                if(listener != null){
                    listener.onItemClick(bean);
                }
            }
        });

        rvList.setAdapter(adapter);
    }

    @Override
    protected void initViewData() {
    }

    /**
     * Replaces the stored list on every call, so the adapter built later uses the most recent
     * data.
     */
    public void updateData(List<CourseItemNewBean> beans){
        this.beans = beans;
        // Skips the refresh while the adapter may not exist yet.
        if(!isInited()){
            return;
        }
        adapter.refreshData(this.beans);
    }
}
