/*
 * Runs an author page: a collapsing header built by HeaderWrap, a tab row whose content fragment
 * is chosen by tab type, and a subscribe bar at the bottom when one applies. Loaded data goes
 * through fillData, which moves the coupon aside, and then through fillHeaderData, which fills the
 * header, may show an advert once per interval and may show a settings entry for talk tabs. While
 * a talk tab is selected, a global layout listener keeps the app bar collapsed to the tab strip,
 * and the app bar offset drives the title fade. Login, logout and wind-test events refresh the
 * selected tab and set skipNextResumeRefresh, so the next onResume skips its own refresh.
 */
package com.dalberix.dxw.community.author;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.author.bean.AuthorAndTopicListData;
import com.dalberix.dxw.community.author.dialog.DialogSettingPrompt;
import com.dalberix.dxw.community.author.wrap.BottomWrap;
import com.dalberix.dxw.community.author.wrap.HeaderWrap;
import com.dalberix.dxw.community.author.wrap.TabWrap;
import com.dalberix.dxw.community.common.bean.CommunityTabItem;
import com.dalberix.dxw.community.common.utils.SoftKeyBoardListener;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.dxw.community.home.FragmentBaseCommunity;
import com.dalberix.dxw.community.home.FragmentCommunityContent;
import com.dalberix.dxw.course.FragmentAuthCourse;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

