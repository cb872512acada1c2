/*
 * Builds the user-center screen from one server call: initViewData sends mPara through HttpHelper,
 * and bindUserCenterData hands each part of the result to its own section binder (profile, top
 * functions, gold card, products, hot functions, events, more functions). Each section's adapter
 * is created and wired on its first bind, and later binds only swap in new data. Pull-to-refresh,
 * login and logout bus events, and a successful payment all re-run initViewData so the screen
 * matches the account state. The screen also has display toggles: keep-screen-on applies to every
 * live activity in the stack, and night mode restarts the host activity.
 */
package com.dalberix.dxw.uc.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.theme.ThemeChange;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.recycleview.DividerGridItemDecoration;
import com.dalberix.dxw.common.listener.BaseSmartRefreshLayoutRefreshListener;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.test.TestActivity;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.uc.mine.adapter.UserEventAdapter;
import com.dalberix.dxw.uc.mine.adapter.UserHotFunctionAdapter;
import com.dalberix.dxw.uc.mine.adapter.UserMoreFunctionAdapter;
import com.dalberix.dxw.uc.mine.adapter.UserProcutPayAdapter;
import com.dalberix.dxw.uc.mine.adapter.UserTopFunctionAdapter;
import com.dalberix.dxw.uc.mine.bean.FunctionsMoreData;
import com.dalberix.dxw.uc.mine.bean.UserCenterData;
import com.dalberix.dxw.uc.mine.bean.UserEventData;
import com.dalberix.dxw.uc.mine.bean.UserEventItem;
import com.dalberix.dxw.uc.mine.bean.UserFunctionItem;
import com.dalberix.dxw.uc.mine.bean.UserInfo;
import com.dalberix.dxw.uc.mine.bean.UserProductInfo;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.dxw.uc.start.EventImageDialog;
import com.dalberix.dxw.utils.ClipboardUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Views are injected by ButterKnife from fragment_user_center, so they can be used only after the
 * base class has inflated and bound that layout.
 */
public class FragmentUserCenter extends BaseFragment {

    @BindView(R.id.vg_gold)
    ViewGroup vgGold;

    @BindView(R.id.tv_light_mode)
    TextView tvLightMode;

    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;

    @BindView(R.id.vg_test)
    ViewGroup vgTest;
    @BindView(R.id.bt_net_switch)
    Button btNetSwitch;
    @BindView(R.id.bt_test)
    Button btTest;
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;

