/*
 * Shows a community topic feed in a pull-to-refresh RecyclerView, with a header built from each
 * loaded page: sub-tabs, a coupon banner, a join banner, the items in data.top and a text_cycle
 * strip. Data arrives through the base-class callbacks onGetTopicData and onGetTopicMoreData,
 * which create or refresh the TopicAdapter; the adapter's header container is cleared and refilled
 * on every full load. Pull-to-refresh, load-more and tab clicks feed back into the base request
 * flow through resetRefreshData, loadMoreData and the shared mPara parameter map. Scroll state and
 * lifecycle events are forwarded to the adapter so it can react to scrolling and to page
 * visibility.
 */
package com.dalberix.dxw.community.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.common.listener.BaseSmartRefreshLayoutLoadMoreListener;
import com.dalberix.dxw.common.listener.BaseSmartRefreshLayoutRefreshListener;
import com.dalberix.dxw.community.bean.CommentDetailInfo;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.adapter.TopicAdapter;
import com.dalberix.dxw.community.common.bean.BaseTopicListData;
import com.dalberix.dxw.community.common.bean.CommentReturnData;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.community.common.constant.NetParam;
import com.dalberix.dxw.community.common.listener.SimpleTopicEventListener;
import com.dalberix.dxw.community.common.wrap.ResultExpressWrap;
import com.dalberix.dxw.community.home.adapter.TopicTopAdapter;
import com.dalberix.dxw.coupon.wrap.CouponBannerWrap;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.socks.library.KLog;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Data is the page payload; its list, type_list, coupon, subscribe_notice, top and text_cycle
 * fields drive the list and the header.
 */
public class FragmentCommunityContent<Data extends BaseTopicListData> extends BaseTopicFragment<Data> {

    @BindView(R.id.sl_parent)
    public SmartRefreshLayout slParent;
    @BindView(R.id.rv_topic)
    public RecyclerView rvTopic;

    @BindView(R.id.sl_footer)
    ClassicsFooter slFooter;

    /**
     * Created on the first full load in updateTopicAdapter and reused afterwards. It stays null
     * until then, so every scroll and lifecycle hook checks it first.
     */
    private TopicAdapter topicAdapter;

    /**
     * Key in mPara under which buildEventType stores the comma-joined values of the selected
     * sub-tabs.
     */
    public static final String KeyEventType = "event_type";
    /**
     * Created in the constructor on the constructing thread's looper; it delays the adapter's
     * scroll-end call after a fresh load.
     */
    private Handler handler;
    /**
     * Last scroll state reported by rvTopic. 0 is SCROLL_STATE_IDLE, which onOffsetScroll uses to
     * ignore outside offset changes while the list is at rest.
     */
    private int scrollState = 0;
    /**
     * Built once in fillHeader and kept across reloads; it is shown or hidden depending on whether
     * the page carries text_cycle.
     */
    protected ResultExpressWrap mExpressWrap;

    /**
     * The three header wrappers are created lazily on first need and reused on every later header
     * rebuild.
     */
    private BannerWrap bannerWrap;
    private SubTabWrap subTabWrap;

    private CouponBannerWrap couponBanner;

    public FragmentCommunityContent() {
        handler = new Handler();
    }


    @Override
    protected Observable<ResBean<Data>> getData() {
        return null;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_community_content;
    }

    /**
     * 构建content视图
     *
     * @param rootView
     * @param savedInstanceState
     */
    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        llManager.setOrientation(RecyclerView.VERTICAL);
        rvTopic.setLayoutManager(llManager);

