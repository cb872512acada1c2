/*
 * Builds the home page on top of the community base fragment. getData sends one request that
 * carries timestamps read from preferences. The HomeData reply fills a floating header, a content
 * header that scrolls out of view, a bottom login guide and a tips dialog shown at most once a
 * day. InnerTopicFragment's adapter mixes topic rows with block views, each placed at the adapter
 * position given by its rank. Row clicks set a one-shot flag so the next resume skips its refresh,
 * and they also record item ids that later decide the row text color.
 */
package com.dalberix.dxw.main.fragment1;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.message.MessageRead;
import com.dalberix.dxw.base.event.message.UpdateConsultMsgTime;
import com.dalberix.dxw.base.event.message.UpdateMsgCount;
import com.dalberix.dxw.base.event.startdialog.StartDialogFinishEvent;
import com.dalberix.dxw.base.manage.foreground.Foreground;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.common.adapter.TopicAdapter;
import com.dalberix.dxw.community.common.bean.CommunityTabItem;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.dxw.community.home.FragmentBaseCommunity;
import com.dalberix.dxw.community.home.FragmentCommunityContent;
import com.dalberix.dxw.community.utils.TopicContentUtils;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.main.fragment1.adapter.TopicIndexHolder;
import com.dalberix.dxw.main.fragment1.bean.BottomFloatItem;
import com.dalberix.dxw.main.fragment1.bean.GroupTitleBean;
import com.dalberix.dxw.main.fragment1.bean.HomeData;
import com.dalberix.dxw.main.fragment1.bean.HomeTopicItem;
import com.dalberix.dxw.main.fragment1.bean.HubiInfo;
import com.dalberix.dxw.main.fragment1.bean.RankData;
import com.dalberix.dxw.main.fragment1.wrap.BaseHomeUIBlockWrap;
import com.dalberix.dxw.main.fragment1.wrap.BdxgWrap;
import com.dalberix.dxw.main.fragment1.wrap.ContentHeaderWrap;
import com.dalberix.dxw.main.fragment1.wrap.CourseContentWrap;
import com.dalberix.dxw.main.fragment1.wrap.DragonWrap;
import com.dalberix.dxw.main.fragment1.wrap.FloatHeaderWrap;
import com.dalberix.dxw.main.fragment1.wrap.FollowedGuestWrap;
import com.dalberix.dxw.main.fragment1.wrap.LiveContentWrap;
import com.dalberix.dxw.main.fragment1.wrap.LoginGuideWrap;
import com.dalberix.dxw.main.fragment1.wrap.LongHuTaoJinWrap;
import com.dalberix.dxw.main.fragment1.wrap.MasukuraWrap;
import com.dalberix.dxw.main.fragment1.wrap.SoftTeachWrap;
import com.dalberix.dxw.main.fragment1.wrap.TradeDemonWrap;
import com.dalberix.dxw.main.fragment1.wrap.WpqcWrap;
import com.dalberix.dxw.main.fragment1.wrap.YdjjWrap;
import com.dalberix.dxw.main.fragment1.wrap.ZldxWrap;
import com.dalberix.dxw.uc.balance.dialog.HubiTipsDialog;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TimeUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentHomeIndex extends FragmentBaseCommunity<HomeData> {
    /**
     * Tab value that onGetTopicData compares with each filter_type entry to detect that the follow
     * tab is selected.
     */
    public static String TopicTypeFollowValue = "5";
    /**
     * Used as the request parameter name for the follow-tab time. The time itself sits in
     * preferences under the literal key KeyFollowReqeustTimePrev, which onGetTopicData writes and
     * getData reads.
     */
    public static String KeyFollowReqeustTimePrev = "last_click_follow_time";
    private FloatHeaderWrap floatHeader;
    private ContentHeaderWrap contentHeader;
    private LoginGuideWrap loginGuide;
    /**
     * True only while refreshExistedFragment runs its super call, so any getData done inside that
     * call sends data_type 0.
     */
    private boolean refreshingExisting = false;

    private HubiTipsDialog hubiTipsDialog;
    /**
     * onExitFragment clears it and refreshExistedFragment sets it again; scroll events reach the
     * content header only while it is true.
     */
    private boolean pageVisible = true;

    /**
     * Shows the tips dialog at most once per calendar date, and only after MainActivity's start
     * dialog has been shown and closed. If that dialog is still pending, delayShowHbDialot tries
     * again when StartDialogFinishEvent arrives. mContext must be a MainActivity for the casts to
     * succeed.
     */
    private void showHubiTips(List<HubiInfo> lhbHubia, String yesterdayLhbAmount) {
        if (((MainActivity) mContext).isStartDialogShowed
                && !((MainActivity) mContext).isStartDialogShowing()) {
            if (hubiTipsDialog != null && hubiTipsDialog.isShowing()) {
                return;
            }

            // With a null or empty list nothing is shown and no date is stored, so a later call on
            // the same day can still show the dialog.
            if (lhbHubia == null || lhbHubia.size() == 0) {
                return;
            }

            String curDate = TimeUtils.getCurrentDate();
            String lastTime = SPUtils.getString(getContext(), "HubiTipsLastTime");
            // The date is stored only after a show. One show on a given date therefore blocks
            // every later call until getCurrentDate returns a different string.
            if (curDate.equals(lastTime) || !isAdded()) {
                return;
            }

            hubiTipsDialog = new HubiTipsDialog(getActivity(), lhbHubia, yesterdayLhbAmount);
            hubiTipsDialog.show();

            SPUtils.putString(getContext(), "HubiTipsLastTime", curDate);
        }
    }

    /**
     * Creates the login guide lazily and adds it to vgParent once, full width and pinned to the
     * bottom; later calls only update it and make it visible. A null item hides an existing guide
     * and creates nothing.
     */
    private void updateLoginGuide(BottomFloatItem item) {
        if (item == null) {
            if (loginGuide != null) {
                loginGuide.setVisibleState(false);
            }
            return;
        }

        if (loginGuide == null) {
            loginGuide = new LoginGuideWrap(getContext(), vgParent);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            vgParent.addView(loginGuide.getView(), layoutParams);
        }
        loginGuide.setData(mData.bottom_float);
        loginGuide.setVisibleState(true);
    }

    @Override
    protected boolean isSupportRefreshOnRusume() {
        return true;
    }

    @Subscribe
    public void delayShowHbDialot(StartDialogFinishEvent event) {
        if (mData != null) {
            showHubiTips(mData.yesterdayLhbAmountList, mData.yesterdayLhbAmount);
        }
    }

    @Override
    public String getPVUrl() {
        return "/sy";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    /**
     * Adds the stored message and consult-message times only when they are non-empty. Background
     * time, remind close time and follow-tab time are always added, even when empty. data_type is
     * 1 once data exists, and 0 before the first load or during refreshExistedFragment.
     */
    @Override
    protected Observable<ResBean<HomeData>> getData() {
        String time = SPUtils.getString(getContext(), "MessageCenterLastReceiveTime");
        String consultMsgLastTime = SPUtils.getString(getContext(), "KeyMessageLastTime");

        if (!TextUtils.isEmpty(time)) {
            mPara.put("last_time", time);
        }
        if (!TextUtils.isEmpty(consultMsgLastTime)) {
            mPara.put("last_msg_time", consultMsgLastTime);
        }
        mPara.put("last_backstage_time", ""+ Foreground.getInstance().getEnterBackgroundTime());
        mPara.put("remind_close_time", SPUtils.getString(getContext(), "KeyRemindCloseTime", ""));
        String followRequestTime = SPUtils.getString(getContext(), "KeyFollowReqeustTimePrev", "");
        mPara.put(KeyFollowReqeustTimePrev, followRequestTime);
        mPara.put("data_type", (mData != null && !refreshingExisting ? "1" : "0"));
        return HttpHelper.getInstance().getHomeDataSync(mPara);
    }

    @Override
    protected BaseTopicFragment<HomeData>  getFragmentByTabReal(CommunityTabItem item) {
        if (item.type == 1) {
            return new FragmentHomeTeach();
        } else if (item.type == 2) {
            return new FragmentHomeLive();
        } else {
            return new InnerTopicFragment();
        }
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        super.buildContentView(contentView, savedInstanceState);
    }

    @Override
    protected boolean isSupportPageCount() {
        return false;
    }

    @Override
    protected View getHeaderView() {
        // floatHeader is created here; fillHeaderData and updateMessageIconState depend on it.
        // Each call replaces the previous wrap.
        floatHeader = new FloatHeaderWrap(getContext());
        return floatHeader.getView();
    }

    @Override
    protected View getScrollOutView() {
        // contentHeader is created here, and each call replaces the previous wrap. The visibility,
        // scroll and fill methods all check or use it.
        contentHeader = new ContentHeaderWrap(getContext());
        return contentHeader.getView();
    }

    @Override
    protected boolean isCommuntity() {
        return false;
    }

    @Override
    protected boolean isTopicSmallMode() {
        return true;
    }

    @Override
    protected void fillData(HomeData data,  BaseTopicFragment<HomeData> innerTopicFragment) {
        super.fillData(data, innerTopicFragment);
        updateFlowView(innerTopicFragment);
    }

    /**
     * The three float header fields are set on every call. Content header sections are filled only
     * when center_tab is present, and the banner also needs lunbo_list. After that the login guide
     * is shown or hidden and the tips dialog is offered.
     */
    @Override
    protected void fillHeaderData(HomeData data) {
        floatHeader.setSearchHint(data.hot_stock);
        floatHeader.setAnthInfo(data.auth_info);
        floatHeader.setMsgInfo(data.msg_info, data.message_count);
        if (data.center_tab != null) {
            contentHeader.setCenterTab(data.center_tab);
            contentHeader.setLiveData(data.header_live_data);
            // Only is_remind_show_close equal to 1 passes true; any other value, 0 included,
            // passes false.
            contentHeader.setRemindData(data.remind, data.is_remind_show_close == 1);
            if (data.lunbo_list != null) {
                contentHeader.setLunboData(data.lunbo_list.data, data.center_tab_img, data.lunbo_list.isBannnerAutoLoop());
            }
        }

        updateLoginGuide(data.bottom_float);
        showHubiTips(data.yesterdayLhbAmountList, data.yesterdayLhbAmount);

    }

    @Subscribe
    @Override
    public void loginSuccess(LoginSuccEvent event) {
        resetRefreshData();
    }

    @Subscribe
    @Override
    public void logoutSuccess(LogoutEvent event) {
        resetRefreshData();
    }

    @Override
    public void onExitFragment() {
        // Pauses the content header and marks the page hidden, which stops scroll forwarding in
        // onAppBarOffChange.
        super.onExitFragment();
        if (contentHeader != null) {
            contentHeader.onPageVisibleChange(false);
        }
        pageVisible = false;
    }


    @Override
    public void refreshExistedFragment(Map<String, String> paras) {
        // The flag is reset as soon as super returns, so only work done synchronously inside that
        // call sees it.
        refreshingExisting = true;
        super.refreshExistedFragment(paras);
        refreshingExisting = false;

        if (contentHeader != null) {
            contentHeader.onPageVisibleChange(true);
        }

        pageVisible = true;
    }

    @Override
    protected void onAppBarOffChange(AppBarLayout appBarLayout, int verticalOffset) {
        super.onAppBarOffChange(appBarLayout, verticalOffset);
        // Scroll offsets reach the content header only while the page is visible and the header
        // exists.
        if (pageVisible && contentHeader != null) {
            contentHeader.onVeriticalScroll();
        }

    }

    @Override
    public void resetRefreshData() {
        super.resetRefreshData();
    }

    @Subscribe
    public void updateMessageIconState(UpdateMsgCount msg) {
        // The isAdded guard keeps events that arrive after the fragment is detached away from
        // floatHeader.
        if (isAdded()) {
            floatHeader.updateMessageIcon(msg.msgCount);
        }
    }

    @Subscribe
    public void onNoticeRead(MessageRead msg) {
        // Reading a notice or a consult message reloads everything while attached; getData then
        // reads the stored message times again.
        if (isAdded()) {
            resetRefreshData();
        }
    }

    @Subscribe
    public void onMessageRead(UpdateConsultMsgTime msg) {
        if (isAdded()) {
            resetRefreshData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A showing tips dialog is dismissed on stop. Its date was stored when it was shown, so it
        // does not come back that day.
        if (hubiTipsDialog != null && hubiTipsDialog.isShowing()) {
            hubiTipsDialog.dismiss();
        }
    }

    /**
     * Topic list for the home tab. onGetResetRefreshData turns each block section present in the
     * reply into a view registered under its rank, and the adapter mixes those views in among the
     * topic rows.
     */
    public static class InnerTopicFragment extends FragmentCommunityContent<HomeData> {
        private MasukuraWrap masukuraWrap;
        private DragonWrap dragonWrap;

        private TradeDemonWrap tradeDemonWrap;
        private WpqcWrap wpqcWrap;
        private YdjjWrap ydjjWrap;
        private ZldxWrap zldxWrap;
        private LongHuTaoJinWrap longHuTaoJinWrap;
        private FollowedGuestWrap followedGuestWrap;
        private BdxgWrap bdxgWrap;
        private CourseContentWrap courseContentWrap;
        private LiveContentWrap liveContentWrap;
        private SoftTeachWrap softTeachWrap;
        /**
         * Group title views kept from the last reset so they can be reused by index.
         */
        private List<View> groupTitleViews = new ArrayList<>();
        /**
         * Rank entries that findTopRankWrap matches against group title keys.
         * onGetResetRefreshData refills it from several of the block sections.
         */
        private List<RankData> rankDataList = new ArrayList<>();
        /**
         * Maps a block view type to that block's single item view.
         */
        private HashMap<Integer, View> viewByType = new HashMap<>();
        /**
         * Maps an adapter position (the block's rank) to its block view type. Its size is the
         * number of block rows added to the item count.
         */
        private HashMap<Integer, Integer> typeByPosition = new HashMap<>();
        /**
         * Maps an item view to its wrap so that bind, detach and recycle can find the wrap from
         * holder.itemView. A reset does not clear it.
         */
        private HashMap<View, BaseHomeUIBlockWrap> wrapByView = new HashMap<>();

        @Override
        protected boolean supportPageCount() {
            return false;
        }

        @Override
        protected boolean isSupportRefreshOnRusume() {
            // Consumes the one-shot flag. The first resume after a click that set it skips the
            // refresh and clears the flag; later resumes follow the base rule.
            if (skipResumeRefresh) {
                skipResumeRefresh = false;
                return false;
            } else {
                return super.isSupportRefreshOnRusume();
            }
        }

        @Override
        protected void fillData(HomeData data) {
            super.fillData(data);
            // After the base fill, a non-empty empty_text from the server is shown as a toast.
            if (!TextUtils.isEmpty(data.empty_text)) {
                showBlankToast(data.empty_text);
            }
        }

        @Override
        protected TopicAdapter getTopicAdapter(HomeData data) {
            return new InnerTopicAdapter(getContext(), rvTopic, data.list);
        }

        /**
         * Adapter positions cover topic rows plus block rows. Block positions come from
         * typeByPosition. Any other position maps to a data index by subtracting the number of
         * block positions before it. Types 8 and 9 are advert and index rows, and types 10 and
         * above are blocks.
         */
        class InnerTopicAdapter extends TopicAdapter<HomeTopicItem>{
            private LayoutInflater inflater;

            public InnerTopicAdapter(BaseActivity ctx, RecyclerView rv, List<HomeTopicItem> datas) {
                super(ctx, rv, datas);
                this.inflater = LayoutInflater.from(mContext);
            }

            /**
             * Hot topics get the highlight color. Otherwise a topic whose id is not yet cached by
             * HomeItemClickManager gets the main font color, and a cached (clicked) one gets the
             * assist color.
             */
            private int colorFor(HomeTopicItem topic) {
                if (topic.isHot()) {
                    return ResUtils.getColorResource(R.color.color_f44336);
                } else if (!HomeItemClickManager.getInstance().isCached(topic.getTypeIdStr())) {
                    return ResUtils.getColorResource(R.color.font_main_1);
                } else {
                    return ResUtils.getColorResource(R.color.font_assist_1);
                }
            }

            /**
             * Called from each row click path so that returning to this fragment does not reload
             * the list.
             */
            private void markSkipResumeRefresh() {
                skipResumeRefresh = true;
            }

            /**
             * position is the adapter position, blocks included, and becomes the event suffix.
             * Only the first listener records the click, recolors and reports the event; the other
             * two only set the skip flag.
             */
            private void bindIndexHolder(final HomeTopicItem item, final TopicIndexHolder holder, final int position) {
                holder.setPosition(position);
                holder.setData(item, colorFor(item), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordItemClick(item);
                        holder.updateContentColor(colorFor(item));
                        String ev = buildClickEv(item, position);
                        if (!TextUtils.isEmpty(ev)) {
                            mContext.reportClickEvent(ev);
                        }
                        markSkipResumeRefresh();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        markSkipResumeRefresh();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        markSkipResumeRefresh();
                    }
                });
                initVideoPart(holder, item.video);
            }

            @Override
            public int getItemCount() {
                // Each registered block adds one row on top of the topic rows.
                return super.getItemCount() + typeByPosition.size();
            }

            //区块的viewType 不小于10
            @Override
            public int getItemViewType(int position) {
                // Example: with blocks at positions 2 and 5, position 6 has both keys below it, so
                // dataPosition is 4. All keys are scanned because HashMap order is unspecified.
                if (typeByPosition.get(position) == null) {
                    int dataPosition = position;
                    for (int wrapPosition : typeByPosition.keySet()) {
                        if (wrapPosition < position) {
                            dataPosition--;
                        }
                    }
                    HomeTopicItem item = getItemByPosition(dataPosition);
                    // The item type strings pick the two custom row types; otherwise the base type
                    // for that data index is used.
                    if (item != null && "topic_index".equals(item.type)) {
                        return 9;
                    }
                    if (item != null && "advert".equals(item.type)) {
                        return 8;
                    }
                    return super.getItemViewType(dataPosition);
                } else {
                   return typeByPosition.get(position);
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Types below 10 are topic and advert rows. Block types reuse the one view stored
                // in viewByType for that type.
                if (viewType < 10) {
                    if (viewType == 9) {
                        return new IndexTopicHolder(parent, inflater);
                    } else if (viewType == 8) {
                        return new AdvertHolder(inflater.inflate(R.layout.adapter_home_content_advert_item, parent, false));
                    } else {
                        return super.onCreateViewHolder(parent, viewType);
                    }
                } else {
                    return new BlockHolder(viewByType.get(viewType));
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Any exception during binding is caught and printed, so a failing row stays
                // unbound and the bind pass goes on.
                try {

                    //viewType < 10 表示话题数据和广告位
                    int viewType = getItemViewType(position);
                    if (viewType < 10) {
                        // Same position-to-data mapping as in getItemViewType.
                        int dataPosition = position;
                        for (int wrapPosition : typeByPosition.keySet()) {
                            //位置大于wrapPosition的要往前面回退一位
                            if (wrapPosition < position) {
                                dataPosition--;
                            }
                        }
                        KLog.i("InnerTopicAdapter", String.format("positon:%d,type:%s,data position:%d:", position, "广告或者数据", dataPosition));
                        if (holder instanceof TopicIndexHolder) {
                            HomeTopicItem item = getItemByPosition(dataPosition);
                            bindIndexHolder(item, (TopicIndexHolder) holder, position);
                        } else if (holder instanceof AdvertHolder){
                            HomeTopicItem item = getItemByPosition(dataPosition);
                            ((AdvertHolder) holder).bind(item, position);


                        } else {
                            // Compact holders get the adapter position before the base bind, so
                            // their event suffix uses it.
                            if (holder instanceof CompactTopicHolder) {
                                ((CompactTopicHolder)holder).setPosition(position);
                            }
                            // The base adapter receives the data index, not the adapter position.
                            super.onBindViewHolder(holder, dataPosition);
                        }
                    } else {
                        KLog.i("InnerTopicAdapter", String.format("positon:%d,type:%s", position, "区块"));
                        // viewType >= 10 表示区块类型
                        BaseHomeUIBlockWrap wrap = wrapByView.get(holder.itemView);
                        if (wrap != null) {
                            wrap.setPositionInList(position);
                            wrap.onBindView();
                        }
                        // A top space is shown above a block when the row before it is a topic or
                        // advert row, except for a block at position 1. Example: a block at 4
                        // after a topic row at 3 gets the space; a block right after another block
                        // does not.
                        if (getItemViewType(position - 1) < 10 && position != 1) {
                            wrap.switchTopSpaceViewVisible(true);
                        }else {
                            wrap.switchTopSpaceViewVisible(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            /**
             * Caches the item's type id so colorFor gives it the visited color from then on. An
             * item with an empty id is not cached and keeps the unvisited color.
             */
            protected void recordItemClick(HomeTopicItem item) {
                KLog.i("InnerTopicAdapter", item.recommend_id);
                KLog.i("InnerTopicAdapter", item.getTypeIdStr());
                if (!TextUtils.isEmpty(item.getTypeIdStr())) {
                    HomeItemClickManager.getInstance().cache(item.getTypeIdStr());
                }
            }

            @Override
            public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                // Detach and recycle are passed on only to block wraps; topic rows have no entry
                // and are skipped.
                BaseHomeUIBlockWrap wrap = wrapByView.get(holder.itemView);
                if (wrap != null) {
                    wrap.onDetachFromView();
                }
            }

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                super.onViewRecycled(holder);
                BaseHomeUIBlockWrap wrap = wrapByView.get(holder.itemView);
                if (wrap != null) {
                    wrap.onViewRecycle();
                }
            }

            /**
             * The position counts block rows too, so ev "x" at adapter position 7 gives "x?no=7".
             * An item without an ev gives "", so no event is reported for it.
             */
            protected String buildClickEv(HomeTopicItem item, int position) {
                return TextUtils.isEmpty(item.ev) ? "" : item.ev + "?no=" + position;
            }

            @Override
            protected RecyclerView.ViewHolder getTopicViewHolder(View v) {
                return new CompactTopicHolder(v, mContext);
            }

            /**
             * Holder for advert rows; the generated binding class fills its three views.
             */
            class AdvertHolder extends RecyclerView.ViewHolder {

                @BindView(R.id.tv_title)
                TextView tvTitle;
                @BindView(R.id.tv_content)
                TextView tvContent;
                @BindView(R.id.iv_tag)
                ImageView ivTag;

                private HomeTopicItem item;
                private int position;

                public AdvertHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                }

                /**
                 * Shared click steps: record the visit, recolor the content, set the skip flag.
                 */
                private void handleClick(HomeTopicItem item) {
                    recordItemClick(item);
                    updateContentColor();
                    markSkipResumeRefresh();
                }

                /**
                 * Stores the item and position for getContentEv and updateContentColor. The
                 * listener reports the advert click only when an event string exists, and
                 * navigates by item.param on every click.
                 */
                public void bind(final HomeTopicItem item, final int position) {
                    this.item = item;
                    this.position = position;
                    View.OnClickListener clickListener = new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            handleClick(item);
                            if (!TextUtils.isEmpty(getContentEv())) {
                                mContext.reportAdvertClick(false, getContentEv(), item.param);
                            }
                            ActivitySwitchCenter.switchByParam(item.param);

                        }
                    };
                    itemView.setOnClickListener(clickListener);
                    tvTitle.setText(item.title);
                    SpannableStringBuilder finText = TopicContentUtils.getText(mContext, null, null, null, item.content, null);
                    tvContent.setText(finText);
                    // max_line from the item caps the number of content lines for each advert.
                    tvContent.setMaxLines(item.max_line);
                    ImageLoaderUtil.displayImage(ivTag, item.left_tag);
                }

                protected String getContentEv() {
                    return buildClickEv(item, position);
                }

                protected void updateContentColor() {
                    tvContent.setTextColor(colorFor(item));
                }
            }

            /**
             * Holds a block's view as it is; all block binding goes through the wrap.
             */
            class BlockHolder extends RecyclerView.ViewHolder {
                public BlockHolder(View itemView) {
                    super(itemView);
                }
            }

            /**
             * Index rows also set the skip flag when a video cover is clicked.
             */
            class IndexTopicHolder extends TopicIndexHolder {

                public IndexTopicHolder(ViewGroup viewGroup, LayoutInflater inflater) {
                    super(viewGroup, inflater);
                }

                @Override
                protected void onVideoCoverClick() {
                    super.onVideoCoverClick();
                    markSkipResumeRefresh();
                }
            }

            /**
             * Base topic holder that adds the adapter-position event suffix, visit-based color,
             * and the skip flag on each click kind it overrides.
             */
            class CompactTopicHolder extends TopicAdapter<HomeTopicItem>.TopicHolder {

                private int position;

                public CompactTopicHolder(View v, BaseActivity context) {
                    super(v, context);
                }

                @Override
                protected String getContentEv() {
                    return buildClickEv(bean, position);
                }

                @Override
                protected int getContentColor(HomeTopicItem topic) {
                    return colorFor(topic);
                }

                /**
                 * Replaces the base content click with visit recording and recoloring; this
                 * override does not call the base method.
                 */
                @Override
                protected void onContentClick(HomeTopicItem topic) {
                    recordItemClick(topic);
                    updateContentColor();
                    markSkipResumeRefresh();
                }

                @Override
                protected void onHeaderClick(Param param) {
                    super.onHeaderClick(param);
                    markSkipResumeRefresh();
                }

                @Override
                protected void onContentInnerClick() {
                    super.onContentInnerClick();
                    markSkipResumeRefresh();
                }

                @Override
                protected void onVideoCoverClick() {
                    super.onVideoCoverClick();
                    markSkipResumeRefresh();
                }

                /**
                 * Set in onBindViewHolder before each base bind.
                 */
                public void setPosition(int position) {
                    this.position = position;
                }
            }
        }

        /**
         * One-shot flag set by row clicks and consumed by isSupportRefreshOnRusume.
         */
        private boolean skipResumeRefresh;

        @Override
        protected void onGetResetRefreshData(final HomeData data) {
            super.onGetResetRefreshData(data);
            viewByType.clear();
            typeByPosition.clear();
            rankDataList.clear();
            if (data.realtime_zengcang != null) {
                if (masukuraWrap == null) {
                    masukuraWrap = new MasukuraWrap(mContext);
                }
                masukuraWrap.setMasukuraInfo(data.realtime_zengcang.data);
                registerBlock(masukuraWrap,data.realtime_zengcang.rank, 12);
            }
            if (data.weipanqinlong != null) {
                if (dragonWrap == null) {
                    dragonWrap = new DragonWrap(mContext);
                }
                dragonWrap.setTailDagonInfo(data.weipanqinlong.data);
                registerBlock(dragonWrap,data.weipanqinlong.rank, 13);
                rankDataList.add(data.weipanqinlong);
            }
            if (data.zaopan_stock != null) {
                if (tradeDemonWrap == null) {
                    tradeDemonWrap = new TradeDemonWrap(mContext);
                }
                tradeDemonWrap.setTradeDemonInfo(data.zaopan_stock.data);
                registerBlock(tradeDemonWrap, data.zaopan_stock.rank, 10);
                rankDataList.add(data.zaopan_stock);
            }
            if (data.wpqc != null) {
                if (wpqcWrap == null) {
                    wpqcWrap = new WpqcWrap(mContext);
                }
                wpqcWrap.setTradeDemonInfo(data.wpqc.data);
                registerBlock(wpqcWrap, data.wpqc.rank, 18);
                rankDataList.add(data.wpqc);
            }
            if (data.ydjj != null) {
                if (ydjjWrap == null) {
                    ydjjWrap = new YdjjWrap(mContext);
                }
                ydjjWrap.setTradeDemonInfo(data.ydjj.data);
                registerBlock(ydjjWrap, data.ydjj.rank, 20);
            }

            if (data.bangdan_stock != null) {
                if (bdxgWrap == null) {
                    bdxgWrap = new BdxgWrap(mContext);
                }
                bdxgWrap.setTradeDemonInfo(data.bangdan_stock.data);
                registerBlock(bdxgWrap, data.bangdan_stock.rank, 14);
                rankDataList.add(data.bangdan_stock);
            }

            if (data.zhuli_stock != null) {
                if (zldxWrap == null) {
                    zldxWrap = new ZldxWrap(mContext);
                }
                zldxWrap.setTradeDemonInfo(data.zhuli_stock.data);
                registerBlock(zldxWrap, data.zhuli_stock.rank, 15);
                rankDataList.add(data.zhuli_stock);
            }

            if (data.longhu_stock != null) {
                if (longHuTaoJinWrap == null) {
                    longHuTaoJinWrap = new LongHuTaoJinWrap(mContext);
                }
                longHuTaoJinWrap.setTradeDemonInfo(data.longhu_stock.data);
                registerBlock(longHuTaoJinWrap, data.longhu_stock.rank, 24);
                rankDataList.add(data.longhu_stock);
            }

            if (data.followed_guests != null) {
                if (followedGuestWrap == null) {
                    followedGuestWrap = new FollowedGuestWrap(mContext);
                }
                followedGuestWrap.setData(data.followed_guests);
                // Followed guests always register at rank 1, which is the second adapter row.
                registerBlock(followedGuestWrap, 1, 16);
            }
            if (data.video_box != null) {
                if (liveContentWrap == null) {
                    liveContentWrap = new LiveContentWrap(mContext);
                }
                liveContentWrap.setData(data.video_box.data);
                registerBlock(liveContentWrap, data.video_box.rank, 21);
            }
            if (data.book_box != null) {
                if (courseContentWrap == null) {
                    courseContentWrap = new CourseContentWrap(mContext);
                }
                courseContentWrap.setData(data.book_box.data);
                registerBlock(courseContentWrap, data.book_box.rank, 22);
            }
            if (data.list_box != null) {
                if (softTeachWrap == null) {
                    softTeachWrap = new SoftTeachWrap(getContext());
                }
                softTeachWrap.setBottomLineVisible(true);
                softTeachWrap.setData(data.list_box.data);
                registerBlock(softTeachWrap, data.list_box.rank, 23);
            }


            // This also covers wraps from earlier resets, since wrapByView is not cleared, so a
            // wrap that is absent now loses its old title too.
            for (BaseHomeUIBlockWrap wrap : wrapByView.values()) {
                wrap.updateTitleView(null);
            }
            // Old title views are reused by index. For example, 2 old views and 3 entries reuse
            // both and inflate one more; surplus old views are dropped.
            List<View> oldViews = groupTitleViews;
            groupTitleViews = new ArrayList<>();
            if (!CollectionUtils.isEmtpy(data.ai_box)) {
                for (int index = 0; index < data.ai_box.size(); index++) {
                    GroupTitleBean groupTitle = data.ai_box.get(index);
                    View groupTitleView = null;
                    if (index < oldViews.size()) {
                        groupTitleView = oldViews.get(index);
                    } else {
                        groupTitleView = mInflater.inflate(R.layout.layout_home_group_title, null);
                    }
                    bindGroupTitle(groupTitle, groupTitleView);
                    groupTitleViews.add(groupTitleView);
                    // A title with no matching rank entry is still bound but is attached to no
                    // wrap.
                    BaseHomeUIBlockWrap wrap = findTopRankWrap(groupTitle.list);
                    if (wrap != null) {
                        wrap.updateTitleView(groupTitleView);
                    }
                }
            }
        }

        /**
         * Returns the wrap with the smallest rank among rank entries whose key is in titleList, or
         * null if none match. Example: keys a and b with ranks 7 and 4 give rank 4; typeByPosition
         * maps 4 to a view type, viewByType gives the view, and wrapByView gives the wrap. For
         * each key only the first matching entry counts.
         */
        private BaseHomeUIBlockWrap findTopRankWrap(List<String> titleList) {
            // 10000 marks no match, so ranks of 10000 or more are never picked.
            int rank = 10000;
            for (int index = 0; index < titleList.size(); index++) {
                String key = titleList.get(index);
                int weight = 0;
                for (;weight < rankDataList.size(); weight++) {
                    RankData data = rankDataList.get(weight);
                    if (key.equals(data.key)) {
                        if (data.rank < rank) {
                            rank = data.rank;
                        }
                        break;
                    }
                }

            }
            if (rank == 10000) {
                return null;
            }
            int resultViewType = typeByPosition.get(rank);
            View resultView = viewByType.get(resultViewType);
            return wrapByView.get(resultView);
        }

        /**
         * Loads the icon and sets the HTML-converted title and subtitle of one group title view.
         */
        private void bindGroupTitle(GroupTitleBean groupTitle, View view) {
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
            GlideImageUtils.loadImage(mContext, groupTitle.icon, ivIcon);
            tvTitle.setText(SpanUtils.htmlToText(groupTitle.title));
            tvSubTitle.setText(SpanUtils.htmlToText(groupTitle.sub_title));
        }

        /**
         * The weight is used as the block's adapter position. A second block with the same weight
         * replaces the first one's view type at that position, while both stay in viewByType and
         * wrapByView.
         */
        private void registerBlock(BaseHomeUIBlockWrap wrap, int weight, int viewType) {
            typeByPosition.put(weight, viewType);
            viewByType.put(viewType, wrap.getItemView());
            wrapByView.put(wrap.getItemView(), wrap);
        }

        @Override
        protected void onGetTopicData(final HomeData data) {
            // When the returned filters show the follow tab selected, the current time is stored;
            // getData sends it with the next request as last_click_follow_time.
            super.onGetTopicData(data);
            //关注tab选中时记录时间，在下一次获取数据时上报
            if (data != null && data.filter_type != null) {
                for (int index = 0; index < data.filter_type.size(); index++) {
                    CommunityTabItem typeItem = data.filter_type.get(index);
                    if (TopicTypeFollowValue.equals(typeItem.v) && typeItem.isSelected()) {
                        SPUtils.putString(getContext(), "KeyFollowReqeustTimePrev","" + System.currentTimeMillis());
                    }
                }
            }
        }
    }

}
