/*
 * Builds the simulated-trading home screen from a TradeIndexBean: a user card, two rows of summary
 * figures, and a strategy entry. Below these it shows either the hold list with its position bar
 * or an empty state with a trade button. bindTradeIndex is the entry point; it stores the bean in
 * tradeData, which the reset dialog later reads, and calls the bind methods in a fixed order. The
 * class neither fetches nor changes data itself: sort, trade, reset and navigation requests go to
 * the Event listener. Most taps first send a logged-out user to the login screen, and lists and
 * summary rows keep their adapters and are refreshed in place on later binds.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.simulatetrading.adapter.ListContentAdapter;
import com.dalberix.dxw.simulatetrading.bean.HoldListItem;
import com.dalberix.dxw.simulatetrading.bean.ListHeaderItem;
import com.dalberix.dxw.simulatetrading.bean.SimpleListData;
import com.dalberix.dxw.simulatetrading.bean.TradeIndexBean;
import com.dalberix.dxw.simulatetrading.wrap.ListWrap;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

/**
 * Owns the inflated root view; the caller adds it via getRootView and supplies the FragmentManager
 * used for dialogs and the list wrapper.
 */
class IndexViewPart {

    private Context context;
    private FragmentManager fragmentManager;

    private View rootView;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_tag)
    ImageView ivUserTag;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.vg_user_info)
    ViewGroup vgUserInfo;
    @BindView(R.id.ll_summary_first)
    ListLinearLayout llSummaryFirst;
    @BindView(R.id.vg_strategy)
    ViewGroup vgStategy;
    @BindView(R.id.vg_profit)
    ViewGroup vgProfit;
    @BindView(R.id.tv_strategy)
    TextView tvStrategy;
    @BindView(R.id.pb_hold)
    ProgressBar pbHold;
    @BindView(R.id.tv_hold)
    TextView tvHold;
    @BindView(R.id.ll_summary_second)
    ListLinearLayout llSummarySecond;
    @BindView(R.id.ll_head)
    ListLinearLayout llHead;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.vg_data)
    ViewGroup vgData;
    @BindView(R.id.vg_no_data)
    ViewGroup vgNoData;
    @BindView(R.id.tv_trade)
    TextView tvTrade;

    /**
     * Built on the first non-empty hold list and reused, so rebinding only swaps its data.
     */
    private ListWrap<HoldListItem> holdListWrap;

    public IndexViewPart(Context context, FragmentManager fragmentManager, ViewGroup parent) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_simulate_index, parent, false);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Called only when the hold list has rows. Both list listeners are set again on every bind and
     * read eventListener when fired, so a listener set later still receives events.
     */
    private void bindHoldList(SimpleListData<HoldListItem> data) {
        if (holdListWrap == null) {
            holdListWrap = new ListWrap<>(context, fragmentManager, llHead, rvList);
        }
        holdListWrap.setData(data);
        holdListWrap.setmEventListener(new ListWrap.Event<HoldListItem>() {

            @Override
            public void onContentItemClick(View childview, List<HoldListItem> datalist, int position) {

            }

            @Override
            public void onHeaderSort(View view, List<ListHeaderItem> headers, int sortPos, boolean asc) {
                if (eventListener != null) {
                    eventListener.onSortChange(headers, sortPos, asc);
                }
            }
        });

        holdListWrap.setmTradeListener(new ListContentAdapter.InnerEvent<HoldListItem>() {
            @Override
            public void onTrade(HoldListItem item, boolean isBuy) {
                if (eventListener == null) {
                    return;
                }
                // Passes the row's code, name and group_id with the buy or sell choice, so the
                // owner learns which stock and which side were picked.
                eventListener.onToTrade(item.code, item.name, item.group_id, isBuy);
            }

            @Override
            public void onSwitchParam(Param param) {
                if (eventListener == null) {
                    return;
                }
                eventListener.onSwitchByParam(param);
            }
        });
    }

    /**
     * Sets up a summary row once and refreshes it later. textSize is fixed when the adapter is
     * first created, which works because each row is always bound with the same size.
     */
    private void bindSummaryLayout(ListLinearLayout layout, List<TradeIndexBean.SummaryItem> list, final int textSize) {
        layout.setOrientation(LinearLayout.HORIZONTAL);
        if (layout.getAdapter() == null) {
            SummaryItemAdapter adapter = new SummaryItemAdapter(context, list) {
                @Override
                protected void onBindHolderData(Holder holder, int position) {
                    // Base binding runs first so the size applied next overrides whatever the base
                    // holder set.
                    super.onBindHolderData(holder, position);
                    holder.updateValueTextSize(textSize);
                }
            };
            adapter.setEvent(new SummaryItemAdapter.Event() {
                @Override
                public void onResetTrade() {
                    // Reset needs a logged-in user; otherwise the login screen opens and no dialog
                    // is shown.
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    showResetDialog();
                }
            });
            layout.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View itemView, LinearLayout.LayoutParams params, int position) {
                    // Zero width with weight 1 splits the row evenly, e.g. three items each take a
                    // third of the width whatever their text length.
                    params.width = 0;
                    params.weight = 1;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            });
            layout.setAdapter(adapter);
        } else {
            ((SummaryItemAdapter) layout.getAdapter()).refreshListData(list, true);
        }

    }

    /**
     * Reads tradeData, so it relies on bindTradeIndex having run. The reset tips text is the toast
     * when reset is not allowed and the dialog message when it is.
     */
    private void showResetDialog() {
        if (!tradeData.isEnableReset()) {
            showToast(tradeData.reset_trade_tips);
        } else {
            // Only the confirm button forwards to onResetTrade; the cancel button is given no
            // handler.
            DialogUtils.showCommonFragmentDialog(fragmentManager, "重置模拟交易", tradeData.reset_trade_tips,
                    "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (eventListener != null) {
                                eventListener.onResetTrade();
                            }
                        }
                    }, "取消", null);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public void bindStrategy(String stragegy) {

        CharSequence title;
        // With a non-empty count the value is placed in brackets after the title and highlighted
        // in the main red; an empty or null count falls back to the bare title.
        if (!TextUtils.isEmpty(stragegy)) {
            String temp = String.format("策略组管理(%s)", stragegy);
            title = SpanUtils.keyColor(temp,
                    stragegy, ResUtils.getColorResource(R.color.color_main_red));
        } else {
            title = "策略组管理";
        }
        tvStrategy.setText(title);
        // Listeners are replaced on each bind, and both taps send a logged-out user to login
        // first.
        vgStategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                ActivitySwitchCenter.activitySwitch(SimulateStrategyActivity.class);
            }
        });
        vgProfit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                showToast("该功能正在开发中...");
            }
        });
    }

    private TradeIndexBean tradeData;

    /**
     * A null bean is ignored, leaving the screen and tradeData as they were.
     */
    public void bindTradeIndex(TradeIndexBean data) {
        if (data == null) {
            return;
        }
        tradeData = data;
        // user_info must be present, since bindUserInfo reads its fields directly.
        bindUserInfo(tradeData.user_info);
        bindSummaries(tradeData.summary_first, tradeData.summary_second);
        bindStrategy(tradeData.strategy_count);
        bindHoldData(tradeData);
    }


    /**
     * Picks one of two states. With no rows (null list data or an empty list) only the empty panel
     * shows, otherwise only the data panel, so the two are never visible together.
     */
    public void bindHoldData(TradeIndexBean data) {
        SimpleListData<HoldListItem> holdData = data.list;
        if (holdData == null || CollectionUtils.isEmtpy(holdData.list)) {
            vgNoData.setVisibility(View.VISIBLE);
            vgData.setVisibility(View.GONE);
            // The trade button is wired only in the empty state; it passes null for code, name and
            // group and true for buy, so no stock is preselected.
            tvTrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    if (eventListener != null) {
                        eventListener.onToTrade(null, null, null, true);
                    }
                }
            });
            return;
        }
        vgNoData.setVisibility(View.GONE);
        vgData.setVisibility(View.VISIBLE);
        // hold_percent is scaled by 100, e.g. 0.456 becomes 45.6. The bar gets 45 because the cast
        // truncates, while the label passes 45.6 to formatNumberWith2Digits and appends a percent
        // sign.
        pbHold.setProgress((int) (data.hold_percent * 100));
        tvHold.setText(SpanUtils.rightColor("仓位 ", NumberUtils.formatNumberWith2Digits(data.hold_percent * 100) + "%",
                ResUtils.getColorResource(R.color.font_main_1)));
        bindHoldList(data.list);
    }

    /**
     * The first row uses a larger value text size (20) than the second (15).
     */
    public void bindSummaries(List<TradeIndexBean.SummaryItem> summaryFirst, List<TradeIndexBean.SummaryItem> summarySecond) {
        bindSummaryLayout(llSummaryFirst, summaryFirst, 20);
        bindSummaryLayout(llSummarySecond, summarySecond, 15);
    }

    public void bindUserInfo(final TradeIndexBean.UserInfo userInfo) {
        // The card background is a gradient between the bean's start and end colours.
        GradientDrawable drawable = DrawableUtils.getRectangleDrawable(context, new int[]{
                ColorUtils.parseColor(userInfo.start_color),
                ColorUtils.parseColor(userInfo.end_color)}
                , 2.5f, false);
        vgUserInfo.setBackground(drawable);
        // Tapping the card only acts for a logged-out user, who is sent to login; for a logged-in
        // user it does nothing.
        vgUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                }
            }
        });
        GlideImageUtils.loadImage(context, userInfo.avatar, ivUserAvatar);
        tvUserName.setText(userInfo.name);

        // The tag image is hidden when tag is empty; its click listener is still set below, but a
        // hidden view receives no taps.
        if (TextUtils.isEmpty(userInfo.tag)) {
            ivUserTag.setVisibility(View.GONE);
        } else {
            ivUserTag.setVisibility(View.VISIBLE);
            GlideImageUtils.loadImage(context, userInfo.tag, ivUserTag);
        }
        ivUserTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(userInfo.tag_param);
            }
        });
        // level_text is converted from HTML to styled text before display.
        tvLevel.setText(SpanUtils.htmlToText(userInfo.level_text));
        GlideImageUtils.loadImageNoOption(context, ivLevel, userInfo.level_icon);
    }

    /**
     * Requests the screen does not handle itself; each is sent only when a listener is set.
     */
    public interface Event {
        void onResetTrade();

        void onSortChange(List<ListHeaderItem> headers, int sortPos, boolean asc);

        void onToTrade(String code, String name, String group_id, boolean isBuy);

        void onSwitchByParam(Param param);
    }

    private Event eventListener;

    public void setEventListener(Event event) {
        this.eventListener = event;
    }

    /**
     * Goes through ToastUtils.showSingleToast and is used for both the reset tips and the profit
     * entry message.
     */
    public void showToast(String msg) {
        ToastUtils.showSingleToast(msg);
    }
}
