/*
 * Shows a course outline as a vertical list and handles taps on its entries. Data arrives through
 * updateData and may come before or after the view is built: it is always stored, and it is pushed
 * to the adapter only once the fragment is initialised. A tap either opens a destination from the
 * item's param or, in play mode, marks the tapped item as the only playing one and reports it to
 * the registered Event listener.
 */
package com.dalberix.dxw.community.live.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.community.live.course.bean.LiveCourseOutlineItem;
import com.dalberix.dxw.course.adapter.CourseOutlineAdapter;

import java.util.List;

public class FragmentCourseOutLine extends BaseFragment{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private OutlineAdapter adapter;
    private List<LiveCourseOutlineItem> items;
    /**
     * Chooses the tap behaviour: true routes by the item's param, false treats the list as a
     * playlist.
     */
    private boolean jumpByParam;

    /**
     * Optional; when null, play-mode taps still update the selection but notify no one.
     */
    private Event listener;
    public void setmListener(Event listener){
        this.listener = listener;
    }
    public interface Event{
        public void onItemClick(LiveCourseOutlineItem item);
    }

    private class OutlineAdapter extends CourseOutlineAdapter<LiveCourseOutlineItem, CourseOutlineAdapter.Holder> {
        public OutlineAdapter(Context context, List<LiveCourseOutlineItem> list) {
            super(context, list);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_base_rv_only;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager manager= new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(manager);
        // Built from whatever items holds at this point, which is null if updateData has not yet
        // been called; later data reaches the adapter through refreshData.
        adapter = new OutlineAdapter(mContext, items);
        adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LiveCourseOutlineItem>() {
            @Override
            public void onItemClick(View v, int position, LiveCourseOutlineItem bean) {
                if(jumpByParam){
                    // In this mode the play flags are left untouched and no listener is called.
                    ActivitySwitchCenter.switchByParam(bean.param);
                }else {
                    //同一个
                    if(bean.isPlay()){
                        return;
                    }
                    // Clearing every flag before setting the tapped one keeps at most one item
                    // marked as playing, for example tapping the third of three entries leaves
                    // flags 0, 0, 1.
                    for(LiveCourseOutlineItem tmp: items){
                        tmp.is_play = 0;
                    }
                    bean.is_play = 1;
                    adapter.notifyDataSetChanged();
                    if(listener != null){
                        listener.onItemClick(bean);
                    }
                }

            }
        });

        rvList.setAdapter(adapter);
    }

    @Override
    protected void initViewData() {
    }

    /**
     * Safe to call before the view exists because it skips the refresh while the adapter is still
     * null.
     */
    protected void notifyDataSetChange(){
        if(adapter!= null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both the list and the mode are stored first, so a call made before the view is built still
     * takes effect when buildContentView runs.
     */
    public void updateData(List<LiveCourseOutlineItem> beans, boolean jumpByParam){
        this.items = beans;
        this.jumpByParam = jumpByParam;
        // Before initialisation the adapter may not exist yet, so returning early avoids touching
        // it.
        if(!isInited()){
            return;
        }
        adapter.refreshData(this.items);
    }

}
