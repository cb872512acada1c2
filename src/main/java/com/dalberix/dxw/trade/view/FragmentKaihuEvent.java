/*
 * Builds an event page from one KaihuEventData response: a header with status and trade entries,
 * an optional Huaxi event block with a countdown and images, and a fuli card. initViewData fetches
 * the data, and bindData passes each part to its own bind method. The Huaxi block may open a
 * DialogFragmentH5 and runs a one-second countdown on the shared handler. Pull-to-refresh, login,
 * logout and refreshExistedFragment start reloads.
 */
package com.dalberix.dxw.trade.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.DialogFragmentH5;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.listener.BaseSmartRefreshLayoutRefreshListener;
import com.dalberix.dxw.trade.bean.EventImageBean;
import com.dalberix.dxw.trade.bean.HuaxiFuliBean;
import com.dalberix.dxw.trade.bean.KaihuEventData;
import com.dalberix.dxw.trade.bean.KaihuEventHeaderData;
import com.dalberix.dxw.trade.bean.KaihuEventHuaxiData;
import com.dalberix.dxw.trade.model.SecuritiesEnumType;
import com.dalberix.dxw.trade.model.TradeCache;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.TextWithColorBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.Map;

/**
 * 开户送
 *
 */
public class FragmentKaihuEvent extends BaseFragment {

    /**
     * Callback a host can register through setmListener; KaihuEventActivity supplies one that
     * opens the Huaxi trade index and posts EventEnterHuaxiTrade.
     */
    public interface Event {
        void onTrade();
    }

