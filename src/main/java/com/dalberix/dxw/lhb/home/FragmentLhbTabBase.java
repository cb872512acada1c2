/*
 * Base for a tab: it binds a floating-header slot, a SmartRefreshLayout and a RecyclerView, and
 * hands layout choices to subclasses. On each reset response it stores and processes the data,
 * then either creates the first adapter or calls updateAdpterData; after 50 ms it calls
 * updateAdpterData once more if still attached. Pull-to-refresh and refreshExistedFragment both
 * reload with the shared params, and getShareBitmap renders the list with subclass-provided size
 * and layout manager.
 */
package com.dalberix.dxw.lhb.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.lhb.home.bean.ResLhbBean;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

public abstract class FragmentLhbTabBase extends BasePaperChildFragment<ResLhbBean> {

    @BindView(R.id.vg_float_header)
    FrameLayout vgFloatHeader;

    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Handler() with no argument is bound to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();

    protected abstract RecyclerView.Adapter getAdpter(final ResLhbBean mData);

    public abstract int getShareListHeight();

    public abstract int getShareListWidth();

    @Override
    protected String getTabKey() {
        return "tab";
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);

        rvContent.setHasFixedSize(true);
        // Only reset loads are used; onGetLoadMoreData ignores its input.
        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetRefreshData();
            }
        });
    }

    @Override
    protected int getDataListSize(ResLhbBean mData) {
        return mData.stock_list.getStockCount();
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        slParent.finishRefresh();
    }

    @Override
    protected void onGetResetRefreshData(ResLhbBean mData) {
        this.mData = mData;
        this.mData.process();
        if(contentAdapter == null){
            contentAdapter = getAdpter(this.mData);
            rvContent.setAdapter(contentAdapter);
        } else{
            updateAdpterData(this.mData);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isAdded()){
                    // 可能当前activity已经被销毁
                    return;
                }
                updateAdpterData(FragmentLhbTabBase.this.mData);
            }
        }, 50);
    }

    protected abstract void updateAdpterData( final ResLhbBean mData );

    /**
     * Keeps contentAdapter equal to what rvContent shows, since getShareBitmap renders from it.
     */
    protected void updateAdapter( RecyclerView.Adapter adapter ){
        contentAdapter = adapter;
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void onGetLoadMoreData(ResLhbBean data) {

    }

    protected abstract RecyclerView.LayoutManager getShareRecycleViewLayoutManager();

    /**
     * Needs a loaded response, since the subclass's size methods delegate to the current layout
     * strategy.
     */
    public Bitmap getShareBitmap(List<Bitmap> captureBmps, List<Bitmap> hideBmps) {
        // 用于截图的Bitmap
        Bitmap snapShootBitmap = ScreenShotUtils.shotRecycle(getContext(), captureBmps, hideBmps,
                getShareListWidth(), getShareListHeight(), contentAdapter, getShareRecycleViewLayoutManager());
        return snapShootBitmap;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> param) {
        super.refreshExistedFragment(param);
        // A null param map is skipped, but a reload always happens.
        if(param != null){
            mPara.putAll(param);
        }
        resetRefreshData();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_lhb_tab;
    }

    protected String getTabName(){
        return "";
    }

    /**
     * Null until the first response; that nullness decides between creating and updating the
     * adapter.
     */
    private RecyclerView.Adapter contentAdapter;
}
