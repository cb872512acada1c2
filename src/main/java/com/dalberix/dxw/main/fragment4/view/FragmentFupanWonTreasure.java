/*
 * Hosts FragmentInnerWonTreasure in vg_container instead of keeping its own list, while loading
 * stays in this outer fragment. The inner fragment does not load on its own. Its reset refresh is
 * redirected through Event to this fragment's resetRefreshData. Each result's ztdb_list is then
 * pushed back in, with fillData or setInitData chosen by whether the inner fragment has been
 * initialised. Share adapter and layout manager are both null.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.homepage.wontreasure.FragmentWonTreasure;
import com.dalberix.dxw.main.fragment4.bean.FupanData;

import java.util.Map;

public class FragmentFupanWonTreasure extends FragmentFupanTabBase {

    private FragmentInnerWonTreasure treasureFragment;

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        treasureFragment = new FragmentInnerWonTreasure();
        treasureFragment.setmEventListener(new FragmentInnerWonTreasure.Event() {
            @Override
            public void onRefreshData() {
                resetRefreshData();
            }
        });
        loadFragment(treasureFragment, null, R.id.vg_container);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> map) {
        super.refreshExistedFragment(map);
        // Only the first call loads; once data exists, later calls do nothing beyond the base
        // behaviour.
        if (mData == null) {
            if (map != null) {
                mPara.putAll(map);
            }
            resetRefreshData();
        }
    }

    @Override
    protected void onGetResetRefreshData(FupanData data) {
        if (data == null) {
            return;
        }
        mData = data;
        // A null ztdb_list leaves the inner fragment's current content in place.
        if (mData.ztdb_list != null) {
            // Before the inner fragment is initialised, the data is handed over with setInitData
            // instead of being filled directly.
            if (treasureFragment.isInited()) {
                treasureFragment.fillData(mData.ztdb_list);
            } else {
                treasureFragment.setInitData(mData.ztdb_list);
            }
        }
    }

    @Override
    protected void onGetLoadMoreData(FupanData data) {
        // not use
    }

    @Override
    protected int getDataListSize(FupanData data) {
        return 0;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Forwards the end of the request to the inner fragment's refresh indicator.
        treasureFragment.finishRefresh();
    }

    public RecyclerView.Adapter getShareRecycleViewAdapter() {
        return null;
    }

    @Override
    protected String getTabKey() {
        return PARA_TYPE;
    }

    @Override
    public RecyclerView.LayoutManager getShareRecycleViewLayoutManager() {
        return null;
    }

    public static class FragmentInnerWonTreasure extends FragmentWonTreasure {
        public interface Event {
            void onRefreshData();
        }

        private Event listener;

        @Override
        protected boolean isAutoLoadData() {
            return false;
        }

        @Override
        public boolean isShowTitle() {
            return false;
        }

        public void setmEventListener(Event listener) {
            this.listener = listener;
        }

        @Override
        protected void resetRefreshData() {
            if (listener != null) {
                listener.onRefreshData();
            }
        }
    }
}
