/*
 * Fragment that lists playback videos from a LiveDataProvider's live data in a vertical
 * RecyclerView; tapping an item passes its param to ActivitySwitchCenter. Data reaches it through
 * onGetTopicData, or is already in mData when initViewData runs. Both paths replace the adapter's
 * list and scroll to the top. refreshExistedFragment merges new parameters into mPara before
 * resetRefreshData reloads.
 */
package com.dalberix.dxw.community.author;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.community.author.bean.LiveDataProvider;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.dxw.community.live.adapter.VPlayBackListAdapter;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FragmentAuthorInnerLive <T extends LiveDataProvider> extends BaseTopicFragment<T> {

    private VPlayBackListAdapter playBackAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected int getDataListSize(T data) {
        // Reports 0 whatever the data holds; this list has no paging, and onGetTopicMoreData does
        // nothing.
        return 0;
    }

    @Override
    protected void onGetTopicData(T data) {
        mData = data;
        // A null live payload leaves the current list on screen, while mData is still replaced.
        if (mData.getLiveData() != null) {
            playBackAdapter.refreshData(mData.getLiveData().list);
            rvList.scrollToPosition(0);
        }
    }

    @Override
    protected void onGetTopicMoreData(T data) {

    }

    @Override
    protected void initViewData() {
        // No data yet, so the list stays empty until onGetTopicData fills it.
        if (mData == null) {
            return;
        }
        if (mData.getLiveData() != null) {
            playBackAdapter.refreshData(mData.getLiveData().list);
            rvList.scrollToPosition(0);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_author_inner_live;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        // 10 dp converted to pixels for this screen, used as the top_decoration spacing.
        int height = ScreenUtils.dip2px(getContext(), 10);
        HashMap<String, Integer> decorationParams = new HashMap<>();
        decorationParams.put("top_decoration", height);
        rvList.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationParams));
        // Created with a null list, which refreshData later replaces. It must exist before
        // onGetTopicData or initViewData run, because both use it.
        playBackAdapter = new VPlayBackListAdapter(mContext, null);
        playBackAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<VideoItemBean>() {
            @Override
            public void onItemClick(View view, int position, VideoItemBean data) {
                ActivitySwitchCenter.switchByParam(data.param);
            }
        });
        rvList.setAdapter(playBackAdapter);
    }

    @Override
    protected Observable<ResBean<T>> getData() {
        return null;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> par) {
        // par may be null; only a non-null map is merged before the reload.
        super.refreshExistedFragment(par);
        if (par != null) {
            mPara.putAll(par);
        }
        resetRefreshData();
    }
}
