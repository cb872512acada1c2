/*
 * Shows a paged stock table in a custom table layout, with a pay box inserted as an extra row, a
 * row of sort-type options that animate sideways, and coupon, banner and remind groups. Responses
 * from the base class arrive in three ways. onGetResetRefreshData rebinds everything,
 * onGetLoadMoreData appends rows, and onAutoRefreshAllData replaces only the list data. Each list
 * bind re-posts refreshRunnable after the response's reflash_time seconds, which keeps a polling
 * loop going while the fragment is visible. Filter, sort and header-sort actions write into the
 * shared mPara, clear mData where shown, and call resetRefreshData. Tab value "6" changes item
 * clicks, paging and the pay flow.
 */
package com.dalberix.dxw.startmarket.setstrange.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewChLayoutDisclaimerAdapter;
import com.dalberix.dxw.base.view.newchlayout.holder.NormalViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.common.wrap.CommonSubscribeWrap;
import com.dalberix.dxw.common.wrap.SubscribeGroupWrap;
import com.dalberix.dxw.common.wrap.TotalCommonSubscribeWrap;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.main.fragment4.bean.SortTypeBean;
import com.dalberix.dxw.main.fragment4.bean.SortTypeData;
import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.pay.wrap.BaseSubscribeViewWrap;
import com.dalberix.dxw.startmarket.setstrange.bean.JihejingjiaData;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.commonkeysort.CommonKeySortActivity;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.ObservableScrollView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FragmentSetBidingCommon extends FragmentBaseSettingBiddingChild{
    @BindView(R.id.vg_coupon)
    ViewGroup vgCoupon;
    @BindView(R.id.vg_banner_container)
    ViewGroup vgBannerContainer;
    @BindView(R.id.vg_remind)
    ViewGroup vgRemind;
    @BindView(R.id.ch_content)
    SubscribeNewChLayout chContent;

    SubscribeGroupWrap subscribeGroupWrap;

    @BindView(R.id.rl_filter_parent)
    RelativeLayout vgSortContainer;
    @BindView(R.id.vg_filter_container)
    ViewGroup vgSortMenu;
    @BindView(R.id.iv_filter_arrow)
    ImageView ivSortMenuArrow;
    @BindView(R.id.tv_filter_text)
    TextView tvSortTitle;
    /**
     * True while the options sit at the shifted positions that collapseSortMenu sets. A click on
     * the menu then runs expandSortMenu and clears the flag. bindSortMenu reads the flag to
     * restore that state after a rebuild.
     */
    private boolean sortMenuExpanded = true;
    /**
     * One TextView per sort option, kept between binds so that views are reused when the option
     * count is unchanged.
     */
    private List<TextView> sortViews;

    /**
     * The per-option shift in pixels, from 40dp. If dip2px yields 120, option index 2 is moved by
     * -360.
     */
    private int sortMenuOffset;

    @BindView(R.id.topic_float_view)
    RelativeLayout floatView;

    /**
     * Business day from the last reset response, passed to the detail dialog when a row on a
     * non-VIP tab is clicked.
     */
    private String day;
    /**
     * Posts refreshRunnable on the looper of the thread that created the fragment.
     */
    private Handler handler = new Handler();

    /**
     * The literal-first equals makes a null mTabValue count as not VIP.
     */
    private boolean isVipTab() {
        if ("6".equals(mTabValue)) {
            return true;
        }
        return false;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);
        initListeners();
    }

    /**
     * If data already exists and no parameters are passed, a quiet auto refresh runs. Any
     * non-empty parameters are first merged into mPara, then a full reset runs. For example,
     * {"sp_type":"2"} is merged and the list is reset.
     */
    @Override
    public void refreshExistedFragment(Map<String, String> param) {
        super.refreshExistedFragment(param);
        if (mData != null && (param == null || param.size() <=0)) {
            autoRefreshAllData();
        } else {
            if (param != null) mPara.putAll(param);
            resetRefreshData();
        }
    }

    /**
     * Moves the list back to its first row and zero scroll offset before calling autoRefresh on
     * it.
     */
    @Override
    public void manualRefresh(Map<String, String> param) {
        super.manualRefresh(param);
        chContent.getListView().setSelection(0);
        chContent.getListView().setScrollY(0);
        chContent.getListView().autoRefresh();
    }

    @Override
    public void onStartRequst() {
        super.onStartRequst();
        chContent.setPullLoadEnable(true);
    }

    /**
     * On the VIP tab, load-more is turned off after every request ends. onStartRequst turns it
     * back on before the next one.
     */
    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        chContent.stopRefreshAndLoadMore();
        if (isVipTab()) {
            chContent.setPullLoadEnable(false);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_setcontend_stock;
    }

    /**
     * Polling body. If the fragment is hidden or in the background, it does nothing and is not
     * re-posted. A new post comes only from bindStockList, so polling resumes with the next bind.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFragmentUIVisibleState() && isForeground()) {
                autoRefreshAllData();
            }
        }
    };

    /**
     * Returns 0 when there is no response or no stock_list, so callers never dereference missing
     * data.
     */
    @Override
    protected int getDataListSize(JihejingjiaData mData) {
        if (mData != null && mData.stock_list != null) {
            return mData.stock_list.getStockCount();
        }
        return 0;
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        chContent.setPullLoadEnable(false);
    }

    /**
     * Replaces mData and rebinds only the table. The sort menu, the pay row and the subscribe
     * group keep their earlier state.
     */
    @Override
    protected void onAutoRefreshAllData(JihejingjiaData mData) {
        super.onAutoRefreshAllData(mData);
        this.mData = mData;
        bindStockList(mData);
    }

    /**
     * Appends a non-empty page to the rows already in mData. This relies on an earlier load having
     * set mData and its stock_list. A null or empty page changes nothing.
     */
    @Override
    protected void onGetLoadMoreData(JihejingjiaData mGson) {
        if (mGson.stock_list != null && mGson.stock_list.getStockCount() != 0) {
            mData.stock_list.list.addAll(mGson.stock_list.list);
            bindStockList(mData);
        }
    }

    /**
     * A full rebind. The pay-row data is given to the adapter before the list is bound, so the
     * adapter's count and view types already include that row.
     */
    @Override
    protected void onGetResetRefreshData(JihejingjiaData mGson) {
        mData = mGson;
        bindSubscribeAdapter(mGson.subscribe_data);
        bindStockList(mData);
        bindSortMenu(mData.sp_type);
        bindSubscribeGroup(mData);
        chContent.getListView().setSelection(0);
        day = mData.day;
    }

    private void initListeners() {
        chContent.setAutoLoadEnable(true);
        // Pull-to-refresh resets to the first page, and load-more requests the next page.
        chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onRefresh() {
                resetRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });

        // On the VIP tab, a click opens stock detail with the whole table and the position.
        // Otherwise the dialog opens only when the row's first cell carries a non-empty "code"
        // parameter.
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> data, int position) {
                if (isVipTab()) {
                    ActivitySwitchCenter.switchToStockDetail(data, position, true);
                } else {
                    if (data.get(position) != null && data.get(position).get(0) != null && data.get(position).get(0).param != null && !TextUtils.isEmpty(data.get(position).get(0).param.get("code"))) {
                        DialogUtils.showJhjjDialog(getContext(), day, data.get(position).get(0).param.get("code"));
                        ((BaseActivity)getActivity()).reportClickEvent("jhjj_djgg");
                    }
                }
            }
        });

        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String type, Map<String, String> param) {
                // Values that are only whitespace become "" before merging. For example,
                // {"price":"  "} becomes {"price":""}.
                Iterator<Map.Entry<String, String>> iterator = param.entrySet().iterator();
                while(iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    if (TextUtils.isEmpty(next.getValue().trim())) {
                        next.setValue("");
                    }
                }

                mPara.putAll(param);
                // With mData null, a later refreshExistedFragment call without parameters takes
                // the reset path until a response sets mData again.
                mData = null;
                resetRefreshData();
            }
        });

        chContent.setPullLoadEnable(true);
        chContent.setPullRefreshEnable(true);
        chContent.setShowFloatHeader(true);

        // Opens the sort page tagged with this instance's toString. The answer returns as a
        // CommonKeySortEvent, which commonHeadSort matches by that tag.
        chContent.setHeaderSortListener(new HeaderFilterClick() {
            @Override
            public void headerFilterClick(String toString) {
                CommonKeySortActivity.actionStartWithPageId(mContext, toString, FragmentSetBidingCommon.this.toString());
            }
        });
    }

    /**
     * Otto delivers this event to every registered subscriber. The tag check limits the reset to
     * the fragment that opened the sort page.
     */
    @Subscribe
    public void commonHeadSort(CommonKeySortEvent commonKeySortEvent) {
        if (this.toString().equals(commonKeySortEvent.getTag())) {
            resetRefreshData();
            LogUtils.i("FragmentSetBidingCommon", "CommonKeySortEvent receive");
        }
    }

    /**
     * The wrap is built once and reused. The listener is set again on each bind, so it captures
     * the latest response for the VIP fallback.
     */
    private void bindSubscribeGroup(JihejingjiaData mData) {
        if (subscribeGroupWrap == null) {
            subscribeGroupWrap = new SubscribeGroupWrap(getContext(), vgCoupon, vgBannerContainer, vgRemind);
        }

        subscribeGroupWrap.setData(mData.coupon, mData.remind, mData.xufei_tips, mData.recommend);
        // A given SubscribeInfo opens its pay dialog. A null one opens the response's
        // subscribe_data on the VIP tab, or otherwise asks the listener to switch to the VIP tab.
        subscribeGroupWrap.setmEventListener(new SubscribeGroupWrap.Event() {
            @Override
            public void onSubscribe(SubscribeInfo subscribeInfo) {
                if (subscribeInfo != null) {
                    showPayDialog(subscribeInfo);
                } else {
                    if (isVipTab()) {
                        showPayDialog(mData.subscribe_data);
                    } else {
                        if (mEventListener != null) {
                            mEventListener.onSwichToVip();
                        }
                    }
                }
            }
        });
    }

    private void bindSortMenu(SortTypeData data) {
        sortMenuOffset = ScreenUtils.dip2px(getActivity(), 40);
        // With no options, both the menu and the option container are hidden.
        if (data == null || data.list == null || data.list.size() == 0) {
            vgSortMenu.setVisibility(View.GONE);
            vgSortContainer.setVisibility(View.GONE);
            return;
        }
        // Reverses the response's list in place. Binding the same object twice therefore restores
        // its original order.
        Collections.reverse(data.list);
        vgSortMenu.setVisibility(View.VISIBLE);
        vgSortContainer.setVisibility(View.VISIBLE);

        int size = data.list.size();
        vgSortContainer.removeAllViews();
        // reuse the existing option views when the count has not changed
        if (sortViews == null || sortViews.size() != size) {
            sortViews = new ArrayList<>();
            for (int i = 0; i < size; i ++) {
                TextView textView = new TextView(getActivity());
                sortViews.add(textView);
            }
        }
        tvSortTitle.setText(data.title);
        for (int i = 0; i < size; i++) {
            final SortTypeBean item = data.list.get(i);
            TextView textView = sortViews.get(i);

            // act == 1 marks the selected option, which gets a blue circle with white text. All
            // others get a white circle with black text.
            if (1 == item.act) {
                textView.setBackgroundResource(R.drawable.shape_blue_circle);
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setBackgroundResource(R.drawable.shape_white_circle);
                textView.setTextColor(Color.BLACK);
            }
            textView.setWidth(ScreenUtils.dip2px(getActivity(), 36));
            textView.setHeight(ScreenUtils.dip2px(getActivity(), 36));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setText(item.t);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the option that already matches mPara's sp_type does nothing, so no
                    // duplicate request is sent.
                    if (mPara.get("sp_type") != null && mPara.get("sp_type").equals(item.v)) {
                        return;
                    }
                    getContext().reportClickEvent("leixing_" + item.t);
                    mPara.put("sp_type", item.v);
                    mData = null;
                    resetRefreshData();
                }
            });

            // A view with a parent cannot be added again, because ViewGroup.addView throws in that
            // case.
            if (textView.getParent() != null) {
                ((ViewGroup)textView.getParent()).removeView(textView);
            }
            vgSortContainer.addView(textView);
        }

        vgSortMenu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                if (sortMenuExpanded) {
                    expandSortMenu(500);
                    sortMenuExpanded = false;
                } else {
                    collapseSortMenu(500);
                    sortMenuExpanded = true;
                }
            }
        });

        // With duration 0, every view, whether reused or new, snaps to the state the flag records.
        if (sortMenuExpanded) {
            collapseSortMenu(0);
        } else {
            expandSortMenu(0);
        }

    }

    /**
     * The arrow turns from 0 to 180 degrees, and option i slides from translation 0 to
     * -sortMenuOffset*(i+1). With an offset of 120, three options end at -120, -240 and -360. Each
     * animation starts from 0, whatever the current translation is.
     */
    private void collapseSortMenu(int animatorTime) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(ivSortMenuArrow, "rotation", 0, 180);
        oa.setDuration(animatorTime);
        oa.start();
        for(int i = 0; i < sortViews.size(); i ++) {
            PointF data = new PointF();
            data.x = - sortMenuOffset * (i+1);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sortViews.get(i), "translationX", 0, data.x);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(animatorTime);
            set.play(objectAnimator);
            set.start();
        }
    }

    /**
     * The reverse of collapseSortMenu. The arrow turns back from 180 to 0 degrees, and each option
     * slides from its shifted position to 0.
     */
    private void expandSortMenu(int animatorTime) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(ivSortMenuArrow, "rotation", 180, 0);
        oa.setDuration(animatorTime);
        oa.start();
        for(int i = 0; i < sortViews.size(); i ++) {
            PointF data = new PointF();
            data.x = - sortMenuOffset * (i+1);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sortViews.get(i), "translationX", data.x, 0);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(animatorTime);
            set.play(objectAnimator);
            set.start();
        }
    }

    /**
     * The delay uses the field mData, which every caller has already set. Removing the pending
     * post first keeps at most one refresh queued. A reflash_time of 5 posts after 5000 ms. A
     * value of 0 or less stops further polling.
     */
    private void bindStockList(JihejingjiaData data) {
        chContent.notifyDataChange(data.stock_list);
        if (mData.reflash_time > 0) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, mData.reflash_time * 1000);
        }
    }

    /**
     * A null argument does nothing. A successful payment triggers a full reset so that the page
     * reloads after paying.
     */
    private void showPayDialog(SubscribeInfo data) {
        if (data == null) {
            return;
        }
        mContext.showPayOptionDialog(data.id, new PayWrap.PayEvent(){
            @Override
            public void paySuccess(PaySuccessTips paySuccess) {
                super.paySuccess(paySuccess);
                resetRefreshData();
            }
        });
    }

    /**
     * The adapter keeps the data to draw the pay row, and a click on that row opens the pay dialog
     * for the same data.
     */
    private void bindSubscribeAdapter(EventPayBoxData data) {
        chContent.getRealAdapter().setSubscribeData(data);
        chContent.getRealAdapter().setSubscribeListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showPayDialog(data);
            }
        });
    }


    /**
     * Swaps in SubscribeNewCHLayoutAdapter through the adapter factory override. getRealAdapter's
     * cast holds only for an adapter created by this factory.
     */
    public static class SubscribeNewChLayout extends NewChLayoutWithDisclaimer {

        public SubscribeNewChLayout(Context context) {
            super(context);
        }

        @Override
        public NewCHLayoutAdapter getNewCHLayoutAdapter(Context context, StockListChLayoutBean stockListChLayoutBean, ObservableScrollView.ScrollViewListener scrollViewListener, NewCHLayout newCHLayout) {
            return new SubscribeNewCHLayoutAdapter(context, stockListChLayoutBean, scrollViewListener, newCHLayout);
        }

        public SubscribeNewCHLayoutAdapter getRealAdapter() {
            return (SubscribeNewCHLayoutAdapter)adapter;
        }

        public SubscribeNewChLayout(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public SubscribeNewChLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }


    /**
     * Inserts one pay row, with view type 3, when pay data is set and the base list has rows.
     */
    public static class SubscribeNewCHLayoutAdapter extends NewChLayoutDisclaimerAdapter {
        private EventPayBoxData subscribeData;
        private TotalCommonSubscribeWrap totalSubscribeWrap;
        private View.OnClickListener subscribeListener;

        public SubscribeNewCHLayoutAdapter(Context context, StockListChLayoutBean listBean, ObservableScrollView.ScrollViewListener scrollViewListener, OffView floatView) {
            super(context, listBean, scrollViewListener, floatView);
        }

        @Override
        public void renderNormal(int position, NormalViewHolder holder, List<ListBean> row) {
            super.renderNormal(position, holder, row);
        }

        public void setSubscribeData(EventPayBoxData subscribeData) {
            this.subscribeData = subscribeData;
        }

        private boolean hasNoData() {
            return super.getCount() == 0;
        }

        /**
         * For example, 10 base rows plus pay data give 11. An empty base list gives 0, so the pay
         * row never appears alone.
         */
        public int getCount() {
            if (hasNoData()) {
                return super.getCount();
            }
            return super.getCount() + ((this.subscribeData == null) ? 0 : 1);
        }

        /**
         * Subtracts one from the base mapping whenever pay data is set, to skip the inserted row.
         */
        protected int getDataPostion(int position) {
            if (this.subscribeData != null) {
                return super.getDataPostion(position) - 1;
            }
            return super.getDataPostion(position);
        }

        /**
         * The extra type is for the pay row. ListView requires the returned 3 to stay below this
         * count.
         */
        @Override
        public int getViewTypeCount() {
            return super.getViewTypeCount() + 1;
        }

        public int getItemViewType(int position) {
            if (subscribeData == null || hasNoData()) {
                return super.getItemViewType(position);
            }
            // the subscribe box sits at position 1 with its own view type
            if (position == 1) {
                return 3;
            } else if (position > 1) {
                if (!isShowBottomDisclaimer()) {
                    return super.getItemViewType(position - 1);
                } else {
                    if (position < getCount() - 1) {
                        return super.getItemViewType(position - 1);
                    } else {
                        return super.getItemViewType(position);
                    }
                }
            }

            return super.getItemViewType(position);
        }


        /**
         * The pay row ignores the recycled view and returns one shared wrap view, created lazily
         * and refreshed with the current data and listener on every call.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (getItemViewType(position) == 3) {
                if (totalSubscribeWrap == null) {
                    totalSubscribeWrap = new TotalCommonSubscribeWrap((BaseActivity) mContext) {
                        @Override
                        protected BaseSubscribeViewWrap getTargetSubscribeWrap() {
                            return CommonSubscribeWrap.getInstance((BaseActivity) SubscribeNewCHLayoutAdapter.this.mContext, false);
                        }
                    };
                }
                totalSubscribeWrap.setData(subscribeData, subscribeListener);
                return totalSubscribeWrap.getView();
            }
            return super.getView(position, view, parent);
        }

        public void setSubscribeListener(View.OnClickListener subscribeListener) {
            this.subscribeListener = subscribeListener;
        }
    }


}
