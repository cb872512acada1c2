/*
 * Shows a two-column staggered grid of live items beneath a video header that can be hidden, with
 * pull-to-refresh and load-more driven by SmartRefreshLayout. The first page arrives through
 * onGetTopicData, which builds the adapter chain LiveAdapter, then HeaderAndFooterWrapper, then
 * the RecyclerView once and reuses it afterwards. Later pages arrive through onGetTopicMoreData,
 * which appends them to mData.live_list. mData is shared by the header check, the item decoration
 * and paging, so it must be set before those run. onDataEnough and onDataNoMore toggle load-more,
 * and onFinishRequest ends both refresh animations.
 */
package com.dalberix.dxw.main.fragment1;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.listener.BaseSmartRefreshLayoutRefreshListener;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.dxw.course.adapter.HomeTeachAdapter;
import com.dalberix.dxw.main.fragment1.bean.HomeData;
import com.dalberix.dxw.main.fragment1.bean.LiveInfoItem;
import com.dalberix.dxw.main.fragment1.wrap.LiveContentWrap;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentHomeLive extends BaseTopicFragment<HomeData> {
    @BindView(R.id.sl_parent)
    public SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    HeaderAndFooterWrapper headerWrapper;
    private LiveContentWrap contentWrap;
    private LiveAdapter liveAdapter;

    @Override
    protected boolean supportPageCount() {
        return true;
    }

    @Override
    protected boolean isSupportRefreshOnRusume() {
        return false;
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_base_rv_list;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        contentWrap = new LiveContentWrap(getContext());
        contentWrap.setBottomLineHeight(ScreenUtils.dip2px(getContext(), 10));

        // Two spans, so getSpanIndex in the decoration below is 0 for the left column and 1 for
        // the right.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setBackgroundResource(R.color.at_bg_1);
        int decorationWidth = ScreenUtils.dip2px(mContext, 10);
        // Spacing example with a 10dp gap at density 3 (decorationWidth = 30px): left-column cells get left 30
        // and right 15, right-column cells get left 15 and right 30. This gives 30px at both
        // screen edges and 15 + 15 = 30px between the columns.
        HashMap para = new HashMap<>();
        para.put("bottom_decoration", decorationWidth);
        para.put("right_decoration", decorationWidth);
        rvContent.addItemDecoration(new RecyclerViewSpacesItemDecoration(para){
            @Override
            public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
                // Full-span cells get no side spacing and a bottom gap only when no video header
                // is shown; with the header they sit flush with zero bottom offset.
                if (layoutParams.isFullSpan()) {
                    outRect.bottom = isShowHeader() ? 0 : decorationWidth;
                    return;
                }
                // The base decoration runs first, and its left and right values are then
                // overwritten per column below.
                super.getItemOffsets(outRect, v, parent, state);
                if (layoutParams.getSpanIndex() == 0) {
                    outRect.right = decorationWidth / 2;
                    outRect.left = decorationWidth;
                } else {
                    // Sets right to decorationWidth first, then left to half of that.
                    outRect.left = (outRect.right = decorationWidth) / 2;
                }
            }
        });
        slParent.setEnableRefresh(true);
        slParent.setEnableLoadMore(true);
        slParent.setOnRefreshListener(new BaseSmartRefreshLayoutRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                resetRefreshData();
            }
        });
        slParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        // If data was delivered before the views existed, it is rendered now that the RecyclerView
        // is ready.
        if (mData != null) {
            fillData(mData);
        }
    }

    protected void scrollToTop() {
        if (rvContent == null) {
            return;
        }
        rvContent.scrollToPosition(0);
    }

    private boolean isShowHeader() {
        // The header is shown only when video_box and its data are both non-null.
        return mData != null && mData.video_box != null
                && mData.video_box.data != null;
    }

    @Override
    protected Observable<ResBean<HomeData>> getData() {
        return null;
    }

    @Override
    protected int getDataListSize(HomeData homeData) {
        // A null response or a null list both count as zero, so callers need no null checks of
        // their own.
        return homeData== null || homeData.live_list == null ? 0 : homeData.live_list.size();
    }

    @Override
    protected void onGetTopicData(HomeData homeData) {
        mData = homeData;

        // The adapter chain is built only on the first delivery; building it again would add the
        // header view a second time.
        if (liveAdapter == null) {
            // This subclass also notifies the header wrapper, so later justNotifyData calls update
            // the RecyclerView's real adapter.
            liveAdapter = new HeaderSyncLiveAdapter(this, getContext(), mData.live_list);
            liveAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LiveInfoItem>() {
                @Override
                public void onItemClick(View view, int position, LiveInfoItem data) {
                    ActivitySwitchCenter.switchByParam(data.param);
                    FragmentHomeLive.this.getContext().reportClickEvent("index_zhibo_video");
                }
            });
            headerWrapper = new HeaderAndFooterWrapper(liveAdapter);
            headerWrapper.addHeaderView(contentWrap.getItemView());
            rvContent.setAdapter(headerWrapper);
        } else {
            // Later pages reuse the existing adapters: new rows replace the old ones and the
            // header view stays in place.
            liveAdapter.refreshData(mData.live_list);
            liveAdapter.justNotifyData();
        }
        // The header visibility is recomputed on every delivery, so a response without video data
        // hides a header that an earlier response showed.
        if (isShowHeader()) {
            contentWrap.setContentVisible(true);
            contentWrap.setData(mData.video_box.data);
        } else {
            contentWrap.setContentVisible(false);
        }

        // After a fresh first page, the list returns to its top.
        scrollToTop();
    }

    @Override
    protected void onGetTopicMoreData(HomeData homeData) {
        // An empty or null page is ignored, which leaves the list and adapters untouched.
        if (getDataListSize(homeData) > 0) {
            // New rows are appended to the current list instead of replacing it.
            mData.live_list.addAll(homeData.live_list);
            liveAdapter.justNotifyData();
        }
    }

    @Override
    public void manualRefresh(Map<String, String> para) {
        super.manualRefresh(para);

        if (slParent == null) {
            return;
        }
        // A fragment that has views but is detached is skipped, because starting a refresh then is
        // not needed.
        if (!isAdded()) {
            return;
        }

        // Scrolling first means the refresh header is visible when autoRefresh starts it.
        rvContent.scrollToPosition(0);
        slParent.autoRefresh();
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();

        if (slParent == null) {
            return;
        }

        // Turns load-more back on after an earlier onDataNoMore turned it off.
        if (!slParent.isEnableLoadMore()) {
            slParent.setEnableLoadMore(true);
        }
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        if (slParent == null) {
            return;
        }

        if (slParent.isEnableLoadMore()) {
            slParent.setEnableLoadMore(false);
        }
    }

    @Override
    public void onStartRequst() {
    }

    @Override
    public void onFinishRequest() {
        // The in-flight flag and the "manual_refresh" marker are cleared, so the marker applies to
        // one request only.
        mIsNetRequsting = false;
        mPara.remove("manual_refresh");

        if (slParent == null) {
            return;
        }
        // Both animations are finished because the request could have been either a refresh or a
        // load-more.
        slParent.finishRefresh();
        slParent.finishLoadMore();
    }

    /**
     * An inner class, not a static one, so it can read the fragment's context; any subclass must
     * supply an outer instance.
     */
    class LiveAdapter extends HomeTeachAdapter {

        public LiveAdapter(Context context, List<LiveInfoItem> list) {
            super(context, list);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position, LiveInfoItem item) {
            super.onBindViewHolder(holder, position, item);
            if (holder instanceof Holder) {
                TextView tvTitle = holder.getTitleView();
                // Titles are capped at two lines with an ending ellipsis, and their height is
                // fixed at 45dp, so one-line and two-line titles take the same space.
                tvTitle.setMaxLines(2);
                tvTitle.setEllipsize(TextUtils.TruncateAt.END);

                ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();
                layoutParams.height = ScreenUtils.dip2px(FragmentHomeLive.this.getContext(), 45);
            }
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);

        if (para != null) {
            // The incoming parameters are merged into mPara before the reload, so that reload uses
            // them.
            mPara.putAll(para);
        }
        resetRefreshData();
    }
}
