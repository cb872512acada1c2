/*
 * Shows an author's column page as a tabbed fragment. It loads AuthorMainData through LiveModel,
 * then fills the header (cover, author info, coupon, banner, filter chips, risk text, advert), the
 * bottom subscribe bar and the floating message button, and creates one child fragment per tab.
 * Scrolling the app bar fades the centre title and moves the tab container between its place in
 * the header and a floating holder at the top. Subscribing goes through either the tougu payment
 * flow or a pay option dialog. Pay success, login and logout reload the page through
 * refreshExistedFragment, and a wind test state held in mWindTestWrap can trigger the same reload
 * on resume.
 */
package com.dalberix.dxw.bigv.author;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.author.bean.AuthorBaseData;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.bigv.author.bean.AuthorMainData;
import com.dalberix.dxw.bigv.author.bean.BannerAdvertItem;
import com.dalberix.dxw.bigv.author.wrap.BottomSubscribeWrap;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.common.adapter.TabRedGrayAdapter;
import com.dalberix.dxw.common.wrap.TabWrap;
import com.dalberix.dxw.community.author.wrap.AdvertWrap;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.wrap.CouponBannerWrap;
import com.dalberix.dxw.coupon.wrap.CouponGetEvent;
import com.dalberix.dxw.coupon.wrap.CouponGetWrap;
import com.dalberix.dxw.course.bean.CourseSubscribeInfo;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type arguments tie the base paging logic to AuthorMainData as the page payload and
 * FragmentAuthorMainTabBase as the type of every child tab fragment.
 */
public class FragmentAuthorMainNew extends BasePaperFragment<AuthorMainData, FragmentAuthorMainTabBase> {

