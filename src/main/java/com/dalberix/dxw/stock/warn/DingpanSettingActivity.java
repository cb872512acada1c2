/*
 * Screen for configuring alerts on one stock. It requests the setting data with the mPara
 * parameters and rebuilds the whole screen from each response: title, right link, product tabs,
 * subscription banner, quote, finish button, push row and alert-type rows. Switching tabs, paying
 * successfully and receiving a WarnItemModifyEvent all request the data again. The finish button
 * is enabled only while every option reports isOk. Saving sends every option as JSON and branches
 * on the returned succ_code. The inner PushWrap owns the push-frequency row: it picks a choice
 * from a popup and changes its label only after the server accepts it.
 */
package com.dalberix.dxw.stock.warn;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.bean.ZixuanResult;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.warn.WarnItemModifyEvent;
import com.dalberix.dxw.base.event.zixuan.ZiXuanAddAndDeleteEvent;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.common.tips.PayTipsWrap;
import com.dalberix.dxw.common.wrap.YellowBannerWrap;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanChangeBean;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.warn.adapter.InputTextAdapter;
import com.dalberix.dxw.stock.warn.adapter.WarnTypeListAdapter;
import com.dalberix.dxw.stock.warn.bean.WarnSettingData;
import com.dalberix.dxw.stock.warn.bean.WarnSettiongOption;
import com.dalberix.dxw.stock.warn.bean.WarnTypeInfo;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingListItem;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingOptionItem;
import com.dalberix.library.bean.ParamText;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.AppUtils;
import com.dalberix.library.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DingpanSettingActivity extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.vg_vip_subscribe)
    ViewGroup vgVipSubscribe;

    @BindView(R.id.vg_stock_info)
    ViewGroup vgStockInfo;

    @BindView(R.id.tv_stock_name)
    TextView tvStockName;

    @BindView(R.id.tv_stock_code)
    TextView tvStockCode;

    @BindView(R.id.tv_p1)
    TextView tvP1;

    @BindView(R.id.tv_v1)
    TextView tvV1;

    @BindView(R.id.tv_p2)
    TextView tvP2;

    @BindView(R.id.tv_v2)
    TextView tvV2;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.tv_finish)
    TextView tvFinish;

    private XTabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Created on the first fill and reused on each reload, so there is only one wrapper around
     * vgVipSubscribe.
     */
    YellowBannerWrap vipBanner;

    // 当前设置数据 - 盯盘
    private WarnSettingData settingData;

    /**
     * Created on the first response that has push_setting and reused afterwards, so the same row
     * view and popup survive reloads.
     */
    private PushWrap pushWrap;

    /**
     * Kept in a field so onDestroy can dismiss the dialog if it is still showing.
     */
    private TextViewDialog noticeDialog;

    @OnClick({R.id.iv_back})
    public void onBack(){
        finish();
    }

    @Override
    protected void buildContentView() {
        // Merges the launch arguments into mPara here, so the first loadSettingData call from
        // initViewData already carries them.
        mergePara(getTransMapFromArgument(getTransBundle()));
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_warn_setting;
    }

    @Override
    protected void initViewData() {
        loadSettingData();
    }

    private void fillSettingData(WarnSettingData warnSettingData) {
        // Assigned before the null check so that a response without data clears the previous
        // state.
        settingData = warnSettingData;
        if (warnSettingData == null) {
            return;
        }

        // 标题
        tvCenter.setText(warnSettingData.title);

        // 右上角
        ParamText stockParam = warnSettingData.stock_param;
        if (stockParam != null) {
            tvRight.setText(stockParam.text);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the link parameters from the warnSettingData captured for this fill,
                    // not from the settingData field.
                    ActivitySwitchCenter.switchByParam(warnSettingData.stock_param.param);
                }
            });
        } else {
            // Clearing both the text and the listener stops a link from an earlier response
            // surviving a reload that has no stock_param.
            tvRight.setText("");
            tvRight.setOnClickListener(null);
        }

        // tab
        fillTabs(settingData);

        // 订阅
        fillVipBanner(settingData);

        // 股票
        fillStockInfo(settingData);

        // bottom list
        fillTypeList(settingData);

        // Runs on every successful load, so the prompt can appear again after a tab switch, a
        // payment or a modify event while notifications stay disabled.
        if (!AppUtils.isNotificationEnabled(this)) {
            noticeDialog = new TextViewDialog.Builder(mContext)
                    .setTitleStr("温馨提示")
                    .setDescStr1("你还没有开启推送，预警消息无法收到哦~ 现在开启吧！")
                    .setOkStr("开启推送")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivitySwitchCenter.goToNoticeSet(getContext());
                        }
                    })
                    .build();
            noticeDialog.showDialog(mContext);
        }
    }

    private void fillTypeList(WarnSettingData warnSettingData) {
        // Removing all rows first is required: the reused pushWrap.rootView would otherwise still
        // have a parent, and adding it again would throw.
        llContent.removeAllViews();

        // 推送
        if (warnSettingData.push_setting != null) {
            if (pushWrap == null) {
                pushWrap = new PushWrap();
            }

            pushWrap.bindPushItem(warnSettingData.push_setting);
            llContent.addView(pushWrap.rootView);
        }

        // The adapter is used only as a view factory. Each row is built with getView(position,
        // null, null) and added straight into llContent, so there is no recycling. The
        // SettingWatch callback re-checks all options after every change.
        BaseHolderAdapter adapter = new WarnTypeListAdapter(this, warnSettingData.type_list, new WarnTypeListAdapter.SettingWatch() {
            @Override
            public void onSettingChange() {
                // 判断 是否可点击保存
                if (isAllOptionsValid(warnSettingData)) {
                    // Re-enabling also rebinds the click listener to the current data object.
                    enableFinishButton(warnSettingData);
                } else {
                    disableFinishButton();
                }
            }

            @Override
            public void onVip() {
                startSubscribePay();
            }
        });

        int count = adapter.getCount();
        for (int position = 0; position < count; position++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = adapter.getView(position, null, null);
            llContent.addView(view, params);
        }
    }

    /**
     * Also fills the finish button. When button_info is null, tvFinish and tvTips keep whatever
     * the previous response put there.
     */
    private void fillStockInfo(WarnSettingData warnSettingData) {
        // 股票信息
        if (warnSettingData.stock_info != null) {
            vgStockInfo.setVisibility(View.VISIBLE);
            tvStockName.setText(warnSettingData.stock_info.name);
            tvStockCode.setText(warnSettingData.stock_info.code);

            tvP1.setText(warnSettingData.stock_info.t1);
            tvV1.setText(warnSettingData.stock_info.t2);
            // applyStatusColor maps 1 to red, 0 to the default color and 2 to green. Any other
            // code leaves the existing color unchanged.
            applyStatusColor(tvV1, warnSettingData.stock_info.t2_color);

            tvP2.setText(warnSettingData.stock_info.t3);
            tvV2.setText(warnSettingData.stock_info.t4);
            applyStatusColor(tvV2, warnSettingData.stock_info.t4_color);
        } else {
            vgStockInfo.setVisibility(View.GONE);
        }

        // 保存按钮
        if (warnSettingData.button_info != null) {
            tvFinish.setText(warnSettingData.button_info.text);
            if (!TextUtils.isEmpty(warnSettingData.button_info.desc)) {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(warnSettingData.button_info.desc);
            } else {
                tvTips.setVisibility(View.GONE);
            }
        }
    }

    private void fillVipBanner(WarnSettingData warnSettingData) {
        if(vipBanner == null) {
            vipBanner = new YellowBannerWrap(vgVipSubscribe);
        }

        // With no subscribe block the banner is hidden. Otherwise its tap starts the same payment
        // flow as the adapter's onVip.
        if (warnSettingData.subscribe == null) {
            vipBanner.hideView();
        } else {
            vipBanner.showView();
            vipBanner.fillData(warnSettingData.subscribe.text);
            vipBanner.setSubscribeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startSubscribePay();
                }
            });
        }
    }

    private void fillTabs(final WarnSettingData warnSettingData) {
        if (warnSettingData == null) {
            return;
        }

        List<TabItem> tabList = warnSettingData.tab_list;
        // With a null or empty tab list the tabs are hidden and product_type in mPara keeps its
        // previous value.
        if (tabList == null || tabList.size() == 0) {
            tlTabs.setVisibility(View.GONE);
            return;
        } else {
            tlTabs.setVisibility(View.VISIBLE);
        }

        // 设置初始产品类型
        for (int position = 0; position < warnSettingData.tab_list.size(); position++) {
            TabItem item = warnSettingData.tab_list.get(position);
            if (item.isSelected()) {
                // tab选中状态
                mPara.put("product_type", item.v);
            }
        }

        // 重建 tab
        tlTabs.removeAllTabs();
        for (int position = 0; position < warnSettingData.tab_list.size(); position++) {
            TabItem item = warnSettingData.tab_list.get(position);

            XTabLayout.Tab tab = tlTabs.newTab();
            tab.setText(item.t);

            tlTabs.addTab(tab, item.isSelected());
        }
        tabSelectedListener = new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                TabItem item = warnSettingData.tab_list.get(tab.getPosition());

                // Because product_type was already set from the selected tab above, choosing the
                // tab that is already active sends no request. For example, with product_type "a",
                // tapping the tab whose v is "b" stores "b" and reloads. Tapping "a" again returns
                // here.
                if (item.v.equals(mPara.get("product_type"))) {
                    // 避免tab重复点击
                    return;
                }

                mPara.put("product_type", item.v);

                loadSettingData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        };

        tlTabs.setOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Asynchronous: a null or failed response only shows a toast and leaves the current screen as
     * it is. A success replaces everything through fillSettingData.
     */
    private void loadSettingData() {
        HttpHelper.getInstance().getStockWarnSetting(mPara, new BaseSubscriber<ResBean<WarnSettingData>>(this, false) {
            @Override
            public void onSuccess(ResBean<WarnSettingData> data) {
                if (data == null) {
                    showBlankToast("请求失败");
                    return;
                }

                if (!data.isSuccess()) {
                    String msg = data.getMsg();
                    showBlankToast(msg);
                    return;
                }

                fillSettingData(data.getData());
            }
        });
    }

    private void disableFinishButton() {
        tvFinish.setEnabled(false);
        // A lowered alpha plus setEnabled(false) shows the button greyed out and ignores taps.
        tvFinish.setAlpha(0.4f);
    }

    private void enableFinishButton(final WarnSettingData warnSettingData) {
        tvFinish.setEnabled(true);
        tvFinish.setAlpha(1.0f);
        // saveSetting receives this same object when tapped, so it reads the option values as they
        // are at that moment, not as they were when the button was enabled.
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSetting(warnSettingData);
            }
        });
    }

    /**
     * Flattens every option of every type in list order. For example, types with 2 and 1 options
     * give a three-entry JSON array of id, value and status. Every type's list must be non-null.
     * setting_list stays in mPara, so later requests from this screen send it too.
     */
    private void saveSetting(WarnSettingData warnSettingData) {
        Gson gson = new Gson();
        List<WarnSettiongOption> resultList = new ArrayList<>();

        int typeListSize = warnSettingData.type_list.size();
        for (int typePosition = 0; typePosition < typeListSize; typePosition++) {
            WarnTypeInfo typeInfo = warnSettingData.type_list.get(typePosition);

            int listSize = typeInfo.list.size();
            for (int position = 0; position < listSize; position++) {
                WarnSettiongOption resultItem = new WarnSettiongOption();

                resultItem.id = typeInfo.list.get(position).id;
                resultItem.value = typeInfo.list.get(position).value;
                resultItem.status = typeInfo.list.get(position).status;

                resultList.add(resultItem);
            }
        }

        String resultStr = gson.toJson(resultList);
        mPara.put("setting_list", resultStr);

        HttpHelper.getInstance().saveStockWarnSetting(mPara, new BaseSubscriber<ResBean<ZixuanResult>>(this, false) {
            @Override
            public void onSuccess(ResBean<ZixuanResult> data) {
                if (data == null) {
                    showBlankToast("保存失败");
                    return;
                }

                if (!data.isSuccess()) {
                    String msg = data.getMsg();
                    showBlankToast(msg);
                    return;
                }

                ZixuanResult resultData = data.getData();
                // resultData must be non-null here. Code 10000 means saved, 10001 leads to pay
                // tips, 10002 shows the failure reason, and any other code does nothing.
                switch (resultData.succ_code) {
                    case 10000:
                        showBlankToast("保存成功");
                        finish();

                        // The events are posted 500 ms after finish(). If this activity still
                        // receives its own WarnItemModifyEvent, the isFinishing check in
                        // warnModify skips the reload.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BusProvider.getInstance().post(new WarnItemModifyEvent());

                                // 发一次关注结果更新的通知
                                BusProvider.getInstance().post(new ZiXuanAddAndDeleteEvent(
                                        new ZiXuanChangeBean(mPara.get("code"), "", "1")));
                            }
                        }, 500);
                        break;
                    case 10001:
                        // Builds PayTipsWrap on the activity returned by getLast1, together with
                        // the returned subscribe_tips and zx_pay.
                        new PayTipsWrap(ActivityStackManager.getInstance().getLast1(), resultData.subscribe_tips, resultData.zx_pay).start();
                        break;
                    case 10002:
                        showErrorMsg(resultData.zx_fail_reason);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns true when there is no data or no type list. Otherwise it returns false at the first
     * option whose isOk is false. For example, options isOk true, true, false give false, and the
     * finish button is disabled.
     */
    private boolean isAllOptionsValid(WarnSettingData warnSettingData) {
        if (warnSettingData == null || warnSettingData.type_list == null) return true;

        int typeListSize = warnSettingData.type_list.size();
        for (int typePosition = 0; typePosition < typeListSize; typePosition++) {
            WarnTypeInfo typeInfo = warnSettingData.type_list.get(typePosition);

            int listSize = typeInfo.list.size();
            for (int position = 0; position < listSize; position++) {
                if (!typeInfo.list.get(position).isOk) {
                    return false;
                }
            }
        }

        return true;
    }

    private void applyStatusColor(TextView tv, int status) {
        switch (status) {
            case 1:
                // 红色
                tv.setTextColor(getResources().getColor(R.color.qcg_red));
                break;
            case 0:
                // 默认色
                tv.setTextColor(getResources().getColor(R.color.font_main_1));
                break;
            case 2:
                // 绿色
                tv.setTextColor(getResources().getColor(R.color.stock_green));
                break;
            default:
                break;
        }
    }

    /**
     * Channels other than Tougu use the general pay dialog. Tougu subscriptions go through
     * TouguUtil. On each path, success reloads the settings so the banner and options show the new
     * subscription. onContinueWindTestAndSign does nothing.
     */
    private void startSubscribePay() {
        if (settingData == null || settingData.subscribe == null) {
            return;
        }

        SubscribeInfo subscribeInfo = settingData.subscribe;
        if (!subscribeInfo.isChannelTougu()) {
            PayWrap.PayEvent mPayEvent = new PayWrap.PayEvent() {
                @Override
                public void rechargeSuccess() {
                    loadSettingData();
                }

                @Override
                public void paySuccess(PaySuccessTips paySuccessTips) {
                    loadSettingData();
                }
            };
            mContext.showPayOptionDialog(subscribeInfo.id, mPayEvent);
        } else {
            // 投顾订阅走投顾订阅流程
            TouguUtil.startPay(getContext(), subscribeInfo.id, new TouguPayWrap.Event() {
                @Override
                public void onSuccess() {
                    loadSettingData();
                }

                @Override
                public void onContinueWindTestAndSign() {}
            });
        }
    }

    @Override
    public String getPVUrl() {
        return "/gegu/yujing_shezhi";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
    }

    @Subscribe
    public void warnModify(WarnItemModifyEvent event) {
        // Drops events that arrive after the screen is closing, such as the one posted from
        // saveSetting.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LogUtils.i("WarnSettingActivity", "WarnItemModifyEvent receive");
        loadSettingData();
    }

    /**
     * Sends author_id (an empty string when null), option_key and the chosen value. On success,
     * only the chosen item is marked current by identity comparison. This works because the item
     * comes from this same option_value list through the popup. For example, choosing B from A
     * (current 1) and B sets A to 0 and B to 1. On failure, onError gets the server message.
     */
    private void updatePushOption(final PushSettingListItem settingListItem, final PushSettingOptionItem optionItem, final OperateListener listener) {
        HashMap<String, String> paramMap = new HashMap<>();
        String author_id = settingListItem.author_id;
        paramMap.put("author_id", author_id != null ? author_id : "");
        paramMap.put("option_key", settingListItem.option_key);
        paramMap.put("option_value", optionItem.v);

        HttpHelper.getInstance().changePushSetting(paramMap, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean data) {
                if (!data.isSuccess()) {
                    listener.onError(data.getMsg());
                    return;
                }

                List<PushSettingOptionItem> optionList = settingListItem.option_value;
                int optionSize = optionList.size();
                for (int i = 0; i < optionSize; i++) {
                    if (optionList.get(i) != optionItem) {
                        optionList.get(i).current = 0;
                    }
                    else {
                        optionList.get(i).current = 1;
                    }
                }

                listener.onSuccess(null);
            }
        });
    }

    /**
     * Holds the single push-frequency row. Views are bound by ButterKnife in the constructor.
     * bindPushItem can run again on each reload and replaces the title, label and click listener.
     */
    class PushWrap {
        View rootView;

        @BindView(R.id.tv_push_title)
        TextView tvPushTitle;

        @BindView(R.id.tv_push_content)
        TextView tvPushContent;

        @BindView(R.id.iv_select)
        ImageView ivSelect;

        private ListPopupWindow popupWindow;

        public PushWrap() {
            rootView = View.inflate(getContext(), R.layout.layout_warn_push_item, null);
            ButterKnife.bind(this, rootView);
        }

        public void bindPushItem(final PushSettingListItem settingListItem) {
            tvPushTitle.setText(settingListItem.option_name);

            List<PushSettingOptionItem> optionList = settingListItem.option_value;
            if (optionList != null && optionList.size() > 0) {
                // Shows the text of the option with current equal to 1. If several match, the last
                // one wins. If none does, the label keeps its previous text.
                for (PushSettingOptionItem optionItem : settingListItem.option_value) {
                    if (optionItem.current == 1) {
                        tvPushContent.setText(optionItem.t);
                    }
                }
            }

            final BaseHolderAdapter.BaseOnItemClickListener<PushSettingOptionItem> clickListener = new BaseHolderAdapter.BaseOnItemClickListener<PushSettingOptionItem>() {
                @Override
                public void onItemClick(View v, int position, final PushSettingOptionItem model) {
                    updatePushOption(settingListItem, model, new OperateListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            // The label changes only after the server accepts the new value. A
                            // failure shows a toast and keeps the old label.
                            tvPushContent.setText(model.t);
                        }

                        @Override
                        public void onError(String msg) {
                            showBlankToast(msg);
                        }
                    });
                }
            };

            tvPushContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOptionPopup(tvPushContent, settingListItem.option_value, clickListener);
                }
            });
        }

        private void showOptionPopup(final View clickView, final List<PushSettingOptionItem> options, final BaseHolderAdapter.BaseOnItemClickListener<PushSettingOptionItem> listener) {
            // The popup is created once and reused. It is dismissed before its width and anchor
            // are reset to the tapped view and its adapter is replaced.
            if (popupWindow == null) {
                popupWindow = new ListPopupWindow(getContext());
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.white_bg));
            }
            popupWindow.dismiss();
            popupWindow.setWidth(clickView.getWidth());
            popupWindow.setAnchorView(clickView);

            List<String> stringList = new ArrayList<>();
            for (PushSettingOptionItem option : options) {
                stringList.add(option.t);
            }
            BaseHolderAdapter adapter = new InputTextAdapter(getContext(), stringList);
            adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<String>() {
                @Override
                public void onItemClick(View v, int position, String model) {
                    popupWindow.dismiss();
                    if(listener == null){
                        return;
                    }

                    // The position maps back into options because stringList was built from
                    // options in the same order.
                    listener.onItemClick(v, position, options.get(position));
                }
            });
            popupWindow.setAdapter(adapter);
            popupWindow.show();
        }
    }
}
