/*
 * Runs the ranking reviews screen: a header with review text and count, an optional usage-guide
 * icon, a free-view link, a subscribe banner, a date picker and a NewCHLayout stock table.
 * buildContentView seeds the shared request map mPara from the intent, wires the table listeners
 * and calls getData. Each successful response goes through bindReviewData into the separate bind
 * methods. Picking a date, applying a filter, pulling to refresh, paying, recharging, logging in
 * and logging out all update or reuse mPara and call getData again, so mPara is the state that
 * every reload shares.
 */
package com.dalberix.dxw.lhb.stockrankreviews;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.pickerdialog.FilterListPickerDialog;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.lhb.stockrankreviews.bean.RankReviewData;
import com.dalberix.dxw.pay.CommonPayDialog;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 龙虎榜，点评
 */
public class RankReviewsActivity extends BaseActivity {
    // 控件定义区域
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_teach) ImageView ivTeach;
    @BindView(R.id.tv_review_count) TextView tvReviewCount;
    @BindView(R.id.tv_review_text) TextView tvReviewText;
    @BindView(R.id.tv_view_free) TextView tvViewFree;
    @BindView(R.id.ch_content) NewCHLayout chContent;
    @BindView(R.id.tv_date_select) TextView tvDateSelect;
    @BindView(R.id.vg_date_select) ViewGroup vgDateSelect;
    @BindView(R.id.vg_header_subscribe) ViewGroup vgHeaderSuscribe;
    @BindView(R.id.tv_header_subscribe_desc) TextView tvHeaderSubscribeDesc;
    @BindView(R.id.tv_header_subscribe) TextView tvHeaderSubscribe;

    private CommonPayDialog payDialog;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_rank_reviews;
    }

    @Override
    protected void initViewData() {

    }

    /**
     * A null subscription hides the whole banner. Otherwise the banner shows the subscription
     * text, and its button opens the pay options for that subscription.
     */
    private void showHeaderSubscribe(SubscribeInfo subscribe) {
        if (subscribe == null) {
            vgHeaderSuscribe.setVisibility(View.GONE);
            return;
        }

        vgHeaderSuscribe.setVisibility(View.VISIBLE);
        tvHeaderSubscribeDesc.setText(subscribe.text);
        tvHeaderSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayOption(subscribe);
            }
        });
    }

    /**
     * Runs on every successful load, so each bind step must cope with being called again. The
     * teach icon is hidden when usage_intro is null, but its click listener is still set.
     */
    private void bindReviewData(final RankReviewData data) {
        ivTeach.setVisibility(data.usage_intro == null ? View.GONE : View.VISIBLE);
        ivTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.usage_intro);
            }
        });
        // The table refresh comes last, after the header, date, free link and subscribe banner
        // have been updated from the same response.
        bindDateSelect(data.day_list, data.day);
        bindFreeView(data.free_bar);
        setReviewTexts(data.reviews_text, data.reviews_cnt);
        showHeaderSubscribe(data.subscribe);
        refreshStockList(data.stock_list);
    }

    /**
     * A null free_bar returns early, so the text and click target from an earlier load stay in
     * place.
     */
    private void bindFreeView(final Param freeParam) {
        if (freeParam == null) {
            return;
        }

        tvViewFree.setText(freeParam.text);
        tvViewFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(freeParam.type, freeParam.url, freeParam.param);
                reportClickEvent("chakan_mianfei");
            }
        });
    }

    private void setReviewTexts(String text, String count) {
        tvReviewText.setText(text);
        tvReviewCount.setText(count);
    }

    /**
     * Hands the whole table bean to NewCHLayout, which redraws from it.
     */
    private void refreshStockList(StockListChLayoutBean stockBeans) {
        chContent.notifyDataChange(stockBeans);
    }

    /**
     * Wires refresh, filter and row clicks to this screen. Pull-to-refresh reloads with the
     * current mPara, and load-more does nothing.
     */
    private void initChLayoutListeners() {
        chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> columnDatas, int row) {
            }
        });

        chContent.setNewCHChangeListener(new NewCHChangeListener() {

            @Override
            public void onFilterClick(String filter_name, Map<String, String> filterCondition) {
                // Values that are blank after trimming are stored as empty strings before merging,
                // so whitespace-only filter values are not sent. A null value would throw at trim.
                for (Map.Entry<String, String> item : filterCondition.entrySet()) {
                    if (TextUtils.isEmpty(item.getValue().trim())) {
                        item.setValue("");
                    }
                }
                // Merges into mPara instead of replacing it, so the selected day and the intent
                // parameters stay in later requests.
                mPara.putAll(filterCondition);
                getData();
            }
        });


        // Row taps open stock detail with the clicked row's column data.
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> columnDatas, int row) {
                ActivitySwitchCenter.switchToStockDetail(columnDatas, row);
            }
        });

        // Load-more is turned off to match the empty onLoadMore above, since this list comes back
        // as a single page.
        chContent.setPullLoadEnable(false);
        chContent.setPullRefreshEnable(true);

        chContent.setShowFloatHeader(true);
        chContent.setDisablePageColor(true);

    }

    /**
     * Shows the response day reformatted with dashes and builds the picker values the same way; a
     * list entry that fails to format is skipped. With a null or empty day_list no click listener
     * is set, so any listener from an earlier load stays active.
     */
    private void bindDateSelect(final List<String> dateList, String date) {
        final String filterDate = TimeUtils.formatDateWithSplit(date, "-");
        tvDateSelect.setText(filterDate);
        final ArrayList<String> valueList = new ArrayList<>();
        if (dateList != null && dateList.size() > 0) {
            for (int i = 0; i < dateList.size(); i++) {
                String s = dateList.get(i);
                try {
                    String format = TimeUtils.formatDateWithSplit(s, "-");
                    valueList.add(format);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            vgDateSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker(valueList, filterDate);
                }
            });
        }

    }

    /**
     * The picker opens on the day that was shown when the data was bound. Only a non-empty pick
     * that differs from that day is reported; its dashes are removed before it is stored as "day"
     * in mPara and the data is reloaded.
     */
    private void showDatePicker(ArrayList<String> valueList, final String currentDate) {
        FilterListPickerDialog build = new FilterListPickerDialog.Builder(mContext, new FilterListPickerDialog.OnDatePickedListener() {
            @Override
            public void onDataPickCompleted(String dateStr) {
                if (!TextUtils.isEmpty(dateStr)) {
                    if (!dateStr.equals(currentDate)) {
                        mContext.reportClickEvent("xuanze_riqi");
                        String filterDate = dateStr.replace("-", "");
                        mPara.put("day", filterDate);
                        getData();
                    }

                }
            }
        }).setData(valueList)
                .selectItem(currentDate)
                .build();
        build.showDialog(mContext);
    }

    /**
     * The intent parameters must reach mPara before the first getData, and the listeners are set
     * up before data arrives.
     */
    @Override
    protected void buildContentView() {
        mergePara(getTransMapFromIntent());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initChLayoutListeners();
        getData();
    }

    @Override
    public String getPVUrl() {
        return "/sy/sbdp";
    }

    /**
     * Either a completed payment or a recharge reloads the screen, so the newly unlocked content
     * and banner state appear.
     */
    private void showPayOption(SubscribeInfo subscribeInfo) {
        mContext.showPayOptionDialog(subscribeInfo.id, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips data) {
                getData();
            }

            @Override
            public void rechargeSuccess() {
                getData();
            }
        });
    }

    /**
     * Opens this screen with a one-entry map holding the stock code under the key "code".
     */
    public static void actionStart(String code) {
        Map<String, String> param = new HashMap<>();
        param.put("code", code);
        ActivitySwitchCenter.activitySwitchWithMap(RankReviewsActivity.class, param);
    }

    // 数据请求区域
    private void getData() {
        // Sends mPara to the reviews endpoint. onCompleted always ends the refresh indicator. A
        // null response shows a generic failure toast, a failed response shows the server message,
        // and a successful one binds its data.
        HttpHelper.getInstance().getRankReviewsData(mPara, new BaseSubscriber<ResBean<RankReviewData>>(this, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                chContent.stopRefreshAndLoadMore();
            }

            @Override
            public void onSuccess(ResBean<RankReviewData> resBeans) {
                if (resBeans != null) {
                    if (resBeans.isSuccess()) {
                        bindReviewData(resBeans.getData());
                    } else {
                        String msg = resBeans.getMsg();
                        showBlankToast(msg);
                    }
                } else {
                    showBlankToast("请求失败");
                }
            }
        });
    }

    // 事件监听区域
    @Subscribe
    public void loginSuccess(LoginSuccEvent event) {
        getData();
    }

    @Subscribe
    public void logoutSuccess(LogoutEvent event) {
        getData();
    }

    /**
     * Dismisses the pay dialog if it is still showing, so it does not stay attached to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

}