    @BindView(R.id.rv_products)
    RecyclerView rvProducts;

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_gold_open)
    TextView tvGoldOpen;
    @BindView(R.id.tv_gold_price)
    TextView tvGoldPrice;
    @BindView(R.id.tv_gold_tips)
    TextView tvGoldTips;

    @BindView(R.id.gv_user_functions)
    GridView gvUserFunctions;
    @BindView(R.id.gv_other_function)
    GridView gvOtherFuncion;
    @BindView(R.id.gv_top_fuction)
    GridView gvTopFunction;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_event)
    RecyclerView rvEvent;

    @BindView(R.id.vg_event)
    ViewGroup vgEvent;

    @BindView(R.id.vg_event_indicator)
    ViewGroup vgEventIndicator;

    @BindView(R.id.v_event_indicator)
    View vEventIndicator;

    @BindView(R.id.iv_gold_icon)
    ImageView ivGoldIcon;
    @BindView(R.id.tv_gold_name)
    TextView tvGoldName;
    @BindView(R.id.tv_gold_desc)
    TextView tvGoldDesc;
    @BindView(R.id.iv_product_indicator)
    ImageView ivProductIndicator;
    @BindView(R.id.tv_color_mode)
    TextView tvColorMode;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.tv_other_function_title)
    TextView tvOtherFunctionTitle;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_event_title)
    TextView tvEventTitle;

    /**
     * Each adapter is null until its section is first bound. A non-null adapter means its
     * listeners and layout are already attached, so a later bind only refreshes its data.
     */
    private UserTopFunctionAdapter topFunctionAdapter;
    private UserHotFunctionAdapter hotFunctionAdapter;
    private UserProcutPayAdapter productPayAdapter;
    private UserMoreFunctionAdapter moreFunctionAdapter;
    private UserEventAdapter eventAdapter;


    /**
     * Called once from buildContentView. It wires only the static controls; the sections are
     * filled later by initViewData.
     */
    private void initView() {
        ivBack.setOnClickListener(v -> getContext().finish());
        ivQrcode.setOnClickListener(v -> {
            ActivitySwitchCenter.switchByUrl("/smdl");
        });
        ivSetting.setOnClickListener(v -> {
            ActivitySwitchCenter.switchByUrl("/wd/xtsz");
        });
        slParent.setEnableRefresh(true);
        slParent.setOnRefreshListener(new BaseSmartRefreshLayoutRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The spinner is stopped by finishRefresh in the request's onEnd, not here, so it
                // also stops when the request fails.
                initViewData();
            }
        });
        // Load-more stays off because the whole page arrives in a single response.
        slParent.setEnableLoadMore(false);
    }

    private void bindUserCenterData(UserCenterData data) {
        bindUserInfo(data.user_info);
        bindTopFunctions(data.user_top_functions);
        bindGoldInfo(data.gold_info);
        bindProducts(data.user_products);
        bindHotFunctions(data.user_hot_functions);
        bindEventInfo(data.event_info);
        bindMoreFunctions(data.other_function_info);
    }

    private void bindEventInfo(UserEventData data) {
        // The section is hidden when the event data is missing or empty, so an empty strip is
        // never shown.
        if(data != null && data.list != null && data.list.size() != 0){
            vgEvent.setVisibility(View.VISIBLE);
            tvEventTitle.setText(data.title);
            if(eventAdapter == null){
                eventAdapter = new UserEventAdapter(getContext(), data.list);
                eventAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<UserEventItem>() {
                    @Override
                    public void onItemClick(View view, int position, UserEventItem itemData) {
                        ActivitySwitchCenter.switchByParam(itemData.param);
                    }
                });
                // itemW is a third of the screen width minus 30dp. With a 1080px screen at density
                // 3, screenW = 1080 - 90 = 990 and itemW = 330, so exactly three cards fit across.
                int screenW = ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 30);
                int itemW = screenW / 3;
                eventAdapter.setmItemWidth(itemW);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvEvent.setLayoutManager(linearLayoutManager);
                rvEvent.setAdapter(eventAdapter);
                // The scroll listener is added only with the first adapter, so itemW and screenW
                // stay fixed at the values from that first bind.
                rvEvent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                        View view = linearLayoutManager.findViewByPosition(firstItem);
                        // Divides the distance already scrolled by the total scrollable width.
                        // Example: 5 items of 330 with screenW 990 give a maximum of 1650 - 990 =
                        // 660. If firstItem = 1 and its left edge is -100, the offset is 330 + 100
                        // = 430, so ratio ≈ 0.65.
                        float ratio = (firstItem * itemW - view.getLeft()) / (itemW * eventAdapter.getItemCount() * 1.0f - screenW);
                        // Moves the thumb along the track by ratio times the free track length, so
                        // it rests at the right end when the list is scrolled fully.
                        float trans = (vgEventIndicator.getWidth() - vEventIndicator.getWidth()) * ratio;
                        vEventIndicator.setTranslationX(trans);
                    }
                });
            }else{
                eventAdapter.refreshData(data.list);
            }
            // The scroll indicator appears only when there are more than three items, because
            // three items already fill the row and cannot scroll.
            vgEventIndicator.setVisibility(eventAdapter.getItemCount() > 3 ? View.VISIBLE : View.GONE);
        }else{
            vgEvent.setVisibility(View.GONE);
        }
    }

    /**
     * The debug container is hidden here, but its buttons are still wired, so showing vgTest is
     * enough to use them.
     */
    private void initDebugButtons(){
        vgTest.setVisibility(View.GONE);
        btTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.activitySwitch(TestActivity.class);
            }
        });
        btNetSwitch.setText(UrlConfig.getNetModeDescription());
        btNetSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next URL mode, updates the label, and stores the new sNetMode in
                // shared preferences under KeyNetMode.
                UrlConfig.setNetModeToNext();
                btNetSwitch.setText(UrlConfig.getNetModeDescription());
                SPUtils.putInt(getContext(), "KeyNetMode", UrlConfig.sNetMode);
            }
        });
    }

    private void bindTopFunctions(List<UserFunctionItem> data) {
        // On the first bind this creates the adapter, with each grid item opening its param
        // through ActivitySwitchCenter. Later binds only replace the list.
        if(topFunctionAdapter == null){
            topFunctionAdapter = new UserTopFunctionAdapter(getContext(), data);
            topFunctionAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<UserFunctionItem>() {
                @Override
                public void onItemClick(View view, int position, UserFunctionItem itemData) {
                    ActivitySwitchCenter.switchByParam(itemData.param);
                }
            });
            gvTopFunction.setAdapter(topFunctionAdapter);
        }else{
            topFunctionAdapter.refreshListData(data);
        }
    }

    private void bindHotFunctions(List<UserFunctionItem> data) {
        if(hotFunctionAdapter == null){
            hotFunctionAdapter = new UserHotFunctionAdapter(getContext(), data);
            hotFunctionAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<UserFunctionItem>() {
                @Override
                public void onItemClick(View view, int position, UserFunctionItem itemData) {
                    ActivitySwitchCenter.switchByParam(itemData.param);
                }
            });
            gvUserFunctions.setAdapter(hotFunctionAdapter);
        }else{
            hotFunctionAdapter.refreshListData(data);
        }
        // This toggle code sits outside the adapter null check, so on every refresh both toggles
        // reload their state from preferences and their listeners are set again. Keep-screen-on
        // defaults to on, and night theme defaults to off.
        boolean bKeepOn = SPUtils.getBoolean(getActivity(), "KeepSreenOn", true);
        tvLightMode.setSelected(bKeepOn);
        tvLightMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selected state first, then passes the new state to every activity
                // still in the stack.
                tvLightMode.setSelected(!tvLightMode.isSelected());
                setKeepScreenOn(tvLightMode.isSelected());
            }
        });

        boolean bTheme = SPUtils.getBoolean(getActivity(), "KeyThemeNight", false);
        tvColorMode.setSelected(bTheme);
        tvColorMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the AppCompat night mode and reports the matching click event, then saves
                // the choice in the app instance and in KeyThemeNight, and posts ThemeChange for
                // other subscribers.
                tvColorMode.setSelected(!tvColorMode.isSelected());
                if(tvColorMode.isSelected()){
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    mContext.reportClickEvent("yejian_moshi_dakai");
                }else{
                    mContext.reportClickEvent("yejian_moshi_guanbi");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                DxwApp.instance().setNightMode(tvColorMode.isSelected());
                SPUtils.putBoolean(getContext(), "KeyThemeNight", tvColorMode.isSelected());
                BusProvider.getInstance().post(new ThemeChange());
                // Finishing the host and starting MineActivity again rebuilds this screen, so it
                // is redrawn in the new theme.
                getActivity().finish();
                startActivity(new Intent(getContext(), MineActivity.class));
            }
        });
    }

    private void bindMoreFunctions(FunctionsMoreData data) {
        tvOtherFunctionTitle.setText(data.title);
        if(moreFunctionAdapter == null){
            moreFunctionAdapter = new UserMoreFunctionAdapter(getContext(), data.list);
            moreFunctionAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<UserFunctionItem>() {
                @Override
                public void onItemClick(View view, int position, UserFunctionItem itemData) {
                    // An item that carries popup_param opens the image dialog instead of
                    // navigating, so popup_param takes priority over param.
                    if(itemData.popup_param != null) {
                        showEventImageDialog(itemData.popup_param);
                    } else {
                        ActivitySwitchCenter.switchByParam(itemData.param);
                    }
                }
            });
            gvOtherFuncion.setAdapter(moreFunctionAdapter);
        }else{
            moreFunctionAdapter.refreshListData(data.list);
        }
    }

    private void bindUserInfo(UserInfo info) {
        // isLogin is read once at bind time, and the click listener keeps that value. This is why
        // onLogin and onLogout re-run the request, which rebinds the profile.
        boolean isLogin = DxwApp.instance().isLogin();
        View.OnClickListener listener =
                new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(!isLogin){
                    ActivitySwitchCenter.switchToLogin();
                }else{
                    ActivitySwitchCenter.switchByParam(info.param);
                }
            }
        };
        // The nickname edit icon appears only for a signed-in user; 0 means no drawable on that
        // side.
        tvUserName
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, isLogin ? R.drawable.ic_nickname_editor : 0, 0);
        ImageLoaderUtil.displayImage(ivAvatar, info.avatar);
        tvUserName.setText(info.name);
        tvUserId.setText(info.id);
        // The id row is hidden when the id is null or empty, so no blank row is left.
        tvUserId.setVisibility(TextUtils.isEmpty(info.id) ? View.GONE : View.VISIBLE);
        tvBaseInfo.setText(info.text);
        tvUserName.setOnClickListener(listener);
        ivAvatar.setOnClickListener(listener);
        tvBaseInfo.setOnClickListener(listener);
    }

    private void bindProducts(List<UserProductInfo> data) {
        if(productPayAdapter == null){
            productPayAdapter = new UserProcutPayAdapter(getContext(), data);
            productPayAdapter.setmEventListener(new UserProcutPayAdapter.Event() {
                @Override
                public void onPay(UserProductInfo info) {
                    startPay(info.subscribe);
                }
            });
            productPayAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<UserProductInfo>() {
                @Override
                public void onItemClick(View view, int position, UserProductInfo data) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });
            // Products are laid out in a two-column grid, with a divider decoration from the
            // themed color and a transparent color.
            rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 2));
            int color = ResUtils.getColorResource(R.color.color_ffdede_2_w10);
            int transparentColor = ResUtils.getColorResource(R.color.transparent);
            DividerGridItemDecoration decoration = new DividerGridItemDecoration(color, 2, 2, transparentColor, 0);
            rvProducts.addItemDecoration(decoration);
            rvProducts.setAdapter(productPayAdapter);

            // place the indicator under the middle of the first of the two columns
            int padding = ScreenUtils.dip2px(getContext(), 15);
            // The width inside 15dp padding on each side is split into quarters. Integer division
            // happens before the float conversion: on a 1080px screen at density 3, (1080 - 90) /
            // 4 = 247, not 247.5.
            float itemWith = (ScreenUtils.getScreenW(getContext()) - padding * 2) / 4;
            // The indicator's center is placed 1.5 quarters past the left padding. With the
            // numbers above, that is 45 + 370.5 = 415.5px, minus half the indicator width.
            float transX = padding + 1.5f * itemWith - ivProductIndicator.getWidth() / 2f;
            ivProductIndicator.setTranslationX(transX);
        }else{
            productPayAdapter.refreshData(data);
        }
    }

    /**
     * Fills one product card. The icon and name always open the product's param. The card
     * container and the pay button open param when the product is not open, and start payment for
     * info.subscribe when it is open.
     */
    private void bindProductItem(UserProductInfo info, @DrawableRes int openIcon, @DrawableRes int closeIcon,
            ViewGroup vg, ImageView ivIcon, TextView tvName, TextView tvPay, TextView tvPrice, TextView tvTip,
            TextView tvExpire) {
        ivIcon.setImageResource(info.isOpen() ? openIcon : closeIcon);
        tvPay.setText(info.pay);
        // Price and expiry arrive as HTML and are converted to styled text; the tip row is hidden
        // when there is no tip.
        tvPrice.setText(SpanUtils.htmlToText(info.price));
        tvTip.setText(info.tips);
        tvTip.setVisibility(TextUtils.isEmpty(info.tips) ? View.GONE : View.VISIBLE);
        tvExpire.setText(SpanUtils.htmlToText(info.exprie));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(info.param);
            }
        };
        ivIcon.setOnClickListener(listener);
        tvName.setText(info.name);
        tvName.setOnClickListener(listener);

        // listener is reassigned only after the icon and name have taken the first listener, so
        // the two click behaviours stay separate.
        listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(!info.isOpen()){
                    ActivitySwitchCenter.switchByParam(info.param);
                }else{
                    startPay(info.subscribe);
                }
            }
        };
        vg.setOnClickListener(listener);
        tvPay.setOnClickListener(listener);
    }

    private void bindGoldInfo(UserProductInfo info) {
        // The gold card reuses bindProductItem with its own views and icons: the open icon is used
        // when info.isOpen() is true.
        bindProductItem(info, R.drawable.ic_gold_vip_open, R.drawable.ic_gold_vip_common, vgGold,
                ivGoldIcon, tvGoldName, tvGoldOpen, tvGoldPrice, tvGoldTips, tvGoldDesc);
        tvProductDesc.setText(info.product_desc);
    }

    /**
     * Shows an advert dialog that back press and outside touches cannot close. Tapping the image
     * does not close it either; when ext_info is not empty, the tap copies ext_info to the
     * clipboard and shows a toast.
     */
    private void showEventImageDialog(DxwEventAdvert advert) {
        EventImageDialog eventImageDialog = new EventImageDialog(getContext(), advert) {
            @Override
            protected boolean isClickImagDismiss() {
                return false;
            }

            @Override
            protected void onImageClick() {
                if(!TextUtils.isEmpty(advert.ext_info)) {
                    ClipboardUtils.clip(getContext(), advert.ext_info);
                    FragmentUserCenter.this.showBlankToast("复制成功");
                }
            }

            @Override
            protected void reportEv(boolean bAgain, DxwEventAdvert advert) {
                // Reports clicks under the weixin_set_ad tag, passing bAgain and the advert's
                // param through to the host activity's report method.
                FragmentUserCenter.this.mContext.reportAdvertClick(bAgain, "weixin_set_ad", advert.param);
            }
        };
        eventImageDialog.setCancelable(false);
        eventImageDialog.setCanceledOnTouchOutside(false);
        eventImageDialog.show();
    }

    private void startPay(SubscribeInfo subscribeInfo) {
        // A signed-out user is sent to login first. The callback calls startPay again only after
        // login succeeds, and a login error simply ends the flow.
        if(!DxwApp.instance().isLogin()){
            ActivitySwitchCenter.switchToLogin(new OperateListener() {
                @Override
                public void onSuccess(Object obj) {
                    startPay(subscribeInfo);
                }

                @Override
                public void onError(String error) {
                }
            });
            // The return stops payment from starting before login finishes; the retry in onSuccess
            // resumes it.
            return;
        }
        // Tougu-channel products pay through TouguUtil, and all others go through the host
        // activity's pay option dialog. In both paths a successful payment reloads the page so the
        // product's open state updates.
        if(subscribeInfo.isChannelTougu()) {
            TouguUtil.startPay(getContext(), subscribeInfo.id, new TouguPayWrap.Event() {
                @Override
                public void onSuccess() {
                    initViewData();
                }

                @Override
                public void onContinueWindTestAndSign() {

                }
            });
        } else {
            PayWrap.PayEvent payEvent = new PayWrap.PayEvent() {

                @Override
                public void paySuccess(PaySuccessTips tips) {
                    initViewData();
                }

                @Override
                public void rechargeSuccess() {
                }
            };
            getContext().showPayOptionDialog(subscribeInfo.id, subscribeInfo.param, payEvent);
        }
    }

    /**
     * The activity stack holds soft references, so an entry whose activity has been collected, or
     * has no window, is skipped instead of updated.
     */
    private void setKeepScreenOn(boolean bScreenOn) {
        int size = ActivityStackManager.getInstance().getSize();
        for (int i = 0; i < size; i++) {
            SoftReference softReference = (SoftReference) ActivityStackManager.getInstance().getList().get(i);
            BaseActivity activity = (BaseActivity) (softReference.get());
            if(activity != null && activity.getWindow() != null) {
                activity.switchScreenOnState(bScreenOn);
            }
        }
    }

    @Override protected int setContentLayout() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // Merges the fragment arguments into mPara before anything else runs, because initViewData
        // later sends mPara as the request parameters.
        mergePara(getTransMapFromArgument());
        initView();
        initDebugButtons();
    }

    @Override
    public String getPVUrl() {
        return "/wd";
    }

    @Override protected void initViewData() {
        // onEnd stops the refresh spinner whether the request succeeds or fails. A response that
        // is not successful shows its server message as a toast instead of binding.
        HttpHelper.getInstance().getUserCenterData(mPara, new BaseSubscriber<ResBean<UserCenterData>>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                slParent.finishRefresh();
            }

            @Override
            public void onSuccess(ResBean<UserCenterData> data) {
                if(data.isSuccess()){
                    bindUserCenterData(data.getData());
                }else{
                    showBlankToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Subscribe
    public void onLogin(LoginSuccEvent event) {
        // The isAdded check skips the reload when the fragment is not attached, since binding
        // needs its views and context.
        if(isAdded()) {
            initViewData();
        }
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        // Logout reloads through the same request as login, and rebinding then turns off the
        // profile's signed-in behaviour.
        if(isAdded()) {
            initViewData();
        }
    }
}