    @BindView(R.id.rv_filter)
    RecyclerView rvFilters;
    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.bl_header)
    AppBarLayout blHeader;
    @BindView(R.id.vg_tab_parent)
    ViewGroup vgTabParent;
    @BindView(R.id.vg_tab_container)
    ViewGroup vgTabContainer;
    @BindView(R.id.vg_float_top)
    ViewGroup vgFloatTop;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.vg_banner)
    ViewGroup vgBanner;
    @BindView(R.id.vg_banner_text)
    ViewGroup vgBannerText;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.tv_banner_content)
    TextView tvBannerContent;
    @BindView(R.id.iv_banner_img)
    ImageView ivBannerImg;
    @BindView(R.id.vg_advert)
    ViewGroup vgAdvert;

    @BindView(R.id.tv_risk_tips)
    TextView tvRiskTips;
    
    @BindView(R.id.vg_coupon)
    ViewGroup vgCoupon;
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.vg_renew)
    ViewGroup vgRenew;
    @BindView(R.id.tv_expire_desc)
    TextView tvExpireDesc;
    @BindView(R.id.vg_bottom_subcribe)
    ViewGroup vgBottomSubscribe;
    @BindView(R.id.vg_flow)
    ViewGroup vgFlow;
    @BindView(R.id.iv_flow)
    ImageView ivFlow;
    @BindView(R.id.tv_count)
    TextView tvCount;

    // 作者信息
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_followed)
    TextView tvFollowed;

    /**
     * Created in buildContentView. It shows the tips dialog after each bind, is flagged by the
     * tougu payment callback, and is checked in onResume to decide whether to reload.
     */
    protected WindTestDialogWrap mWindTestWrap;

    /**
     * Created once in buildContentView; its click handler calls paySubscribe, so it reads whatever
     * mData holds at click time.
     */
    private BottomSubscribeWrap bottomSubscribeWrap;

    /**
     * Created lazily on the first non-null coupon and reused on later binds.
     */
    private CouponBannerWrap couponBannerWrap;
    /**
     * Null until the first bindFilters call, which sets up the RecyclerView; later calls only push
     * new data into it.
     */
    private TabRedGrayAdapter filterAdapter;
    /**
     * Created lazily the first time a stock pool ad_book is present.
     */
    private AdvertWrap advertWrap;

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tbLayout;
    }

    @Override
    public String getPVUrl() {
        return "/zhuanlan";
    }

    @Override
    public boolean needPV() {
        return true;
    }
    
    /**
     * Tabs come from data.tab_list, so each one is cast to TabItem. Type 1 gives history, type 2
     * gives the stock pool, and any other value gives the viewpoint list.
     */
    @Override
    protected FragmentAuthorMainTabBase getChildFragmentInstence(CommonTabInterface tab) {
        TabItem tabItem = (TabItem) tab;
        switch (tabItem.type){
            case 1: // 历史回顾
                return new FragmentAuthorMainHistory();
            case 2: // 专栏选股池
                return new FragmentAuthorStockPool();
            default: // 观点列表
                return new FragmentAuthorMainList();
        }
    }

    @Override
    protected String getTabKey() {
        return "tab_type";
    }
    
    @Override
    protected boolean isUseTabMenu() {
        return false;
    }

    /**
     * The custom tab view is inflated only once per tab, and its TabWrap is kept as the view tag
     * so that later text updates and tabSelectStatus can find it.
     */
    @Override
    protected void setTabText(TabLayout.Tab tab, CommonTabInterface tabData, int position) {
        super.setTabText(tab, tabData, position);
        TabWrap tabWrap;
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.layout_common_tab_2);
            tabWrap = new TabWrap(tab.getCustomView());
            tab.getCustomView().setTag(tabWrap);
        } else {
            tabWrap = (TabWrap) tab.getCustomView().getTag();
        }
        tabWrap.setTabText(tabData.getText());
    }

    /**
     * Returns early when the tab has no custom view or tag yet, for example when the base class
     * reports selection before setTabText has run.
     */
    @Override
    protected void tabSelectStatus(TabLayout.Tab tab, boolean selected) {
        super.tabSelectStatus(tab, selected);
        if (tab.getCustomView() == null) {
            return;
        }
        TabWrap tabWrap = (TabWrap) tab.getCustomView().getTag();
        if (tabWrap == null) {
            return;
        }
        tabWrap.setSelectState(selected);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_author_main_new;
    }

    @Override
    protected boolean isAutoCheckOnResume() {
        return false;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Cover height is the screen width minus 30dp of margins, scaled to a 375:275 shape.
        // Example: a 1080px screen at density 3 gives (1080 - 90) * 275 / 375 = 726px.
        final int coverHeight = (int)((ScreenUtils.getScreenW(getContext()) - ScreenUtils.dip2px(getContext(), 30)) * 275f / 375f);

        ivCover.getLayoutParams().height = coverHeight;
        blHeader.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                KLog.i("FragmentAuthorMainNew", "offset:" + i);
                // The offset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so the title fades in with scroll. An offset of -363 against a 726px
                // cover gives an alpha of 0.5.
                tvCenter.setAlpha(Math.abs(i) * 1f / coverHeight);
                // The sticky check runs on every offset change so the tabs pin as soon as they
                // pass under the title.
                updateTabStickyState();
            }
        });

        bottomSubscribeWrap = new BottomSubscribeWrap(vgBottomSubscribe, getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paySubscribe();
            }
        });

        mWindTestWrap = new WindTestDialogWrap(getContext());
    }

    @Override
    protected Observable<ResBean<AuthorMainData>> getData(Map<String, String> param) {
        return LiveModel.getAuthorMainDataSync(mPara);
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(AuthorMainData data) {
        // No data means no tab list is handed to the base pager.
        return data == null ? null : data.tab_list;
    }

    @Override
    protected void fillData(AuthorMainData data, FragmentAuthorMainTabBase tabFragment) {
        super.fillData(data, tabFragment);
        // The event advert check runs after the base fill and uses the author id to keep a
        // separate show time for each author.
        maybeShowEventAdvert(data.ad, data.author.author_id);
    }

    protected String getAdvertShowTimeKey(String authorId) {
        // The key always has the text prefix, so it is never empty. A null author id gives a key
        // made of the prefix alone, and all such authors share it.
        return "Author_Advert_Show_time_" + (authorId == null ? "" : authorId);
    }
    
    private void maybeShowEventAdvert(DxwEventAdvert ad, String authorId) {
        String advertKey = getAdvertShowTimeKey(authorId);
        if (ad != null && !TextUtils.isEmpty(advertKey)) {
            long lastShowTime = SPUtils.getLong(getContext(), advertKey, 0);
            long now = System.currentTimeMillis();
            // Elapsed time is converted to seconds and must be strictly greater than
            // show_interval_time. Example: with 61 seconds elapsed, an interval of 60 shows the
            // advert and an interval of 61 does not. On first visit the stored default is 0, so
            // the elapsed time is very large and the advert shows.
            if ((now - lastShowTime) / 1000 > ad.show_interval_time) {
                getContext().showEventAdvert(ad);
                // The timestamp is stored only when the advert is actually shown, so the interval
                // counts from the last display.
                SPUtils.putLong(getContext(), advertKey, now);
            }
        }
    }

    @Override
    protected void setOtherPart(final AuthorMainData data) {
        tvCenter.setText(data.title);
        GlideImageUtils.loadImage(getContext(), data.cover, ivCover);
        // is_subscribe equal to 1 is treated as purchased, both for the renew row and for the
        // bottom bar below.
        bindAuthorInfo(data.author, data.is_subscribe == 1, data.subscribe);
        bindCoupon(data.coupon);
        bindBanner(data.banner);

        // The stock pool advert is looked up only when stock_pool_data is present; otherwise the
        // advert area is hidden.
        TextParam ad_book = data.stock_pool_data == null ? null : data.stock_pool_data.ad_book;
        bindFilters(data.filter_list, data.risk_desc, ad_book);

         // 底部订阅按钮
        if (data.is_hide_bottom == 1) {
            vgBottomSubscribe.setVisibility(View.GONE);
        } else {
            bottomSubscribeWrap.setData(data.subscribe, data.is_subscribe == 1);
        }

        // 悬浮私信
        vgFlow.setVisibility(data.talk_param == null ? View.GONE : View.VISIBLE);
        if (data.talk_param != null) {
            ImageUtils.loadImageByURL(ivFlow, data.talk_param.icon);
            tvCount.setText(data.talk_param.unread_num);
            // The unread badge is hidden when unread_num is null or empty. TextUtils.isEmpty
            // treats both as empty.
            tvCount.setVisibility(TextUtils.isEmpty(data.talk_param.unread_num) ? View.GONE : View.VISIBLE);
        }

        // The click listener is set even without talk_param, because the container is then GONE
        // and cannot be tapped. Logged-out users are sent to login first.
        ivFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                } else {
                    ActivitySwitchCenter.switchByParam(data.talk_param);
                }
            }
        });

        // The tips are read from the mData field, not from the data parameter.
        mWindTestWrap.showTipDialog(mData.tips);
    }

    private void resumeAfterWindTest() {
        // Reloads only when the wrap reports a wind test in progress, or when the tougu flow asked
        // to continue to one. The go-to flag is cleared so that later resumes do not reload again.
        if (mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()) {
            mWindTestWrap.setmIsGotoWindTest(false);
            refreshExistedFragmentOnResume();
        }
    }

    /**
     * tvIntro routes to author.usage_intro using the author object captured when the page was
     * bound.
     */
    private void bindAuthorInfo(final AuthorBaseData author, final boolean isPurchased, final CourseSubscribeInfo subscribeInfo) {
        tvName.setText(author.name);
        tvIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(author.usage_intro);
            }
        });

        tvDesc.setText(author.confirm_info);
        bindFollowState(author, isPurchased, subscribeInfo);
    }

    private void bindBanner(final BannerAdvertItem banner) {
        // A null banner hides the whole banner group. Otherwise exactly one of the text layout and
        // the image is shown, and the light decoration appears only with the text layout.
        if (banner == null) {
            vgBanner.setVisibility(View.GONE);
            return;
        }

        vgBanner.setVisibility(View.VISIBLE);
        vgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(banner.param);
            }
        });
        if (banner.isTextAdvert()) {
            vgBannerText.setVisibility(View.VISIBLE);
            ivBannerImg.setVisibility(View.GONE);
            Spanned title = SpanUtils.htmlToText(banner.title);
            tvBannerTitle.setText(title);
            // Appends the icon at banner.tag to the end of the already-set title, with size
            // argument 16.
            ImageLoaderUtil.loadTailSpanIcon(getContext(), tvBannerTitle, title, banner.tag, 16);
            tvBannerContent.setText(SpanUtils.htmlToText(banner.text));
            ivLight.setVisibility(View.VISIBLE);
        } else {
            vgBannerText.setVisibility(View.GONE);
            ivBannerImg.setVisibility(View.VISIBLE);
            int w = ScreenUtils.getScreenW(getContext()) - ScreenUtils.dip2px(getContext(), 30);
            // The image height follows the same 30dp-margin width divided by img_rate, the image's
            // width-to-height ratio. Example: w = 990 and img_rate = 3.3 give 300px.
            ivBannerImg.getLayoutParams().height = (int) (w / banner.img_rate);
            GlideImageUtils.loadImage(mContext, banner.img_url, ivBannerImg);
            ivLight.setVisibility(View.GONE);
        }
    }

    private void bindCoupon(final CouponBannerData coupon) {
        if (coupon == null) {
            vgCoupon.setVisibility(View.GONE);
            return;
        }

        vgCoupon.setVisibility(View.VISIBLE);
        if (couponBannerWrap == null ) {
            couponBannerWrap = new CouponBannerWrap(getContext(),vgCoupon);
        }

        // The bottom line is hidden on every bind, before the data and claim click are set.
        couponBannerWrap.hideBottomLine(true);
        couponBannerWrap.setData(coupon,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimCoupon(coupon);
            }
        });
    }

    /**
     * Claiming needs login. coupon.type is used both as the coupon-get type and, in onGotoUse, as
     * the subscribe id.
     */
    private void claimCoupon(final CouponBannerData coupon) {
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        CouponGetWrap couponGetWrap = new CouponGetWrap(mContext,coupon.type);
        couponGetWrap.setmEventListener(new CouponGetEvent() {
            @Override
            public void onReceived() {
            }

            @Override
            public void onGotoUse(CouponBean data) {
                // Builds a SubscribeInfo from the coupon's channel and type, so startSubscribePay
                // chooses the tougu or the normal payment path just as the bottom bar does.
                SubscribeInfo subscribeInfo = new SubscribeInfo();
                subscribeInfo.subscribe_channel = coupon.subscribe_channel;
                subscribeInfo.id = coupon.type;
                startSubscribePay(subscribeInfo);
            }
        });
        couponGetWrap.start();
    }

    private void bindFilters(List<TabItem> filters, String riskDesc, TextParam ad_book) {
        // The filter row is visible only when there is at least one filter.
        if (filters != null && filters.size() != 0) {
            rvFilters.setVisibility(View.VISIBLE);
        } else {
            rvFilters.setVisibility(View.GONE);
        }

        // The first call sets a horizontal layout, a 10dp right-spacing decoration and the
        // adapter. Setting these up only once keeps the spacing from stacking on each refresh.
        if (filterAdapter == null) {
            rvFilters.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            HashMap<String, Integer> spaces = new HashMap<>();
            spaces.put("right_decoration", ScreenUtils.dip2px(getContext(), 10));
            rvFilters.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));

            filterAdapter = new TabRedGrayAdapter(getContext(), filters);
            filterAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<TabItem>() {
                @Override
                public void onItemClick(View view, int position, TabItem item) {
                    // The chosen filter goes to whichever child tab fragment is currently
                    // selected, not to every tab.
                    getCurrentSelectFragment().onTabFilter(item);
                }
            });
            rvFilters.setAdapter(filterAdapter);
        } else {
            filterAdapter.refreshData(filters);
        }

        tvRiskTips.setText(SpanUtils.htmlToText(riskDesc));
        // The risk text is hidden when riskDesc is null or empty.
        tvRiskTips.setVisibility(TextUtils.isEmpty(riskDesc) ? View.GONE : View.VISIBLE);

        if (ad_book == null) {
            vgAdvert.setVisibility(View.GONE);
        } else {
            if (advertWrap == null) {
                advertWrap = new AdvertWrap(vgAdvert);
            }
            advertWrap.setData(ad_book);
        }
    }

    /**
     * Does nothing until data with subscribe info has loaded. Both the bottom bar and the renew
     * button call this method.
     */
    private void paySubscribe() {
        if (mData == null || mData.subscribe == null) {
            return;
        }

        startSubscribePay(mData.subscribe);
    }

    private void startSubscribePay(SubscribeInfo subscribe) {
        // Tougu channel: payment success reloads the page. Choosing to continue to a wind test
        // sets the flag that resumeAfterWindTest reads on the next onResume.
        if (subscribe.isChannelTougu()) {
            TouguUtil.startPay(getContext(), subscribe.id, new TouguPayWrap.Event() {
                @Override
                public void onSuccess() {
                    refreshExistedFragment(null);
                }

                @Override
                public void onContinueWindTestAndSign() {
                    mWindTestWrap.setmIsGotoWindTest(true);
                }
            });
        } else {
            PayWrap.PayEvent payEvent = new PayWrap.PayEvent() {
                @Override
                public void paySuccess(PaySuccessTips paySuccessTips) {
                    // 订阅成功后，刷新一次数据
                    refreshExistedFragment(null);
                }

                @Override
                public void rechargeSuccess() {

                }
            };
            // Other channels open a pay option dialog with the subscribe id and param. Only
            // paySuccess reloads; rechargeSuccess does nothing.
            getContext().showPayOptionDialog(subscribe.id, subscribe.param, payEvent);
        }
    }

    /**
     * Otto delivers this event. A logout reloads the page data, just as a login does below.
     */
    @Subscribe
    public void onLoginOut(LogoutEvent successEvent) {
        refreshExistedFragment(null);
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccEvent loginSuccEvent) {
        refreshExistedFragment(null);
    }
    
    /**
     * Compares screen y positions. When the top of the tab parent rises above the bottom of the
     * centre title, the tab container moves into vgFloatTop. Example: title at y = 60 with height
     * 44 gives a threshold of 104, so a tab parent at y = 100 floats.
     */
    private void updateTabStickyState() {
        int[] centerLoc = new int[2];
        tvCenter.getLocationOnScreen(centerLoc);

        int[] tabLoc = new int[2];
        vgTabParent.getLocationOnScreen(tabLoc);

        if (tabLoc[1] < centerLoc[1] + tvCenter.getHeight()) {
            // The child-count checks make each move happen only once per crossing, even though
            // this runs on every offset change.
            if (vgTabParent.getChildCount() > 0) {
                // The parent's current height is frozen before its child is removed, so the header
                // keeps its size and the scroll position does not jump.
                vgTabParent.getLayoutParams().height = vgTabParent.getHeight();
                vgTabParent.removeView(vgTabContainer);
                vgFloatTop.addView(vgTabContainer);
            }
        } else {
            if (vgFloatTop.getChildCount() > 0) {
                vgFloatTop.removeView(vgTabContainer);
                // The height goes back to WRAP_CONTENT before the container is reinserted into its
                // original parent.
                vgTabParent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                vgTabParent.addView(vgTabContainer);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume is skipped because the initial load is already under way. Later resumes
        // check whether a wind test requires a reload.
        if (isFirstEnter()) return;

        resumeAfterWindTest();
    }

    /**
     * Rebinds the renew row and the follow buttons. It is called again after a follow toggle
     * succeeds, which also replaces the click listeners.
     */
    private void bindFollowState(final AuthorBaseData author, final boolean isPurchased,
            final CourseSubscribeInfo subscribeInfo) {
        tvRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paySubscribe();
            }
        });
        if (isPurchased) {
            vgRenew.setVisibility(View.VISIBLE);
            // The expiry text comes from subscribeInfo.expired_date and is shown only for
            // purchased columns.
            tvExpireDesc.setText(subscribeInfo.expired_date);
        } else {
            vgRenew.setVisibility(View.GONE);
        }

        // Exactly one of the follow and followed buttons is visible at a time.
        if (author.isFollowed()) {
            tvFollowed.setVisibility(View.VISIBLE);
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollowed.setVisibility(View.GONE);
            tvFollow.setVisibility(View.VISIBLE);
        }

        // On success the local follow state is flipped and the views are rebound without fetching
        // again. Errors leave the state unchanged.
        final OperateListener operateListener = new OperateListener() {
            @Override
            public void onSuccess(Object o) {
                author.reverseFollowState();
                bindFollowState(author, isPurchased, subscribeInfo);
            }

            @Override
            public void onError(String msg) {

            }
        };

        // Both buttons share this listener, which asks for the opposite of the current follow
        // state; logged-out users go to login instead.
        View.OnClickListener followClk = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                } else {
                    LiveModel.followTopic(author.follow_param, !author.isFollowed(), operateListener);
                }
            }
        };
        tvFollow.setOnClickListener(followClk);
        tvFollowed.setOnClickListener(followClk);
    }
}