public class FragmentCommunityAuthor extends FragmentBaseCommunity<AuthorAndTopicListData> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_status_bg)
    View vStatusBg;
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    @BindView(R.id.tv_center_text)
    TextView tvCenter;
    @BindView(R.id.vg_tab_parent)
    ViewGroup vgTabParent;

    @BindView(R.id.vg_tab_container)
    ViewGroup vgTabContainer;
    @BindView(R.id.vg_top_title)
    ViewGroup vgTopTitle;
    @BindView(R.id.tv_setting)
    TextView tvSetting;


    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Cached once found and kept after that, so a later failed lookup still leaves the last
     * behavior in use.
     */
    private AppBarLayout.Behavior appBarBehavior;
    /**
     * Held in a field so onDestroy can remove the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    private HeaderWrap headerWrap;
    private BottomWrap bottomWrap;


    // Collapses the app bar so that only the tab area stays visible
    private void syncAppBarOffset() {
        // The behavior is looked up on every call because this runs from the global layout
        // listener, which may fire before the header has its CoordinatorLayout params.
        if (blHeader.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) blHeader.getLayoutParams();
            CoordinatorLayout.Behavior behavior = lp.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                appBarBehavior = (AppBarLayout.Behavior) behavior;
            }
        }
        if (appBarBehavior == null) {
            return;
        }
        int blHeight = blHeader.getHeight();
        int tabHeight = vgTabParent.getHeight();
        KLog.i("blHeight:" + blHeader.getHeight());
        KLog.i("vgTabParent:" + vgTabParent.getHeight());
        // A negative offset scrolls the header up. For example, a 600px header with a 150px tab
        // area gives 150 - 600 = -450, which leaves only the 150px tab strip showing.
        appBarBehavior.setTopAndBottomOffset(tabHeight - blHeight);
        // Posted so the fade runs after the current layout pass. An offset of 10000 gives alpha =
        // 1.5 * 10000 / height, which is at least 1 for any header under 15000px, so the title and
        // status background show fully.
        mContentView.post(new Runnable() {
            @Override
            public void run() {
                onAppBarOffChange(blHeader, 10000);
            }
        });
    }

    private void showAdvertIfDue(DxwEventAdvert advert, String authorId) {
        // The key is per author. The empty check matters only if an override of
        // getAdvertShowTimeKey returns an empty string.
        String key = getAdvertShowTimeKey(authorId);
        if (advert == null || TextUtils.isEmpty(key)) {
            return;
        }
        long lastTime = SPUtils.getLong(getContext(), key, 0L);
        long now = System.currentTimeMillis();
        // The elapsed time is in seconds and is compared with show_interval_time. A last show
        // 3600000 ms ago gives 3600, so the advert shows only if the interval is below 3600. With
        // no stored time, lastTime is 0 and the elapsed time is large, so the first visit shows
        // the advert.
        long durtion = (now - lastTime) / 1000;
        if (durtion > advert.show_interval_time) {
            getContext().showEventAdvert(advert);
            SPUtils.putLong(getContext(), key, now);
        }
    }

    private void updateSettingEntry(Param setParam) {
        // The entry is hidden first, so it stays hidden whenever any check below fails; it shows
        // only with a setting param and a selected talk tab.
        tvSetting.setVisibility(View.GONE);
        if (setParam == null) return;
        CommunityTabItem tabItem = getSelectedTab();
        if (tabItem == null) return;
        if (!tabItem.isTypeTalk()) return;
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivitySwitchCenter.switchByParam(setParam);
            }
        });

        // The prompt dialog shows at most once while this stored flag is kept, because the flag is
        // set as soon as the dialog is shown.
        boolean isShowMsgSettingPrompt = SPUtils.getBoolean(getContext(), "ShowMsgSettingPrompt", false);
        if (!isShowMsgSettingPrompt) {
            new DialogSettingPrompt().show(getSupportFragmentManager(), "setting_prompt");
            SPUtils.putBoolean(getContext(), "ShowMsgSettingPrompt", true);
        }
    }

    protected String getAdvertShowTimeKey(String localId) {
        // A null id becomes "", so every author without an id shares the bare prefix key and one
        // advert timer.
        if (localId == null) localId = "";
        return "Author_Advert_Show_time_" + localId;
    }

    @Override
    protected Observable<ResBean<AuthorAndTopicListData>> getData() {
        // The VVip flag comes from the author_type entry in mPara (see isVVip).
        return HttpHelper.getInstance().getCommunityTopicAuthorData(mPara, isVVip());
    }

    @Override
    protected View getHeaderView() {
        // No fixed header view; the header content comes from getScrollOutView.
        return null;
    }

    @Override
    protected View getScrollOutView() {
        // The header is created once and reused. getFragmentByTabReal reads headerWrap, so this
        // must run before tab fragments are built. It stays invisible until fillHeaderData calls
        // showView.
        if (headerWrap == null) {
            headerWrap = new HeaderWrap(getContext(), mPara);
        }
        headerWrap.invisibleView();
        return headerWrap.getView();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_community_author;
    }

    /**
     * Content for plain topic tabs. Its express area goes into the container that setVgExpress
     * supplies, and its sub-tabs change the tag_id filter.
     */
    public static class InnerFragmentTopicContent extends FragmentCommunityContent<AuthorAndTopicListData> {
        private ViewGroup vgExpress;
        private TabWrap tabFlowWrap;

        @Override
        protected void fillData(AuthorAndTopicListData data) {
            super.fillData(data);
            if (mExpressWrap != null) {
                mExpressWrap.setBottomLineState(false);
            }
        }

        @Override
        protected ViewGroup getExpressParent() {
            // Clears earlier children so repeated calls don't stack views. setVgExpress must have
            // been called first, since vgExpress starts null.
            vgExpress.removeAllViews();
            return vgExpress;
        }


        @Override
        protected boolean isExpressEnableClose() {
            return false;
        }

        @Override
        protected boolean isSupportRefreshOnRusume() {
            return false;
        }

        @Override
        public View getTabFlowView(Context context, ViewGroup vgParent) {
            // With no sub-tab list, or an empty one, no flow view is shown.
            if (mData == null || mData.sub_tab_list == null || mData.sub_tab_list.size() == 0) return null;
            if (tabFlowWrap == null) {
                tabFlowWrap = new TabWrap(vgParent);
            }
            tabFlowWrap.setData(mData.sub_tab_list, new BaseRVAdapter.BaseOnItemClickListener<TabItem>() {
                @Override
                public void onItemClick(View v, int position, TabItem item) {
                    // Tapping the tab that is already selected does nothing; any other tab puts
                    // its value in tag_id and reloads with that filter.
                    if (item.isSelected()) {
                        return;
                    }
                    mPara.put("tag_id", item.v);
                    resetRefreshData();
                }
            });
            return tabFlowWrap.getView();
        }

        public void setVgExpress(ViewGroup vgExpress) {
            this.vgExpress = vgExpress;
        }
    }

    /**
     * Content for the course tab; each load passes course_list to updateData.
     */
    public static class InnerFragmentAuthorCourse extends FragmentAuthCourse<AuthorAndTopicListData> {

        @Override
        protected boolean isSupportRefreshOnRusume() {
            return false;
        }

        @Override
        protected void onGetTopicData(AuthorAndTopicListData data) {
            super.onGetTopicData(data);
            updateData(data.course_list);
        }
    }

    @Override
    public String getPVUrl() {
        return "/author";
    }

    @Override
    public boolean needPV() {
        return true;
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
        // The status background takes the status bar height. The title height is that plus the
        // title bar's layout height, for example 24 + 48 = 72. The scroll-out parent gets a -72
        // bottom margin so the content after it moves up under the title, and the tab parent gets
        // 72 top padding so the tabs stay below the title. These are layout-param heights, so
        // vgTitle needs a fixed height in the layout.
        vStatusBg.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        int titleHeight = vStatusBg.getLayoutParams().height + vgTitle.getLayoutParams().height;
        ((ViewGroup.MarginLayoutParams)vgScrollOutPrent.getLayoutParams()).bottomMargin = -titleHeight;
        vgTabParent.setPadding(0, titleHeight, 0, 0);
        softKeyBoardListener = new SoftKeyBoardListener(getActivity().getWindow());
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Only portrait is handled; bottom padding equal to the keyboard height keeps the
                // content above the keyboard.
                if (!mContext.isOrientationPortrait()) {
                    return;
                }
                mContentView.setPadding(0, 0, 0, height);
            }

            @Override
            public void keyBoardHide(int height) {
                if (!mContext.isOrientationPortrait()) {
                    return;
                }
                mContentView.setPadding(0, 0, 0, 0);
            }

            @Override
            public void onFirstInit() {

            }
        });


        // Fires on every layout pass, but acts only while a talk tab is selected.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CommunityTabItem selectedTab = getSelectedTab();
                if (selectedTab == null) {
                    return;
                }
                if (selectedTab.isTypeTalk()) {
                    syncAppBarOffset();
                }
            }
        };
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onAppBarOffChange(AppBarLayout appBarLayout, int verticalOffset) {
        super.onAppBarOffChange(appBarLayout, verticalOffset);
        float alpha = 1f;
        // A zero-height header would divide by zero, so alpha is simply 1 there.
        if (appBarLayout.getHeight() == 0) {
            alpha = 1f;
        } else {
            // The fade reaches full at two thirds of the header height. For a 600px header, an
            // offset of -200 gives 0.5 and an offset of -400 gives 1.
            alpha = 1.5f * Math.abs(verticalOffset) / appBarLayout.getHeight();
        }
        tvCenter.setAlpha(alpha);
        vStatusBg.setAlpha(alpha);
    }


    @Override
    protected BaseTopicFragment<AuthorAndTopicListData> getFragmentByTabReal(CommunityTabItem tabItem) {
        // The checks run in order, so a tab matching several types gets the first match. Private,
        // talk and topic fragments share the header's express container, so headerWrap must exist
        // by now.
        BaseTopicFragment<AuthorAndTopicListData> f;
        if (tabItem.isCourse()) {
            f = new InnerFragmentAuthorCourse();
        } else if (tabItem.isPrivate()) {
            FragmentChatBase fragTemp = new FragmentShixun();
            fragTemp.setVgExpress(headerWrap.getVgExpressParent());
            f = fragTemp;
        } else if (tabItem.isTypeTalk()) {
            FragmentChatBase fragTemp = new FragmentTalk();
            fragTemp.setVgExpress(headerWrap.getVgExpressParent());
            f = fragTemp;
        } else if (tabItem.isStockPool()) {
            f = new FragmentAuthorStockPool();
        } else if (tabItem.isLiveList()) {
            f = new FragmentAuthorInnerLive<>();
        } else {
            InnerFragmentTopicContent fragTemp = new InnerFragmentTopicContent();
            fragTemp.setVgExpress(headerWrap.getVgExpressParent());
            f = fragTemp;
        }

        return f;
    }

    @Override
    protected boolean isVVip() {
        // Only an author_type of "1" counts as VVip; a missing value gives false.
        String authorType = mPara.get("author_type");
        return "1".equals(authorType);
    }

    @Override
    protected boolean isVipTab(String type) {
        return false;
    }

    @Override
    protected boolean isCommuntity() {
        return false;
    }

    @Override
    protected boolean isTabSizeSameSize() {
        return true;
    }

    @Override
    protected boolean isVVip(String tabType) {
        return isVVip();
    }

    @Override
    protected void updateFlowView(BaseTopicFragment fragment) {
        super.updateFlowView(fragment);
        // The bottom bar is added only once, when the parent is still empty. It is skipped for the
        // author's own page and when the data has no subscription info of either kind.
        if (vgBottomParent.getChildCount() != 0) {
            return;
        }
        if (mData.isAuthorSelf()) {
            return;
        }
        if (mData.subscribe_data == null && mData.privacy_subscribe_data == null) {
            return;
        }
        if (bottomWrap == null) {
            bottomWrap = new BottomWrap(getContext());
        }
        bottomWrap.setData(mData);
        bottomWrap.setmEventListener(new BottomWrap.Event() {
            @Override
            public void onPay(SubscribeInfo subscribeInfo) {
                // The channel flag of the chosen subscription decides which pay guide shows.
                showPayGuide(subscribeInfo, subscribeInfo.isChannelTougu());
            }
        });
        vgBottomParent.addView(bottomWrap.getView());
    }

    /**
     * Set when an event handler has already reloaded data; the next onResume clears it and skips
     * its refresh.
     */
    private boolean skipNextResumeRefresh = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are released here so they don't call back into a destroyed fragment.
        if (softKeyBoardListener != null) {
            softKeyBoardListener.destory();
        }
        if (globalLayoutListener != null) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    protected void fillData(AuthorAndTopicListData data, BaseTopicFragment<AuthorAndTopicListData> resultFragment) {
        // Null data goes to the base class unchanged; otherwise the base class sees no coupon.
        if (data != null) {
            // move the coupon into coupon_copy before the base class fills the data
            data.coupon_copy = data.coupon;
            data.coupon = null;
        }
        super.fillData(data, resultFragment);
    }

    @Override
    protected void fillHeaderData(AuthorAndTopicListData data) {
        // The pay listener is set again on each fill. The advert and the settings entry follow the
        // header, and the settings entry reads the tab that is selected at this point.
        headerWrap.setData(data);
        headerWrap.setmEventListener(new HeaderWrap.Event() {
            @Override
            public void onPay(SubscribeInfo subscribeInfo) {
                showPayGuide(subscribeInfo, subscribeInfo.isChannelTougu());
            }
        });
        headerWrap.showView();
        showAdvertIfDue(data.ad, data.author_id);
        updateSettingEntry(data.setting_param);
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccEvent event) {
        // Nothing happens, and the flag stays unset, unless the selected fragment has been
        // initialised.
        BaseTopicFragment fragment = getCurrentSelectFragment();
        if (fragment != null && fragment.isInited()) {
            fragment.onLoginStateChange(true);
            resetRefreshData();
            skipNextResumeRefresh = true;
        }
    }

    @Subscribe
    public void onLoginOut(LogoutEvent event) {
        BaseTopicFragment fragment = getCurrentSelectFragment();
        if (fragment != null && fragment.isInited()) {
            fragment.onLoginStateChange(false);
            resetRefreshData();
            skipNextResumeRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the initial load already fetches the data.
        if (isFirstEnter()) {
            return;
        }
        if (skipNextResumeRefresh) {
            skipNextResumeRefresh = false;
            return;
        }
        BaseFragment fragment = getCurrentSelectFragment();
        if (fragment != null) {
            fragment.refreshExistedFragmentOnResume();
        }
    }

    @Subscribe
    public void windTestFinish(WindTestAndSignFinish event) {
        // Acts only if a wind test is in progress or was started from here; the started flag is
        // cleared so later events don't trigger this again.
        if (mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()) {
            mWindTestWrap.setmIsGotoWindTest(false);
            BaseTopicFragment fragment = getCurrentSelectFragment();
            if (fragment != null && fragment.isInited()) {
                fragment.onPayChange();
                resetRefreshData();
                skipNextResumeRefresh = true;
            }
        }
    }

}