        // Each scroll delta is passed to the adapter through onScroll, and reaching idle triggers
        // onScrollEnd. The latest state is kept for onOffsetScroll.
        rvTopic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KLog.i("state:"+newState);
                scrollState = newState;
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollEnd();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                KLog.i("");
                onScroll();
            }
        });

        slParent.setEnableRefresh(true);
        // Pull-to-refresh restarts loading from the first page through resetRefreshData, which
        // also clears the adapter's video.
        slParent.setOnRefreshListener(new BaseSmartRefreshLayoutRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                resetRefreshData();

            }
        });

        slParent.setEnableAutoLoadMore(true);
        slParent.setOnLoadMoreListener(new BaseSmartRefreshLayoutLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadMoreData();
            }
        });

        // A page that was already loaded before the views existed is handed to fillData once the
        // list is set up.
        if(mData != null) {
            fillData(mData);
        }
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected boolean isAutoLoadData() {
        // Reports false to the base class; loading here is started by the refresh paths below.
        return false;
    }

    @Override
    protected int getDataListSize(Data data) {
        // Counts the items of a page, treating a null page or a null list as 0.
        return data == null || data.list == null ? 0 : data.list.size();
    }

    @Override
    protected void onDataNoMore() {
        if(slParent == null) {
            return;
        }

        // Stops further load-more calls once the base class reports no more pages; onStartRequst
        // turns load-more back on for the next request.
        slParent.setEnableLoadMore(false);
    }

    @Override
    protected void onGetTopicData(Data data) {
        // mData must be replaced before the adapter update, because updateTopicAdapter and
        // fillHeader read mData rather than the argument.
        mData = data;
        try {
            updateTopicAdapter();
            scrollToTop();
            // The adapter's scroll-end handling runs 80 ms after the jump to the top, posted on
            // the handler, so it follows this load instead of waiting for a user scroll to reach
            // idle.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    topicAdapter.onScrollEnd();
                }
            }, 80);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onGetTopicMoreData(Data data) {
        // Appends the next page to the current list and passes the whole list to the adapter. A
        // null page or null list is ignored. mData must already hold an earlier full load.
        if(data != null && data.list != null) {
            mData.list.addAll(data.list);
            topicAdapter.refreshData(mData.list);
        }
    }


    @Override
    public void onStartRequst() {
        if(slParent == null) {
            return;
        }

        // Turns load-more back on at the start of each request, undoing onDataNoMore.
        slParent.setEnableLoadMore(true);
    }

    @Override
    public void onFinishRequest() {
        // The in-flight flag is cleared before anything else, so it is reset even when the views
        // are gone. manual_refresh is removed after every request, so it applies to one request
        // only.
        mIsNetRequsting = false;
        try {
            mPara.remove("manual_refresh");
            if(slParent == null) {
                return;
            }

            // Both indicators are stopped because this single callback ends refresh and load-more
            // requests alike.
            slParent.finishLoadMore();
            slParent.finishRefresh();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On first use, creates the adapter and sets its mode, collect flag, header and item event
     * listener. On later loads, passes the new list to the existing adapter and rebuilds the
     * header; the listener and modes set at creation stay in place.
     */
    private void updateTopicAdapter() {
        if(topicAdapter == null) {
            topicAdapter = getTopicAdapter(mData);
            topicAdapter.setIsIndexMode(mIsSmallMode);
            topicAdapter.setmIsShowCollect(isItemShowCollect());
            // fillHeader reads the adapter's header container, so it runs only after topicAdapter
            // is assigned.
            fillHeader(mData);

            topicAdapter.setTopicListener(new SimpleTopicEventListener() {
                @Override
                public void onDeleteComment(final TopicItemCompactData item, CommentDetailInfo detailInfo, final int position, final OperateListener operateListener) {
                    OperateListener deleteListener = new OperateListener<ResBean<CommentReturnData>>() {

                        @Override
                        public void onSuccess(ResBean<CommentReturnData> result) {
                            // On success, the returned comment data replaces the item's comment
                            // and only that row is redrawn.
                            if(result != null && result.isSuccess() && result.getData()!=null) {
                                item.comment = result.getData().comment;
                                FragmentCommunityContent.this.topicAdapter.notifyItemChanged(position);
                            }
                            showBlankToast("删除成功");
                        }

                        @Override
                        public void onError(String err) {

                        }
                    };
                    deleteComment(item, detailInfo, true, deleteListener);
                }

                @Override
                public void onDeleteTopic(final TopicItemCompactData itemData, int position, OperateListener deleteListener) {
                    // After a topic is deleted, the whole feed is reloaded through the event
                    // listener with the current parameters instead of the row being removed
                    // locally.
                    deleteTopic(itemData, new OperateListener() {
                        @Override
                        public void onSuccess(Object result) {
                            if(mEventListener != null) {
                                mEventListener.onRefresh(mPara);
                            }
                        }

                        @Override
                        public void onError(String err) {

                        }
                    });
                }

                @Override
                public void onStartComment(final TopicItemCompactData entity, CommentDetailInfo detailInfo, final int position, OperateListener listener) {
                    OperateListener commentListener = new OperateListener<ResBean<CommentReturnData>>() {
                        @Override
                        public void onSuccess(ResBean<CommentReturnData> result) {
                            if(result == null) {
                                return;
                            }

                            // Same pattern as comment deletion: the returned comment replaces the
                            // item's comment and the row at position is redrawn; a null result is
                            // ignored.
                            if(result.isSuccess() && result.getData() != null) {
                                entity.comment = result.getData().comment;
                                FragmentCommunityContent.this.topicAdapter.notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onError(String err) {

                        }
                    };
                    openCommentDialog(entity, detailInfo, true, commentListener);
                }

                @Override
                public void onTopicLike(final TopicItemCompactData itemData,
                                        boolean curLikeState,
                                        int position,
                                        OperateListener listener) {
                    // topicLike receives no item, so the topic id is passed to it through the
                    // shared mPara.
                    mPara.put(NetParam.KeyTopicId, itemData.id);
                    topicLike(curLikeState, listener);
                }

                @Override
                public void onJoinCommunity() {
                    if(mEventListener != null) {
                        // Goes through the same subscribe callback as the join banner's button.
                        mEventListener.onSubscribe(null);
                    }
                }

                @Override
                public void onCollectChange(final TopicItemCompactData itemData, final int position, int collectState, SuccessOperateListener listener) {
                    LiveModel.postCancelCollect(itemData.collect_param, new BaseSubscriber<ResBean>(getContext(), false) {
                        @Override
                        public void onSuccess(ResBean resBean) {
                            // The item is removed only if the same object still sits at that
                            // position. If the list was reloaded or reordered since the click, it
                            // is left unchanged.
                            if(mData!=null && !CollectionUtils.isEmtpy(mData.list) && position < mData.list.size() && mData.list.get(position) == itemData) {
                                mData.list.remove(position);
                                topicAdapter.refreshData(mData.list);
                            }
                        }
                    });
                }

                @Override
                public void onFollow(Map<String, String> para, boolean isToFollow, OperateListener operateListener) {
                    super.onFollow(para, isToFollow, operateListener);
                    // Login is checked after the base listener has run. Logged-out users are sent
                    // to the login screen and no follow request is made.
                    if(!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    LiveModel.followTopic(para, isToFollow, operateListener);
                }

                @Override
                public void onImageClick(List<ImageInfo> imgs, int position) {
                    FragmentCommunityContent.this.showImages(imgs, position);
                }
            });
        }else {
            topicAdapter.refreshData(mData.list);
            fillHeader(mData);
        }
        // The adapter is attached only when it is not already set, so repeated loads do not
        // reattach it.
        if(rvTopic.getAdapter() != topicAdapter) {
            rvTopic.setAdapter(topicAdapter);
        }

        // One-shot flag: it takes effect only when the stored value is the string "true", and it
        // is removed once used.
        if("true".equals(mPara.get("KeyScrollToTop"))) {
            rvTopic.scrollToPosition(0);
            mPara.remove("KeyScrollToTop");
        }
    }


    /**
     * Subclasses may supply a different adapter. The default shows data.list in rvTopic, so data
     * must be non-null.
     */
    protected TopicAdapter getTopicAdapter(Data data) {
        return new TopicAdapter(getContext(), rvTopic, data.list);
    }

    /**
     * Subclasses return true to have items show their collect control; the value is passed to the
     * adapter only when it is created.
     */
    protected boolean isItemShowCollect() {
        return false;
    }


    /**
     * Rebuilds the header in a fixed order: sub-tabs when type_list is non-empty, the coupon
     * banner when coupon is set, the join banner, one view per top item, then the express strip
     * when text_cycle is set. removeAllViews first drops every view added by the previous call.
     */
    private void fillHeader(Data data) {
        ViewGroup headContainer = topicAdapter.getHeaderContaner();
        headContainer.removeAllViews();
        if(data.type_list != null && data.type_list.size() > 0) {
            if(subTabWrap == null) {
                View subTab = View.inflate(getContext(), R.layout.layout_sub_tab_item, null);
                subTabWrap = new SubTabWrap(subTab);
            }
            subTabWrap.bindTabs(data.type_list);
            headContainer.addView(subTabWrap.getRootView());
        }

        if(data.coupon != null) {
            if(couponBanner == null) {
                couponBanner = new CouponBannerWrap(getContext());
            }
            couponBanner.setData(data.coupon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    if(mEventListener!=null) {
                        // Reads the coupon type from mData at click time, so it uses whichever
                        // page was loaded last.
                        mEventListener.onGetCoupon(mData.coupon.type);
                    }
                }
            });
            // A View can have only one parent, and addView throws if the banner is still attached
            // elsewhere.
            if(couponBanner.getView().getParent() != null) {
                ((ViewGroup)couponBanner.getView().getParent()).removeView(couponBanner.getView());
            }
            headContainer.addView(couponBanner.getView());
        }

        showJoinBanner(data.subscribe_notice);

        // Each top item is rendered through getView with no recycled view and added directly to
        // the header, so there is one fresh view per item on every rebuild.
        BaseHolderAdapter topAdapter = new TopicTopAdapter(mContext, data.top);
        for (int i = 0; i < topAdapter.getCount(); i++) {
            View view = topAdapter.getView(i, null, null);
            headContainer.addView(view);
        }

        if(mExpressWrap == null) {
            View inflate = View.inflate(getContext(), R.layout.layout_result_express, null);
            mExpressWrap = new ResultExpressWrap(getContext(), inflate);
            // Whether the strip can be closed is fixed once, when it is created.
            mExpressWrap.setCloseEnable(isExpressEnableClose());
        }
        if(data.text_cycle != null) {
            mExpressWrap.showView();
            mExpressWrap.setData(data.text_cycle);
            mExpressWrap.setmCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close time is kept in whole seconds as a string. For example, a close at
                    // 1700000000123 ms becomes "1700000000". It is written to mPara and to SPUtils
                    // under KEY_EXPRESS_CLOSE_TIME.
                    String closeTime = (System.currentTimeMillis() / 1000) + "";
                    mPara.put("express_close_time", closeTime);
                    SPUtils.putString(getContext(), "KEY_EXPRESS_CLOSE_TIME", closeTime);
                     mExpressWrap.hideView();
                }
            });
            // Added last, so the strip sits below the other header views in getExpressParent.
            getExpressParent().addView(mExpressWrap.getView());
        }else {
            // Without text_cycle the strip is hidden. Because the header was cleared, it is also
            // not re-added.
            mExpressWrap.hideView();
        }

    }

    @Override
    protected boolean isExpressEnableClose() {
        // The express strip shown by this fragment always offers a close action.
        return true;
    }


    @Override
    protected ViewGroup getExpressParent() {
        // Valid only after topicAdapter exists, which fillHeader guarantees by running after the
        // adapter is created.
        return topicAdapter.getHeaderContaner();
    }


    /**
     * Holds the sub-tab row inflated from layout_sub_tab_item; it is built once in fillHeader and
     * re-bound with the tab list on every load.
     */
    class SubTabWrap {
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        private View rootView;

        public SubTabWrap(View view) {
            rootView = view;
            ButterKnife.bind(this, rootView);
        }

        public View getRootView() {
            return rootView;
        }

        /**
         * Clears the row, then adds one TextView per tab, each with its label, selection state,
         * click handler and an 8 dp left margin.
         */
        public void bindTabs(List<TabItem> list) {
            llContent.removeAllViews();
            int marginPx = ScreenUtils.dip2px(getContext(), 8);
            for (int i = 0; i < list.size(); i++) {
                final TabItem item = list.get(i);
                TextView tabView = (TextView) View.inflate(getContext(), R.layout.view_scroll_sub_tab, null);
                tabView.setText(item.t);
                tabView.setSelected(item.isSelected());
                // A click calls reverseSelect on this tab, rebuilds the event_type parameter from
                // all selected tabs, reloads the feed from the first page and reports a click
                // event named after the tab.
                tabView.setOnClickListener(v -> {
                    item.reverseSelect();
                    buildEventType();
                    resetRefreshData();
                    getContext().reportClickEvent("shijiantab_"+item.t);
                });

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = marginPx;
                llContent.addView(tabView, params);

            }
        }

    }

    /**
     * Joins the v values of the selected tabs in mData.type_list with commas and stores the result
     * under KeyEventType in mPara for the next request. For example, selected tabs with v "a" and
     * "c" give "a,c", and no selected tab gives an empty string. Nothing is written when type_list
     * is null.
     */
    private void buildEventType() {
        if (mData.type_list == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < mData.type_list.size(); i++) {
            TabItem tabItem = (TabItem) mData.type_list.get(i);
            if (tabItem.isSelected()) {
                stringBuilder.append(tabItem.v);
                stringBuilder.append(",");

            }
        }
        if (stringBuilder.length() > 0) {
            // Drops the trailing comma left by the loop; skipped when nothing was appended.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        mPara.put(KeyEventType, stringBuilder.toString());
    }


    /**
     * Holds the join banner views inflated from layout_community_join; showJoinBanner builds it
     * once and reuses it.
     */
    class BannerWrap {

        @BindView(R.id.vg_community_join)
        ViewGroup vgCommunityJoin;

        @BindView(R.id.tv_join_desc)
        TextView tvJoinDesc;

        @BindView(R.id.tv_join)
        TextView tvJoin;

        View rootView;

        public BannerWrap(View fromView) {

            rootView = fromView;

            ButterKnife.bind(this, fromView);
        }

    }

    /**
     * Detaches the banner from any previous parent, then either hides its inner group (when desc
     * is null or empty) or shows desc converted from HTML with a subscribe button. The root is
     * appended to the header container either way, so an empty notice leaves a hidden banner in
     * place.
     */
    private void showJoinBanner(String desc) {
        if (bannerWrap == null) {
            View view = View.inflate(mContext, R.layout.layout_community_join, null);
            bannerWrap = new BannerWrap(view);
        }

        if (bannerWrap.rootView.getParent() != null) {
            View parent = (View) bannerWrap.rootView.getParent();
            ((ViewGroup) parent).removeView(bannerWrap.rootView);
        }

        if (TextUtils.isEmpty(desc)) {
            bannerWrap.vgCommunityJoin.setVisibility(View.GONE);
        } else {
            bannerWrap.vgCommunityJoin.setVisibility(View.VISIBLE);
            bannerWrap.tvJoinDesc.setText(SpanUtils.htmlToText(desc));
            bannerWrap.tvJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mEventListener != null) {
                        mEventListener.onSubscribe(null);
                    }
                }
            });

        }

        topicAdapter.getHeaderContaner().addView(bannerWrap.rootView);
    }

    public void onScrollEnd() {
        if(topicAdapter != null) {
            topicAdapter.onScrollEnd();
        }
    }

    public void onScroll() {
        if(topicAdapter != null) {
            topicAdapter.onScrollChange();
        }
    }

    public void onOffsetScroll() {
        // For offset changes reported from outside the list. They are ignored while the list is
        // idle, so only movement during a drag or settle reaches the adapter.
        if(scrollState == 0) {
            return;
        }
        onScroll();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The first start is skipped, and the adapter is resumed only while the fragment is in the
        // foreground; onStop and onExitFragment both stop it.
        if(isFirstEnter()) {
            return;
        }
        if(isForeground()) {
            if(topicAdapter != null) {
                topicAdapter.onPageRestart();
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if(topicAdapter != null) {
            topicAdapter.onPageStop();
        }
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        if(topicAdapter != null) {
            topicAdapter.onPageStop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(topicAdapter != null) {
            // Lets the adapter release its resources once the fragment is destroyed.
            topicAdapter.destory();
        }
    }

    @Override
    public void manualRefresh(Map<String, String> para) {
        super.manualRefresh(para);

        if(slParent == null) {
            return;
        }

        // Skipped when the views are unbound or the fragment is not attached. Otherwise the list
        // jumps to the top and autoRefresh starts a refresh, which reaches resetRefreshData
        // through the listener set in buildContentView.
        if (!isAdded()) {
            return;
        }

        rvTopic.scrollToPosition(0);
        slParent.autoRefresh();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);

        if (para != null) {
            // Merges the given parameters into mPara, overwriting existing keys, before reloading.
            // A null map reloads with the current parameters.
            mPara.putAll(para);
        }

        resetRefreshData();
    }

    @Override
    public void resetRefreshData() {
        super.resetRefreshData();
        // Besides the base reset, clears the adapter's video before new data arrives.
        if(topicAdapter != null) {
            topicAdapter.clearVideo();
        }
    }

    protected void scrollToTop() {
        // rvTopic is null while the views are not bound.
        if(rvTopic == null) {
            return;
        }
        rvTopic.scrollToPosition(0);
    }

}
