/*
 * Shows the video items the host page passes in through setData, in a vertical RecyclerView. The
 * host registers an Event listener to learn which item was tapped, and the tap then opens that
 * item's param. Data may arrive before or after the view is built: buildContentView creates the
 * adapter from whatever list is stored at that moment, and later setData calls refresh that
 * adapter.
 */
package com.dalberix.dxw.community.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.community.live.adapter.VPlayBackListAdapter;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 回看 tab of the live page: the room's earlier videos. Tapping one opens it and tells the page,
 * which pauses its own player.
 */
public class FragmentVPlayList<T extends VideoItemBean> extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<T> mData;
    private VPlayBackListAdapter<T> adapter;
    private Event mEventListener;

    public interface Event {
        void onItemSelect(VideoItemBean item);
    }

    /**
     * May be called before the view exists; the list is then shown when the view is built.
     */
    public void setData(List<T> data) {
        this.mData = data;
        if (adapter != null) {
            adapter.refreshData(mData);
        }
    }

    public void setmEventListener(Event eventListener) {
        this.mEventListener = eventListener;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_v_play_list;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        HashMap<String, Integer> decorationParams = new HashMap<>();
        // The decoration reads its spacing from this map by key. The 10dp value is turned into
        // pixels for the screen density, for example 30px at density 3.
        decorationParams.put("top_decoration", ScreenUtils.dip2px(getContext(), 10));
        rvList.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationParams));
        // mData is still null here if setData has not been called yet; a later setData hands the
        // list to refreshData.
        adapter = new VPlayBackListAdapter<>(mContext, mData);
        adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<T>() {
            @Override
            public void onItemClick(View view, int position, T item) {
                // The listener is optional, and the item is opened whether or not the host
                // listens.
                if (mEventListener != null) {
                    mEventListener.onItemSelect(item);
                }
                ActivitySwitchCenter.switchByParam(item.param);
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initViewData() {
    }
}
