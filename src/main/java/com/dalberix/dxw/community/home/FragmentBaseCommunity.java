/*
 * Builds a tabbed community page from a single server response: a header inside a draggable app
 * bar, a row of tab views, and a ViewPager holding one topic-list child fragment per tab value.
 * requestData subscribes to the subclass's getData() on an IO thread and passes each main-thread
 * result to fillData. fillData either builds the children and tabs (no requesting child) or feeds
 * the child that asked and refreshes the tab row. mPara (request parameters, including the
 * selected type), mData (latest response, whose filter_type selection flags decide the current
 * tab) and fragmentsByType are shared by all of these paths. Tab taps, page swipes, coupon and
 * payment flows all end in selecting, refreshing or resetting the current child.
 */
package com.dalberix.dxw.community.home;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.interfaces.IShowImageScreen;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.common.cookie.CookieBaseSubscribe;
import com.dalberix.dxw.common.sign.GsonSignUtils;
import com.dalberix.dxw.community.common.adapter.TabSubMenuAdapter;
import com.dalberix.dxw.community.common.bean.BaseTopicListData;
import com.dalberix.dxw.community.common.bean.CommunityTabItem;
import com.dalberix.dxw.community.common.bean.PayOptionInfo;
import com.dalberix.dxw.community.common.widget.TabMenuViewWrap;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.wrap.CouponGetEvent;
import com.dalberix.dxw.coupon.wrap.CouponGetWrap;
import com.dalberix.dxw.coupon.wrap.TouguCouponGetWrap;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区
 */

