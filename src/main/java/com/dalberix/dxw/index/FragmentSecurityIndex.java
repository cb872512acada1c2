/*
 * Shows security index groups in a RecyclerView inside a pull-to-refresh layout. reqData calls
 * HttpHelper.getIndexListData with the merged parameters, and a successful response fills
 * IndexGroupAdapter. A positive refresh_time then posts refreshTask to request again after that
 * many seconds, which keeps a polling chain going. initViewData and refreshExistedFragment post
 * the task through AutoRefreshUtils, onExitFragment removes it, and pull-to-refresh calls reqData
 * directly.
 */
package com.dalberix.dxw.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.AutoRefreshUtils;
import com.dalberix.dxw.common.listener.BaseSmartRefreshLayoutRefreshListener;
import com.dalberix.dxw.index.adapter.IndexGroupAdapter;
import com.dalberix.dxw.index.bean.IndexListData;
import com.dalberix.library.bean.ResBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class FragmentSecurityIndex extends BaseFragment {
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;

    @BindView(R.id.rv_index)
    RecyclerView rvIndex;

    private IndexGroupAdapter indexAdapter;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment.
     */
    private Handler refreshHandler = new Handler();

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // If this check fails, nothing is requested and no further refresh is scheduled. A
            // later post from initViewData or refreshExistedFragment restarts the chain.
            if (isFragmentUIVisibleState() && isForeground()) {
                reqData();
            }
        }
    };

    private void showIndexData(IndexListData indexListData) {
        // A null payload leaves the list unchanged and schedules no further refresh.
        if (indexListData == null) return;

        indexAdapter.refreshData(indexListData.group_list);

        //按返回的间隔(秒)自动刷新
        if (indexListData.refresh_time > 0) {
            AutoRefreshUtils.postRequest(getContext(), refreshHandler, refreshTask,
                    indexListData.refresh_time * 1000);
        }
    }

    public static FragmentSecurityIndex newInstance(Bundle params) {
        FragmentSecurityIndex fragment = new FragmentSecurityIndex();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    private void reqData() {
        // mPara carries the argument parameters merged in buildContentView.
        HttpHelper.getInstance().getIndexListData(mPara, new BaseSubscriber<ResBean<IndexListData>>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                // slParent becomes null once the view binding is unbound, so it is checked before
                // the refresh is finished.
                if (null != slParent) {
                    slParent.finishRefresh();
                }
            }

            @Override
            public void onSuccess(ResBean<IndexListData> data) {
                // An unsuccessful response shows its message and neither updates the list nor
                // reschedules, so polling pauses until the task is posted again.
                if (data.isSuccess()) {
                    showIndexData(data.getData());
                } else {
                    showBlankToast(data.getMsg());
                }
            }
        });
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        Map<String, String> params = getTransMapFromArgument(getArguments());
        mergePara(params);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIndex.setLayoutManager(layoutManager);
        HashMap<String, Integer> spaceMaps = new HashMap<>();
        // 15 is passed under the bottom_decoration key; RecyclerViewSpacesItemDecoration decides
        // how it is applied.
        spaceMaps.put("bottom_decoration", 15);
        RecyclerViewSpacesItemDecoration spacesItemDecoration = new RecyclerViewSpacesItemDecoration(spaceMaps);
        rvIndex.addItemDecoration(spacesItemDecoration);

        // Starts with null data; rows appear once showIndexData calls refreshData.
        indexAdapter = new IndexGroupAdapter(mContext, null);
        rvIndex.setAdapter(indexAdapter);

        // Load-more is disabled, so only the pull-down gesture triggers reqData.
        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new BaseSmartRefreshLayoutRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                reqData();
            }
        });
    }

    @Override
    protected void initViewData() {
        // This overload takes two boolean flags instead of the millisecond delay used in
        // showIndexData.
        AutoRefreshUtils.postRequest(getContext(), refreshHandler, refreshTask, true, true);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_security_index;
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Removes any pending refreshTask from refreshHandler.
        AutoRefreshUtils.removeRequst(refreshHandler, refreshTask);
    }

    @Override
    public String getPVUrl() {
        return "/kp/3";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> map) {
        super.refreshExistedFragment(map);
        AutoRefreshUtils.postRequest(getContext(), refreshHandler, refreshTask, true, true);
    }
}