    /**
     * These fields are set by FragmentKaihuEvent_ViewBinding and nulled by its unbind, so late
     * callbacks such as onEnd and manualRefresh check slParent first.
     */
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.sv_parent)
    ScrollView svParent;
    @BindView(R.id.iv_event)
    ImageView ivEvent;
    @BindView(R.id.vg_kaihu)
    ViewGroup vgKainu;
    @BindView(R.id.tv_kaihu)
    TextView tvKaihu;
    @BindView(R.id.tv_kaihu_bottom)
    TextView tvKaihuBottom;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.vg_trade_help)
    ViewGroup vgTradeHelp;
    @BindView(R.id.tv_trade_help)
    TextView tvTradeHelp;
    @BindView(R.id.tv_help_phone)
    TextView tvHelpPhone;
    @BindView(R.id.vg_huaxi_event)
    ViewGroup vgHuaxiEvent;
    @BindView(R.id.tv_huaxi_event_title)
    TextView tvHuaxiEventTitle;
    @BindView(R.id.tv_huaxi_event_desc)
    TextView tvHuaxiEventDesc;
    @BindView(R.id.ll_huaxi_event)
    LinearLayout llHuaxiEvent;
    @BindView(R.id.vg_huaxi_fuli)
    ViewGroup vgHuaxiFuli;
    @BindView(R.id.tv_fuli_title)
    TextView tvFuliTitle;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.iv_fuli)
    ImageView ivFuli;
    @BindView(R.id.tv_fuli)
    TextView tvFuli;
    @BindView(R.id.tv_fuli_tips)
    TextView tvFuliTips;
    @BindView(R.id.vg_get)
    ViewGroup vgGet;
    @BindView(R.id.tv_get)
    TextView tvGet;


    /**
     * Last bound response; null until a load succeeds, which refreshExistedFragment uses as its
     * reload test, and read by countdownRunnable at zero.
     */
    private KaihuEventData eventData;
    private Event listener;
    /**
     * Most recently shown event dialog, kept so onStop and onExitFragment can dismiss it.
     */
    private DialogFragmentH5 dialog;
    private Handler handler = new Handler();
    /**
     * Milliseconds when bindHuaxiEvent last opened the event dialog; while it stays 0, the 24-hour
     * expiry in refreshExistedFragment cannot fire.
     */
    private long lastLoadTime = 0;


    /**
     * Stores the response first so the countdown can read it later; header and huaxi_fuli are used
     * without null checks, while a null huaxi_event only hides its block.
     */
    private void bindData(KaihuEventData data) {
        eventData = data;
        bindHeader(eventData.header);
        bindHuaxiEvent(eventData.huaxi_event);
        bindFuli(eventData.huaxi_fuli);
    }

    /**
     * Fills the fuli card: title, time text, a rounded image sized to the content width,
     * description, optional tips and an optional get button.
     */
    private void bindFuli(final HuaxiFuliBean huaxiFuli) {
        tvFuliTitle.setText(huaxiFuli.title);
        tvTimeDesc.setText(huaxiFuli.time_desc);
        // 宽高比 7:4
        int imageH = (int)((ScreenUtils.getScreenW(getContext()) - ScreenUtils.dip2px(getContext(), 60)) * 0.5714286f);
        // Four sevenths of screen width minus 60dp; with a 1080px screen where 60dp is 180px,
        // (1080 - 180) * 0.5714286 truncates to 514px.
        ivFuli.getLayoutParams().height = imageH;
        ImageLoaderUtil.displayRoundedImage(ivFuli, huaxiFuli.event_img, ScreenUtils.dip2px(getContext(), 5.5f));
        ivFuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(huaxiFuli.img_param);
            }
        });
        tvFuli.setText(huaxiFuli.event_desc);
        tvFuliTips.setText(huaxiFuli.tips);
        tvFuliTips.setVisibility(TextUtils.isEmpty(huaxiFuli.tips) ? View.GONE : View.VISIBLE);
        // With no button object there is no get action, so the whole container is hidden rather
        // than keeping text from an earlier bind.
        if (huaxiFuli.button == null) {
            vgGet.setVisibility(View.GONE);
        } else {
            vgGet.setVisibility(View.VISIBLE);
            tvGet.setText(huaxiFuli.button.text);
            vgGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                    } else {
                        // Before switching to the Huaxi trade URL the Huaxi securities type is
                        // stored in TradeCache; any other target leaves the cache unchanged.
                        if (huaxiFuli.button.param != null
                                && "/third/huaxi/trade".equals(huaxiFuli.button.param.url)) {
                            TradeCache.saveKey(SecuritiesEnumType.huaxi.getType());
                        }
                        ActivitySwitchCenter.switchByParam(huaxiFuli.button.param);
                    }
                }
            });
        }
    }


    /**
     * status_text_bottom decides the arrow and bottom line; status_text2 decides whether the trade
     * button or the help phone row is shown, exactly one being visible.
     */
    private void bindHeader(final KaihuEventHeaderData header) {
        ImageLoaderUtil.displayImage(ivEvent, header.event_img);
        ivEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(header.event_img_param);
            }
        });
        tvKaihu.setText(header.status_text);
        if (TextUtils.isEmpty(header.status_text_bottom)) {
            tvKaihuBottom.setVisibility(View.GONE);
            tvKaihu.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvKaihuBottom.setVisibility(View.VISIBLE);
            tvKaihuBottom.setText(header.status_text_bottom);
            tvKaihu.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_6, 0);
        }
        vgKainu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                } else {
                    if (header.status_text_param != null
                            && "/third/huaxi/trade_tab".equals(header.status_text_param.url)) {
                        TradeCache.saveKey(SecuritiesEnumType.huaxi.getType());
                    }
                    ActivitySwitchCenter.switchByParam(header.status_text_param);
                }
            }
        });
        if (TextUtils.isEmpty(header.status_text2)) {
            tvTrade.setVisibility(View.GONE);
            vgTradeHelp.setVisibility(View.VISIBLE);
            tvTradeHelp.setText(header.help_text);
            tvHelpPhone.setText(header.help_telephone);
            vgTradeHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call.
                    Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + header.help_telephone));
                    getContext().startActivity(telIntent);
                }
            });
        } else {
            tvTrade.setVisibility(View.VISIBLE);
            vgTradeHelp.setVisibility(View.GONE);
            tvTrade.setText(header.status_text2);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                    } else {
                        ActivitySwitchCenter.switchByUrl("/third/huaxi/trade_tab");
                        TradeCache.saveKey(SecuritiesEnumType.huaxi.getType());
                    }
                }
            };
            tvTrade.setOnClickListener(listener);
        }
    }

    /**
     * Shows or hides the Huaxi block, may open the event dialog, starts the countdown or shows the
     * static description, and rebuilds the image list.
     */
    private void bindHuaxiEvent(KaihuEventHuaxiData data) {
        if (data == null) {
            // Stops a countdown from an earlier response from writing into the hidden block.
            handler.removeCallbacks(countdownRunnable);
            vgHuaxiEvent.setVisibility(View.GONE);
            return;
        }
        vgHuaxiEvent.setVisibility(View.VISIBLE);
        tvHuaxiEventTitle.setText(data.title);
        // The pull-to-refresh listener puts manual_refresh into mPara and nothing in this class
        // removes it, so later loads do not open the dialog automatically.
        boolean isManual = "true".equals(mPara.get("manual_refresh"));
        if (!TextUtils.isEmpty(data.event_url) && !isManual) {
            lastLoadTime = System.currentTimeMillis();
            showEventDialog(data.event_url);
        }
        if (!TextUtils.isEmpty(data.award_expire_time)) {
            countdownSeconds = NumberUtils.parsetInteger(data.award_expire_time);
            tvHuaxiEventDesc.setText(formatCountdown());
            tvHuaxiEventDesc.setTextColor(Color.parseColor("#f29721"));
            // Removing before posting keeps a single pending tick; otherwise a reload during a
            // countdown would queue a second runnable and count down twice per second.
            handler.removeCallbacks(countdownRunnable);
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            handler.removeCallbacks(countdownRunnable);
            if (data.event_desc != null) {
                showEventDesc(data.event_desc);
            }
        }
        llHuaxiEvent.removeAllViews();
        if (data.list != null) {
            for (int i = 0 ; i < data.list.size() ; i++) {
                final EventImageBean image = data.list.get(i);
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // wh_radio acts as width over height: 900px of content width with a ratio of 2
                // gives 450px; a ratio of 0 or less keeps WRAP_CONTENT.
                if (image.wh_radio > 0) {
                    params.height = (int)((ScreenUtils.getScreenW(getContext()) - ScreenUtils.dip2px(getContext(), 60)) / image.wh_radio);
                }
                if (i != 0) {
                    params.topMargin = ScreenUtils.dip2px(getContext(), 10);
                }
                llHuaxiEvent.addView(imageView, params);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An image with an event_url opens it in the dialog; otherwise its
                        // img_param is used for navigation.
                        if (image.event_url != null) {
                            showEventDialog(image.event_url);
                        } else {
                            ActivitySwitchCenter.switchByParam(image.img_param);
                        }
                    }
                });
                ImageLoaderUtil.displayImage(imageView, image.event_img);
            }
        }
    }

    /**
     * Seconds left, set from award_expire_time and reduced by one per tick.
     */
    private int countdownSeconds;
    /**
     * Decrements first, then redraws and reschedules while positive, otherwise stops and shows
     * event_desc; a start of 1 is shown for one second before the description, a start of 0 or
     * below shows all zeros first.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds --;
            if (countdownSeconds > 0) {
                tvHuaxiEventDesc.setText(formatCountdown());
                handler.postDelayed(this, 1000);
            } else {
                //  倒计时结束后显示后端提供的文案
                if (eventData.huaxi_event.event_desc != null) {
                    showEventDesc(eventData.huaxi_event.event_desc);
                }
            }
        }
    };

    /**
     * 3725 gives hour 1, min (3725 - 3600) / 60 = 2, sec 3725 % 60 = 5, so 01时02分05秒后到期; hours are
     * not capped, so 100 or more print with three digits.
     */
    private String formatCountdown() {
        int hour = countdownSeconds / 3600;
        int min = (countdownSeconds - hour*3600)/60;
        int sec = countdownSeconds % 60;
        return String.format("%s时%s分%s秒后到期", twoDigits(hour), twoDigits(min), twoDigits(sec));
    }

    /**
     * Pads 1 to 9 with a leading zero, leaves 10 and up unchanged, and turns 0 and any negative
     * value into 00.
     */
    private String twoDigits(int value) {
        if (value >= 10) {
            return "" + value;
        } else if (value > 0) {
            return "0" + value;
        } else {
            return "00";
        }
    }

    /**
     * Any exception from dismissing is printed and swallowed so the calling lifecycle method
     * continues.
     */
    private void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEventDesc(TextWithColorBean bean) {
        tvHuaxiEventDesc.setText(bean.text);
        tvHuaxiEventDesc.setTextColor(ColorUtils.parseColor(bean.color));
    }

    private void showEventDialog(String url) {
        // When the fragment is not visible or not in the foreground, this call shows nothing and
        // keeps no pending URL.
        if (isFragmentUIVisibleState() && isForeground()) {
            dialog = new DialogFragmentH5(getSupportFragmentManager());
            dialog.setCancelable(false);
            dialog.setContentUrl(url);
            dialog.show(getContext().getSupportFragmentManager(), "event");
        }
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        mergePara(getTransMapFromArgument(getArguments()));
        slParent.setOnRefreshListener(new BaseSmartRefreshLayoutRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPara.put("manual_refresh", "true");
                initViewData();
            }
        });
        slParent.setEnableLoadMore(false);
    }

    @Override
    public int getHierarchys() {
        return 3;
    }

    @Override
    public String getPVUrl() {
        return "/jiaoyi/fuli_tab";
    }

    @Override
    protected void initViewData() {
        HttpHelper.getInstance().getTradeEventData(mPara, new BaseSubscriber<ResBean<KaihuEventData>>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                // slParent is null once the view is unbound; otherwise this ends the refresh
                // animation for pull and automatic loads alike.
                if (slParent != null) {
                    slParent.finishRefresh();
                }
            }

            @Override
            public void onSuccess(ResBean<KaihuEventData> res) {
                // A failed response only shows its message; the views keep what was bound before.
                if (res.isSuccess()) {
                    bindData(res.getData());
                } else {
                    showBlankToast(res.getMsg());
                }
            }
        });
    }

    @Override
    public void manualRefresh(Map<String, String> para) {
        super.manualRefresh(para);
        if (slParent == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // autoRefresh fires the listener set in buildContentView, which marks the load manual and
        // calls initViewData.
        svParent.scrollTo(0, 0);
        slParent.autoRefresh();
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_kaihu_event;
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        dismissDialog();
    }

    /**
     * Reloads so the page matches the new login state; the LogoutEvent overload below does the
     * same.
     */
    @Subscribe
    public void onLogin(LoginSuccEvent event) {
        initViewData();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed before the view is released so none can touch tvHuaxiEventDesc
        // afterwards.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroyView();
    }

    @Subscribe
    public void onLogin(LogoutEvent event) {
        initViewData();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // 24 * 3600 * 1000 = 86,400,000 ms, which fits in int; reload when nothing is loaded yet
        // or a day has passed since the dialog-opening load.
        boolean expiredFresh = lastLoadTime > 0 && System.currentTimeMillis() - lastLoadTime > 24 * 3600 * 1000;
        if (eventData == null || expiredFresh) {
            initViewData();
        }
    }

    public void setmListener(Event listener) {
        this.listener = listener;
    }
}