public abstract class FragmentBaseCommunity<T extends BaseTopicListData<?>> extends BaseFragment {
    /**
     * Key under which mPara and refresh parameter maps carry the selected tab's value; an empty
     * value is treated as "no type given" by initContentPart and getPVUrl.
     */
    public static final String KeyTopicType = "type";
    /**
     * The request in flight; requestData disposes it if unfinished before subscribing a new one,
     * so responses from an older request are not delivered.
     */
    protected CookieBaseSubscribe<T> mSubscribe;
    /**
     * Latest successful response; its filter_type list is the tab model, indexed in step with
     * llTabs children and pager positions.
     */
    protected T mData;
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.vg_tab_float)
    ViewGroup vgTabFloat;
    @BindView(R.id.bl_header)
    public AppBarLayout blHeader;
    private TopicPagerAdapter pagerAdapter;
    /**
     * One child per tab value v; tabs with equal v overwrite each other here, and the pager count,
     * which is this map's size, then shrinks below the tab count.
     */
    private Map<String, BaseTopicFragment> fragmentsByType = new HashMap<>();
    @BindView(R.id.ll_header_parent)
    LinearLayout llHeaderParent;
    @BindView(R.id.vg_scroll_out_parent)
    public ViewGroup vgScrollOutPrent;

    @BindView(R.id.vg_bottom_parent)
    public ViewGroup vgBottomParent;
    /**
     * Created on first use in showSubTypeMenu and reused, with anchor and adapter replaced on each
     * show.
     */
    private ListPopupWindow subTypePopup;
    private IShowImageScreen imageShower;
    /**
     * Posts retries and analytics reports so they run after the current callback returns.
     */
    private Handler handler = new Handler();

    @BindView(R.id.vg_parent)
    public FrameLayout vgParent;

    protected WindTestDialogWrap mWindTestWrap;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_community_home;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        // Arguments are merged first so the paging and close-time entries put below win over
        // same-named argument keys.
        mergePara(getTransMapFromArgument(getArguments()));
        // Stored close time, or empty when none is saved, is sent with every request.
        String closeTime = SPUtils.getString(getContext(), "KEY_EXPRESS_CLOSE_TIME", "");
        mPara.put("express_close_time",closeTime);
        // Defaults give page "1" and pagecount "20"; subclasses can turn paging off or change the
        // size.
        if (isSupportPageCount()) {
            mPara.put("page", "1");
            mPara.put("pagecount", getPageCount() + "");
        }

        View headerView = getHeaderView();
        if (headerView != null) {
            llHeaderParent.addView(headerView);
        }

        // On every app-bar offset change, the current child is told first when it is a
        // FragmentCommunityContent, then the subclass hook runs.
        blHeader.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                BaseTopicFragment fragment = getCurrentSelectFragment();
                if (fragment instanceof FragmentCommunityContent) {
                    ((FragmentCommunityContent) fragment).onOffsetScroll();
                }
                onAppBarOffChange(appBarLayout, i);
            }
        });

        // 允许AppBarLayout拖动
        blHeader.post(new Runnable() {
            @Override
            public void run() {
                // Runs posted so the layout params already carry their behavior; when none is set
                // it returns and dragging keeps its default, otherwise canDrag returning true lets
                // the app bar itself be dragged.
                CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) blHeader.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) p.getBehavior();
                if (behavior == null) {
                    return;
                }
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });

        View scrollOutView = getScrollOutView();
        if (scrollOutView != null) {
            vgScrollOutPrent.addView(scrollOutView);
        }

        // Keeps up to ten pages on each side of the current one alive, so switching tabs does not
        // recreate children.
        vpContent.setOffscreenPageLimit(10);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mData is set by fillData before the adapter exists, so positions here index the
                // same tab list; a non-empty title is reported as a swipe event.
                TabItem tabItem = mData.filter_type.get(position);
                if (tabItem != null && !TextUtils.isEmpty(tabItem.t)) {
                    mContext.reportClickEvent("huadong_" + tabItem.t);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Created here and used by fillData and isSupportRefreshOnRusume, so both need this method
        // to have run.
        mWindTestWrap = new WindTestDialogWrap(getContext());

        // Children created later receive this shower in createTopicFragment.
        if (getContext() instanceof IShowImageScreen) {
            setImageShower((IShowImageScreen) getContext());
        }
    }

    public IShowImageScreen getImageShower() {
        return imageShower;
    }

    public void setImageShower(IShowImageScreen imageShower) {
        this.imageShower = imageShower;
    }

    protected abstract View getHeaderView();

    protected abstract View getScrollOutView();

    protected void onAppBarOffChange(AppBarLayout appBarLayout, int i) {

    }

    @Override
    protected void initViewData() {
        // First load passes no child, so fillData takes the initContentPart path.
        requestData(null, false);
    }

    @Subscribe
    public void loginSuccess(LoginSuccEvent e) {
        resetRefreshData();
    }

    @Subscribe
    public void logoutSuccess(LogoutEvent e) {
        resetRefreshData();
    }

    private void applyHeaderData(T data) {
        if (data == null) {
            return;
        }
        fillHeaderData(data);
    }

    protected abstract void fillHeaderData(T data);

    /**
     * Stores the response, pads a missing tab list, fills the header, then routes the data by
     * whether a child made the request; a null response only clears mData.
     */
    protected void fillData(T data, BaseTopicFragment<T> baseTopicFragment) {
        mData = data;
        if (mData == null) {
            return;
        }

        // Placeholder tab: with mPara type "hot" the list becomes one untitled tab with v "hot"
        // and current 1, and fillTabInfo then hides the tab row since fewer than two tabs exist.
        if (mData != null && (mData.filter_type == null || mData.filter_type.size() == 0)) {
            // 补充假的数据
            mData.filter_type = new ArrayList<>();
            CommunityTabItem tabItem = new CommunityTabItem();
            tabItem.t = "";
            String type = mPara.get(KeyTopicType);
            tabItem.v = type == null ? "" : type;
            tabItem.current = 1;
            mData.filter_type.add(tabItem);
        }

        applyHeaderData(mData);

        // No child means the first load, which builds fragments and tabs; otherwise the response
        // belongs to the child that refreshed or loaded more.
        if (baseTopicFragment == null) {
            initContentPart(mData);
        } else {
            baseTopicFragment.fillData(mData);
            fillTabInfo(mData.filter_type);
            updateFlowView(baseTopicFragment);
        }

        // data is the same object as mData here, so its tips reach the wind-test dialog after the
        // content is filled.
        mWindTestWrap.showTipDialog(data.tips);
    }

    protected boolean isSupportPageCount() {
        return true;
    }

    protected int getPageCount() {
        return 20;
    }

    protected abstract Observable<ResBean<T>> getData();

    /**
     * isRetry limits the chain to one retry: the retry runnable calls back with true, and a
     * retried request never schedules another.
     */
    protected void requestData(final BaseTopicFragment baseTopicFragment, final boolean isRetry) {
        // Disposing the unfinished request first keeps its late result from overwriting the newer
        // one.
        if (mSubscribe != null && !mSubscribe.isFinished()) {
            mSubscribe.disPoseAndFinish();
        }
        final Runnable retry = new Runnable() {
            @Override
            public void run() {
                requestData(baseTopicFragment, true);
            }
        };

        mSubscribe = new CookieBaseSubscribe<T>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
                if (null != baseTopicFragment) {
                    baseTopicFragment.onStartRequst();
                }
            }

            @Override
            public void onSuccess(ResBean<T> resBean) {
                try {
                    super.onSuccess(resBean);
                    // A signature mismatch on the first attempt switches the server address and
                    // retries once; on the retry the sign is not checked and the data is used.
                    if (!isRetry && !GsonSignUtils.isMatch(resBean.getSign())) {
                        UrlConfig.setUserServerIp();
                        handler.post(retry);
                        return;
                    }
                    // A server-side failure shows its message and leaves mData untouched.
                    if (!resBean.isSuccess()) {
                        mContext.showToast(resBean.getMsg());
                        return;
                    }
                    fillData(resBean.getData(), baseTopicFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed retry stops here; a failed first attempt switches the server address
                // and posts one retry.
                if (isRetry) {
                    return;
                }
                UrlConfig.setUserServerIp();
                handler.post(retry);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Tells the requesting child its request ended so it can stop its loading state.
                if (null != baseTopicFragment) {
                    baseTopicFragment.onFinishRequest();
                }
            }
        };
        // Results are observed on the main thread, so fillData and its view updates run on the UI
        // thread.
        getData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscribe);
    }

    /**
     * 按tab数据设置tab的宽度、文字、标记和选中状态。
     */
    private void fillTabInfo(final List<CommunityTabItem> tabs) {
        // A single tab, including the placeholder from fillData, needs no tab row.
        if (tabs == null || tabs.size() < 2) {
            llTabs.setVisibility(View.GONE);
            return;
        }

        llTabs.setVisibility(View.VISIBLE);
        // Off-screen TextView at 16dp used only to measure titles with one text size.
        TextView tmp = new TextView(mContext);
        tmp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        for (int i = 0; i < tabs.size(); i++) {
            // Relies on llTabs holding at least tabs.size() children, each tagged with its
            // TabMenuViewWrap by initContentPart.
            final View view = llTabs.getChildAt(i);
            TabMenuViewWrap wrap = (TabMenuViewWrap) view.getTag();
            final CommunityTabItem item = tabs.get(i);

            int minWidth = ScreenUtils.dip2px(mContext, 30);
            int addWidth = 0;
            if (!TextUtils.isEmpty(item.tag)) {
                addWidth = ScreenUtils.dip2px(mContext, 15);
            }

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            // 一次设置字体，免得同时都有设置大小，导致计算误差。
            int tmpWidth = minWidth + addWidth + (int) (item.t == null ? 0 : tmp.getPaint().measureText(item.t));
            // Relayout only when the width actually changes.
            if (lp.width != tmpWidth) {
                lp.width = tmpWidth;
                view.requestLayout();
            }

            wrap.setTabText(item.t);
            if (tabs.get(i).isShowRedPoint()) {
                wrap.setRedPointVisible(true);
            } else {
                wrap.setRedPointVisible(false);
            }

            // The arrow is hidden first and shown again only for the selected tab that has a
            // sub-type list.
            wrap.setArrowVisible(false);
            if (item.isPrivate()) {
                wrap.setArrowStyle(true);
            } else {
                wrap.setArrowStyle(false);
            }

            // The selected tab's value goes into mPara, so the next request asks for that tab.
            if (item.isSelected()) {
                // 初始化的时候，设置选中的type
                mPara.put(KeyTopicType, item.v);

                if (item.query_list != null) {
                    wrap.setArrowVisible(true);
                }
                setTabSelectState(view, true, item.isPrivate());
            } else {
                setTabSelectState(view, false, item.isPrivate());
                wrap.setArrowVisible(false);
            }

            if (!TextUtils.isEmpty(item.tag)) {
                wrap.setRightTopImage(item.tag);
            } else {
                wrap.setRightTopImage(null);
            }

            final int position = i;
            // Tapping the selected tab opens its sub-type menu; tapping another selects it, moves
            // the pager and unselects every other selected tab.
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (tabs.get(position).isSelected()) {
                        onTabReSelected(view, position);
                        return;
                    }

                    onTabSelect(view, position);
                    if (vpContent.getCurrentItem() != position) {
                        vpContent.setCurrentItem(position);
                    }

                    // 取消其他已选中的tab
                    for (int k = 0; k < tabs.size(); k++) {
                        CommunityTabItem tab = tabs.get(k);
                        if (k != position && tab.isSelected()) {
                            onTabUnSelected(llTabs.getChildAt(k), k);
                        }
                    }
                }
            });
        }
    }

    /**
     * Delegates to isVVip(String), which returns false unless a subclass overrides it.
     */
    protected boolean isVipTab(String tabType) {
        return isVVip(tabType);
    }

    protected boolean isVVip(String tabType) {
        return false;
    }

    /**
     * Private tabs pass their highlight colour and others pass 0; the wrap also gets whether
     * selected and unselected text share one size.
     */
    private void setTabSelectState(View view, boolean isSelect, boolean isPrivate) {
        TabMenuViewWrap wrap = (TabMenuViewWrap) view.getTag();
        if (wrap == null) {
            return;
        }

        // 设置字体颜色
        int vipColor = isPrivate ? ResUtils.getColorResource(R.color.color_f4890c) : 0;
        wrap.setSelectState(isSelect, vipColor, isTabSizeSameSize());
    }

    protected boolean isTabSizeSameSize() {
        return false;
    }

    protected boolean isTopicSmallMode() {
        return false;
    }

    protected LinearLayout getTabLayout() {
        return llTabs;
    }

    protected boolean isCommuntity() {
        return true;
    }

    /**
     * Returns null when no tab is marked selected or no child is stored for the selected value.
     */
    protected BaseTopicFragment getCurrentSelectFragment() {
        if (getSelectedTab() == null) {
            return null;
        }
        return fragmentsByType.get(getSelectedTab().v);
    }

    /**
     * Scans every tab, so if several are marked selected the last one wins; returns null with no
     * data or no tabs.
     */
    protected CommunityTabItem getSelectedTab() {
        CommunityTabItem selected = null;
        if (mData != null && mData.filter_type != null && mData.filter_type.size() > 0) {
            for (int i = 0; i < mData.filter_type.size(); i++) {
                CommunityTabItem tab = mData.filter_type.get(i);
                if (tab.isSelected()) {
                    selected = tab;
                }
            }
        }
        return selected;
    }

    /**
     * Reports the tap and highlights the tab, then stops if the child is already current or not
     * yet initialized, leaving the model's selection unchanged; otherwise it swaps the floating
     * views, marks the tab selected and refreshes the child. A missing child throws here and the
     * exception is printed.
     */
    protected void onTabSelect(View view, int position) {
        try {
            final CommunityTabItem item = mData.filter_type.get(position);
            mContext.reportClickEvent("tab_" + item.t);
            setTabSelectState(view, true, item.isPrivate());
            BaseTopicFragment baseTopicFragment = findFragmentByTab(item);
            // getCurrentSelectFragment still returns the old child here because the new tab is
            // marked selected only below.
            if (baseTopicFragment == getCurrentSelectFragment() || !baseTopicFragment.isInited()) {
                return;
            }
            updateFlowView(baseTopicFragment);

            item.setSelect(true);
            baseTopicFragment.refreshExistedFragment(null);

            if (isCommuntity()) {
                scheduleReportAnalysis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the tab-float and bottom views with the given child's own, removing the previous
     * child's views even when the new one supplies none.
     */
    protected void updateFlowView(BaseTopicFragment baseTopicFragment) {
        if (baseTopicFragment == null) {
            return;
        }

        vgTabFloat.removeAllViews();
        View tabFloatView = baseTopicFragment.getTabFlowView(mContext, vgTabFloat);
        if (null != tabFloatView) {
            vgTabFloat.addView(tabFloatView);
        }

        vgBottomParent.removeAllViews();
        View bottomView = baseTopicFragment.getBottomFlowView(mContext, vgBottomParent);
        if (null != bottomView) {
            vgBottomParent.addView(bottomView);
        }
    }

    /**
     * The posted report calls the base reportAnalysis directly, bypassing the override below that
     * suppresses reports on community pages; it is skipped when mContext is null by then.
     */
    private void scheduleReportAnalysis() {
        try {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == mContext) {
                        return;
                    }
                    reportAnalysisNow();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-highlights the tab and opens its sub-type menu when it has one.
     */
    protected void onTabReSelected(View view, int position) {
        try {
            CommunityTabItem item = mData.filter_type.get(position);
            setTabSelectState(view, true, item.isPrivate());
            TabMenuViewWrap wrap = (TabMenuViewWrap) view.getTag();
            showSubTypeMenu(item, wrap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no data yet a full first load is started. Otherwise the child for the given type is
     * refreshed, or the current child when the type is missing or unknown; with type "hot" at
     * index 2, tab 2's child refreshes and the pager moves to page 2.
     */
    public void refreshExistedFragment(Map<String, String> para, boolean isOnresume) {
        if (mData == null) {
            requestData(null, false);
            return;
        }

        String type = (para == null ? "" : para.get(KeyTopicType));
        int pos = getPositionByType(type);
        BaseTopicFragment baseTopicFragment = null;
        if (pos == -1) {
            baseTopicFragment = getCurrentSelectFragment();
        } else {
            baseTopicFragment = findFragmentByTab(mData.filter_type.get(pos));
        }

        if (null != baseTopicFragment) {
            if (isOnresume) {
                baseTopicFragment.refreshExistedFragmentOnResume();
            } else {
                baseTopicFragment.refreshExistedFragment(para);
            }
        }

        if (pos != -1) {
            vpContent.setCurrentItem(pos);
        }
    }

    /**
     * Returns the first tab whose value equals type, or -1 for empty type, no data or no match.
     */
    protected int getPositionByType(String type) {
        if (TextUtils.isEmpty(type) || mData == null || mData.filter_type == null) {
            return -1;
        }

        for (int i = 0; i < mData.filter_type.size(); i++) {
            if (type.equals(mData.filter_type.get(i).v)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The selection flag is cleared and the child told to exit only when the child exists and is
     * initialized; the tab is greyed either way.
     */
    protected void onTabUnSelected(View view, int position) {
        try {
            CommunityTabItem item = mData.filter_type.get(position);
            setTabSelectState(view, false, item.isPrivate());
            BaseFragment fragmentFromViewPager = findFragmentByTab(item);
            if (null != fragmentFromViewPager && fragmentFromViewPager.isInited()) {
                item.setSelect(false);
                fragmentFromViewPager.onExitFragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isSupportRefreshOnRusume() {
        if (mWindTestWrap.ismIsGotoWindTest() && isCommuntity()) {
            mWindTestWrap.setmIsGotoWindTest(false);
            return true;
        }
        return false;
    }

    /**
     * Shows a 90dp list of the tab's sub-types centred under the tab; picking one sets the child's
     * sub type and refreshes it.
     */
    private void showSubTypeMenu(final CommunityTabItem tab, TabMenuViewWrap wrap) {
        if (tab.query_list == null) {
            return;
        }

        final int dialogWidth = ScreenUtils.dip2px(getContext(), 90);
        if (subTypePopup == null) {
            subTypePopup = new ListPopupWindow(getContext());
            subTypePopup.setBackgroundDrawable(getResources().getDrawable(R.color.line_color));
            subTypePopup.setDropDownGravity(Gravity.CENTER);
            subTypePopup.setWidth(dialogWidth);
            subTypePopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        }

        subTypePopup.setAnchorView(wrap.getView());
        BaseHolderAdapter adapter = new TabSubMenuAdapter(getContext(), tab.query_list);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<TabItem>() {
            @Override
            public void onItemClick(View v, int pos, TabItem item) {
                subTypePopup.dismiss();
                BaseTopicFragment baseTopicFragment = findFragmentByTab(tab);
                baseTopicFragment.updateSubType(item.v);
                baseTopicFragment.refreshExistedFragment(null);
            }
        });
        subTypePopup.setAdapter(adapter);

        subTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Centres the popup under the tab: a 300px tab with a 270px popup gives an offset of 15px.
        subTypePopup.setHorizontalOffset((wrap.getView().getWidth() - dialogWidth) / 2);
        subTypePopup.show();

        // The list view is styled after show() because ListPopupWindow creates it only when shown.
        subTypePopup.getListView().setDivider(new ColorDrawable(ResUtils.getColorResource(R.color.transparent)));
        subTypePopup.getListView().setDividerHeight(1);
        subTypePopup.getListView().setVerticalScrollBarEnabled(false);
        subTypePopup.getListView().setPadding(1, 1, 1, 1);
    }

    private void reportAnalysisNow() {
        super.reportAnalysis();
    }

    @Override
    protected void reportAnalysis() {
        if (!isCommuntity()) {
            super.reportAnalysis();
        }
    }

    /**
     * Creates one child per tab, gives the response only to the selected child, builds the tab
     * views and adapter on the first call, then selects the pager page and fills the tab row.
     */
    protected void initContentPart(T data) {
        try {
            // 未指定type时需要上报统计
            boolean isFirstLaunchPage = TextUtils.isEmpty(mPara.get(KeyTopicType));

            // Ends as the index of the last tab marked selected, or 0 when none is.
            int selectIndex = 0; // 默认选中的tab下标
            int size = 0;
            if (mData.filter_type != null && mData.filter_type.size() > 0) {
                size = mData.filter_type.size();
                for (int i = 0; i < size; i++) {
                    final CommunityTabItem item = mData.filter_type.get(i);

                    // 每一个tab就是一个独立的列表
                    BaseTopicFragment baseTopicFragment = createTopicFragment(item);
                    // Every child gets its main and sub type now, so it can request its own list
                    // later.
                    baseTopicFragment.updateMainType(item.v);
                    baseTopicFragment.updateSubType(item.getQueryType());
                    fragmentsByType.put(item.v, baseTopicFragment);

                    if (item.isSelected()) {
                        baseTopicFragment.setData(data);
                        updateFlowView(baseTopicFragment);
                        selectIndex = i;
                    }
                }
            }

            // 生成布局
            if (pagerAdapter == null) {
                // Tab
                for (int i = 0; i < size; i++) {
                    TabMenuViewWrap wrap = new TabMenuViewWrap(mContext, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                    wrap.setEnableIndicator(true);
                    wrap.getView().setTag(wrap);
                    llTabs.addView(wrap.getView(), lp);
                }

                pagerAdapter = new TopicPagerAdapter(getChildFragmentManager());
                vpContent.setAdapter(pagerAdapter);

                // A swipe clicks the matching tab view so swipes and taps go through the same
                // selection path.
                vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        llTabs.getChildAt(position).performClick();
                    }
                });
            }

            vpContent.setCurrentItem(selectIndex);
            fillTabInfo(data.filter_type);

            // Only a page opened without a type reports analytics here, and only when it is a
            // community page.
            if (isFirstLaunchPage && isCommuntity()) {
                scheduleReportAnalysis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The child's refresh and load-more merge its parameters into the shared mPara and request
     * with the child itself, so the answer returns through fillData to that child.
     */
    private BaseTopicFragment<T> createTopicFragment(CommunityTabItem item) {
        final BaseTopicFragment<T> fragment = getFragmentByTabReal(item);
        fragment.setImageShower(imageShower);
        fragment.setmIsSmallMode(isTopicSmallMode());
        fragment.setEventListener(new BaseTopicFragment.Event() {
            @Override
            public void onGetCoupon(String subscribeId) {
                getCoupon(subscribeId);
            }

            @Override
            public void onLoadMore(Map<String, String> para) {
                mPara.putAll(para);
                requestData(fragment, false);
            }

            @Override
            public void onRefresh(Map<String, String> para) {
                mPara.putAll(para);
                requestData(fragment, false);
            }

            @Override
            public void onSubscribe(SubscribeInfo info) {
                onBannerSubscribe(info);
            }
        });
        return fragment;
    }

    /**
     * Default child type; subclasses override it for other lists.
     */
    protected BaseTopicFragment<T> getFragmentByTabReal(CommunityTabItem item) {
        return new FragmentCommunityContent<>();
    }

    private BaseTopicFragment findFragmentByTab(CommunityTabItem item) {
        return fragmentsByType.get(item.v);
    }

    /**
     * Requires login; the vvip path uses the tougu coupon wrap and "go to use" opens the payment
     * guide with the matching tougu flag.
     */
    private void getCoupon(final String subscribeId) {
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }

        if (isVVip()) {
            TouguCouponGetWrap wrap = new TouguCouponGetWrap(getContext(), subscribeId);
            wrap.setmEventListener(new CouponGetEvent() {
                @Override
                public void onGotoUse(CouponBean bean) {
                    showPayGuide(subscribeId, true);
                }

                @Override
                public void onReceived() {

                }
            });
            wrap.start();
        } else {
            CouponGetWrap wrap = new CouponGetWrap(mContext, subscribeId);
            wrap.setmEventListener(new CouponGetEvent() {
                @Override
                public void onGotoUse(CouponBean bean) {
                    showPayGuide(subscribeId, false);
                }

                @Override
                public void onReceived() {

                }
            });
            wrap.start();
        }
    }

    @Override
    public String getPVUrl() {
        // An empty page-view path is returned when no type is set in mPara.
        return TextUtils.isEmpty(mPara.get(KeyTopicType)) ? "" : "/quanzi/huati_tab";
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public void refreshExistedFragmentOnResume() {
        if (isSupportRefreshOnRusume()) {
            refreshExistedFragment(null, true);
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        refreshExistedFragment(para, false);
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();

        BaseFragment currentSelectFragment = getCurrentSelectFragment();
        if (currentSelectFragment != null) {
            currentSelectFragment.onExitFragment();
        }
    }

    @Override
    public void manualRefresh(Map<String, String> para) {
        super.manualRefresh(para);

        BaseFragment currentSelectFragment = getCurrentSelectFragment();
        if (currentSelectFragment != null) {
            currentSelectFragment.manualRefresh(para);
        }
    }

    protected void resetRefreshData() {
        BaseTopicFragment currentSelectFragment = getCurrentSelectFragment();
        if (currentSelectFragment != null) {
            currentSelectFragment.resetRefreshData();
        }
    }

    /**
     * Uses the banner's own info and channel when given; otherwise falls back to the response's
     * supreme or exchange edition, chosen by isVVip.
     */
    protected void onBannerSubscribe(SubscribeInfo info) {
        if (info != null) {
            showPayGuide(info, info.isChannelTougu());
        } else {
            if (mData != null && mData.quanzi_info != null) {
                PayOptionInfo supplyInfo = isVVip() ? mData.quanzi_info.supreme_edition : mData.quanzi_info.exchange_edition;
                showPayGuide(supplyInfo == null ? null : supplyInfo.id, isVVip());
            }
        }
    }

    protected boolean isVVip() {
        return false;
    }

    /**
     * Page count is the map size; each position is resolved through filter_type to its value and
     * then to the stored child, so pages follow tab order.
     */
    final class TopicPagerAdapter extends FragmentPagerAdapter {

        public TopicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentsByType.size();
        }

        @Override
        public Fragment getItem(int position) {
            CommunityTabItem tabItem = mData.filter_type.get(position);
            return fragmentsByType.get(tabItem.v);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mData.filter_type.get(position).t;
        }
    }

    /**
     * A null info opens nothing.
     */
    protected void showPayGuide(SubscribeInfo info, boolean isTougu) {
        if (info == null) {
            return;
        }
        showPayGuide(info.id, isTougu);
    }

    /**
     * An empty id opens nothing; non-tougu ids open the payment option dialog, tougu ids open the
     * tougu payment, and both reset the current child on success.
     */
    protected void showPayGuide(String subscribeId, boolean isTougu) {
        if (TextUtils.isEmpty(subscribeId)) {
            return;
        }

        if (!isTougu) {
            startPayGuide(subscribeId, new OperateListener() {
                @Override
                public void onSuccess(Object obj) {
                    // 支付成功刷新当前页面数据
                    resetRefreshData();
                }

                @Override
                public void onError(String s) {

                }
            });
            return;
        }

        TouguUtil.startPay(getContext(), subscribeId, new TouguPayWrap.Event() {
            @Override
            public void onContinueWindTestAndSign() {
                // Sets the flag that makes the next resume refresh the page once through
                // isSupportRefreshOnRusume.
                mWindTestWrap.setmIsGotoWindTest(true);
            }

            @Override
            public void onSuccess() {
                // 支付成功刷新当前页面数据
                resetRefreshData();
            }
        });
    }

    protected void startPayGuide(String subscribeId, OperateListener operateListener) {
        startPayGuide(subscribeId, null, operateListener);
    }

    /**
     * Both a payment and a recharge report success to the listener with a null result; a null
     * listener is ignored.
     */
    protected void startPayGuide(String subscribeId, final Map<String, String> para, final OperateListener listener) {
        mContext.showPayOptionDialog(subscribeId, para, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips paySuccessTips) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void rechargeSuccess() {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        });
    }
}
