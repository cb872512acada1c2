/*
 * Builds the home page content header from one inflated layout and fills its parts: a banner
 * carousel with a background image, a paged grid of center tabs with dot indicators, a live block,
 * and a subscription reminder strip. HomeBannerWrap and HeaderLiveWrap are created on the first
 * non-null data and reused afterwards, so their views are added to the layout only once.
 * selectedDot is shared by setCenterTab, initDots and the dot page listener, so the chosen tab
 * page survives a data refresh when it still exists. Page visibility and vertical scroll events
 * reach the live wrap only after it has been created.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.main.fragment1.adapter.CenterTabItemGvAdapter;
import com.dalberix.dxw.main.fragment1.adapter.CenterTabVpPagerAdapter;
import com.dalberix.dxw.main.fragment1.bean.BannerItem;
import com.dalberix.dxw.main.fragment1.bean.CenterTabBean;
import com.dalberix.dxw.main.fragment1.bean.HeaderLiveData;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.pay.utils.PayStartUtils;
import com.dalberix.dxw.remind.RemindBean;
import com.dalberix.dxw.remind.SubscribeRemindWrap;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentHeaderWrap {
    View headerView;
    @BindView(R.id.vg_lunbo_parent)
    ViewGroup vgLunboParent;
    @BindView(R.id.vp_centertab)
    ViewPager vpCentertab;
    @BindView(R.id.ll_centertab_dot)
    LinearLayout llCenterDot;
    @BindView(R.id.vg_live)
    ViewGroup vgLive;
    @BindView(R.id.vg_remind)
    ViewGroup vgRemind;
    SubscribeRemindWrap remindWrap;

    @BindView(R.id.iv_vp)
    ImageView ivVp;
    /**
     * Number of tabs placed on one pager page; with columnCount 5 this fills the two rows each
     * page's GridLayout is given.
     */
    int pageSize = 10;
    int columnCount = 5;
    /**
     * Index of the page whose dot is drawn red. It is kept across setCenterTab calls and reset to
     * 0 when new data has fewer pages.
     */
    int selectedDot = 0;
    BaseActivity activity;
    List<View> pageViews;
    CenterTabVpPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener dotPageListener;
    private HeaderLiveWrap headerLiveWrap;
    private HomeBannerWrap homeBannerWrap;

    public ContentHeaderWrap(BaseActivity activity) {
        this.activity = activity;
        headerView = inflateView();
        // Binding must come before initRemindWrap, because vgRemind is a bound field and is still
        // null until this call.
        ButterKnife.bind(this, headerView);
        initRemindWrap();
    }

    private View inflateView() {
        return View.inflate(activity, R.layout.layout_home_index_content_header, null);
    }

    private void initRemindWrap() {
        remindWrap = new SubscribeRemindWrap(activity, vgRemind);
    }

    /**
     * An empty subscribe_id means the reminder only navigates by its param. Otherwise a payment is
     * started with the reminder's id and channel, and both callbacks are empty, so the outcome is
     * not handled here.
     */
    private void handleRemindClick(RemindBean bean) {
        if (TextUtils.isEmpty(bean.subscribe_id)) {
            ActivitySwitchCenter.switchByParam(bean.param);
        } else {
            SubscribeInfo subscribeInfo = new SubscribeInfo();
            subscribeInfo.id = bean.subscribe_id;
            subscribeInfo.subscribe_channel = bean.subscribe_channel;

            PayStartUtils.startPay(activity, subscribeInfo, new OperateListener() {
                @Override
                public void onSuccess(Object result) {

                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    /**
     * Rebuilds one gray dot per page and marks selectedDot red, so the caller must keep
     * selectedDot below dotNum; setCenterTab checks this first. For example, dotNum 3 with
     * selectedDot 1 gives three dots with the second one red.
     */
    private void initDots(int dotNum) {
        llCenterDot.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtils.dip2px(activity, 3);

        for (int i = 0; i < dotNum; i++) {
            ImageView view = new ImageView(activity);
            view.setImageResource(R.drawable.indicator_default_gray);
            llCenterDot.addView(view, lp);
        }
        ((ImageView) llCenterDot.getChildAt(selectedDot)).setImageResource(R.drawable.indicator_selected_red);

        // The previous dot listener is removed before the new one is added; without this, every
        // data refresh would leave another listener recoloring dots.
        vpCentertab.removeOnPageChangeListener(dotPageListener);
        dotPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Grays the dot that was selected, reddens the dot for the new page and remembers that
            // page for the next switch.
            @Override
            public void onPageSelected(int position) {
                ((ImageView) llCenterDot.getChildAt(selectedDot)).setImageResource(R.drawable.indicator_default_gray);
                ((ImageView) llCenterDot.getChildAt(position)).setImageResource(R.drawable.indicator_selected_red);
                selectedDot = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        vpCentertab.addOnPageChangeListener(dotPageListener);
        // A single page hides the dots, even though setCenterTab made them visible just before.
        if (dotNum <= 1) {
            llCenterDot.setVisibility(View.GONE);
        } else {
            llCenterDot.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return headerView;
    }

    public void onPageVisibleChange(boolean isVisible) {
        if (headerLiveWrap != null) {
            headerLiveWrap.onPageVisibleChange(isVisible);
        }
    }

    public void onVeriticalScroll() {
        if (headerLiveWrap != null) {
            headerLiveWrap.onVeriticalScroll();
        }
    }

    /**
     * Splits the tabs into pages of pageSize entries, each page a GridLayout of columnCount
     * columns, and shows pager and dots only for a non-empty list. For example, 23 tabs give
     * ceil(2.3) = 3 pages, and the last page holds tabs 20 to 22.
     */
    public void setCenterTab(List<CenterTabBean> list) {
        if (list != null && list.size() > 0) {
            vpCentertab.setVisibility(View.VISIBLE);
            llCenterDot.setVisibility(View.VISIBLE);

            pageViews = new ArrayList<>();
            int pageSize2Use = this.pageSize;
            // This local pageSize hides the field and holds the number of pages, not the tabs per
            // page.
            int pageSize = (int) Math.ceil(list.size() * 1.0 / pageSize2Use);

            for (int pageNo = 0; pageNo < pageSize; pageNo++) {

                GridLayout gridLayout = new GridLayout(activity);
                gridLayout.setColumnCount(columnCount);
                gridLayout.setRowCount(2);
                gridLayout.setOrientation(GridLayout.HORIZONTAL);

                final CenterTabItemGvAdapter gridViewAdapter = new CenterTabItemGvAdapter(activity, list, pageNo,
                        pageSize2Use, columnCount);
                // page is the list index of this page's first tab. The loop stops after
                // pageSize2Use tabs or at the end of the list, whichever comes first.
                int page = pageSize2Use * pageNo;
                for (int i = 0; i < pageSize2Use && page < list.size(); i++, page++) {
                    // i is the position within the page, not within the list. The adapter was
                    // built with pageNo and the page size.
                    View item = gridViewAdapter.getView(i, null, null);

                    // The anonymous listener cannot capture i, because i changes on every pass, so
                    // each item keeps its own copy.
                    int innerI = i;
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gridViewAdapter.onItemClick(null, view, innerI, 0L);
                        }
                    });

                    GridLayout.LayoutParams childLayoutParam = new GridLayout.LayoutParams();

                    // Each cell takes an equal share of the screen width; for example, 1080 px / 5
                    // = 216 px.
                    childLayoutParam.width = ScreenUtils.getScreenW(activity) / columnCount;
                    childLayoutParam.setGravity(Gravity.CENTER);
                    gridLayout.addView(item, childLayoutParam);
                }
                pageViews.add(gridLayout);
            }

            pagerAdapter = new CenterTabVpPagerAdapter(pageViews);
            vpCentertab.setAdapter(pagerAdapter);
            // The previous page is restored only if it still exists in the new data; otherwise
            // selectedDot falls back to 0. For example, a saved page 3 with only 2 new pages
            // resets to 0.
            if (selectedDot <= pagerAdapter.getCount() - 1) {
                vpCentertab.setCurrentItem(selectedDot);
            } else {
                selectedDot = 0;
            }
            // initDots runs after selectedDot has been checked, because it indexes the dot
            // children with that value.
            initDots(pageSize);
        } else {
            vpCentertab.setVisibility(View.GONE);
            llCenterDot.setVisibility(View.GONE);
        }
    }

    /**
     * Null data hides the live block and passes null on to an existing wrap. Other data creates
     * the wrap once and then refreshes it.
     */
    public void setLiveData(HeaderLiveData data) {
        if (data == null) {
            vgLive.setVisibility(View.GONE);
            if (headerLiveWrap != null) {
                headerLiveWrap.setData(null);
            }
        } else {
            vgLive.setVisibility(View.VISIBLE);
            if (headerLiveWrap == null) {
                headerLiveWrap = new HeaderLiveWrap(activity, vgLive);
            }
            headerLiveWrap.setData(data);

            // The view is added and the height is set only while the container is still empty, so
            // later calls only refresh data. On a 1080 px screen at density 3, (1080 - 90) * 219 /
            // 360 = 602.25, which casts to 602 px.
            if (vgLive.getChildCount() == 0) {
                // 高度按 219 : 360 的宽高比计算
                int height = (int) ((ScreenUtils.getScreenW(activity)- ScreenUtils.dip2px(activity, 30)) * 219f / 360);
                vgLive.getLayoutParams().height = height;
                vgLive.addView(headerLiveWrap.getmView());
            }
        }


    }

    /**
     * A null banner list hides the carousel, but the background image is handled independently: an
     * empty URL clears it, and any other URL loads it.
     */
    public void setLunboData(List<BannerItem> bannerItems, String backImgUrl, boolean banner_auto_loop) {

        if (bannerItems != null) {
            if (homeBannerWrap == null) {
                homeBannerWrap = new HomeBannerWrap(activity);
                // The banner view is attached only when its wrap is first created; later calls
                // only replace its items and loop setting.
                vgLunboParent.addView(homeBannerWrap.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            homeBannerWrap.setBanner(bannerItems, banner_auto_loop);

            vgLunboParent.setVisibility(View.VISIBLE);
        } else {
            vgLunboParent.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(backImgUrl)) {
            ivVp.setImageBitmap(null);
        } else {
            GlideImageUtils.loadImageNoOption(activity, ivVp, backImgUrl);
        }


    }

    /**
     * Replaces the previously registered outside listener. dotPageListener is managed separately,
     * so both listeners stay active together.
     */
    public void setPaperScrollListener(ViewPager.OnPageChangeListener listener) {
        vpCentertab.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = listener;
        vpCentertab.addOnPageChangeListener(listener);
    }

    /**
     * Stays null until the first setPaperScrollListener call.
     */
    ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * A null list hides the strip. Otherwise the data, the close button and a new listener are set
     * on every call. Closing stores the current time in seconds under "KeyRemindCloseTime".
     */
    public void setRemindData(List<RemindBean> list, boolean isShowCloseBtnVisible) {
        if (list == null) {
            remindWrap.hideView();
        } else {
            remindWrap.showView();
            remindWrap.setData(list);
            remindWrap.setCloseVisible(isShowCloseBtnVisible);
            remindWrap.setmListener(new SubscribeRemindWrap.Event() {
                @Override
                public void onClose() {
                    remindWrap.hideView();
                    SPUtils.putString(activity, "KeyRemindCloseTime", "" + System.currentTimeMillis() / 1000);
                }

                @Override
                public void onRemindClick(RemindBean bean) {
                    handleRemindClick(bean);
                }
            });
        }
    }

}
