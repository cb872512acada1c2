/*
 * Runs a screen that hosts one pager tab per entry of a ResLhbBean response, with a header above
 * the tabs. The base class fetches data through getData. It builds tabs from getTabList, with a
 * FragmentLhbTab for every tab, and hands the same bean to setOtherPart. setOtherPart fills the
 * header and may show an advert dialog. Picking another trading day in the date picker asks only
 * the selected tab fragment to reload. Sharing runs on a new thread: it turns the title, header
 * and tab strip into bitmaps, adds a QR image, has the selected fragment combine them, saves the
 * result, and shows the share dialog back on the UI thread.
 */
package com.dalberix.dxw.lhb.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.dxw.common.bean.CommonTabItem;
import com.dalberix.dxw.lhb.home.bean.ResLhbBean;
import com.dalberix.dxw.main.fragment1.adapter.CenterTabItemGvAdapter;
import com.dalberix.dxw.main.fragment3.bean.ZixuanAdvert;
import com.dalberix.dxw.uc.start.EventImageDialog;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TimeUtils;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentLhbNew extends BasePaperFragment<ResLhbBean,FragmentLhbTabBase> {

    /**
     * Map key for the picked day's formatted string, which is passed to the selected tab
     * fragment's refreshExistedFragment.
     */
    public static final String KeyDate="date";
    @BindView(R.id.gv_tab)
    GridView gvTab;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.vg_top)
    ViewGroup vgTop;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_total_key)
    TextView tvTotalKey;
    @BindView(R.id.tv_total_val)
    TextView tvTotalVal;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;

    /**
     * Set from outside through setParentTitleView; it becomes the first strip on top of the shared
     * image.
     */
    private View parentTitleView;

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        super.buildContentView(contentView,savedInstanceState);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToSearch("6");
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_lhb;
    }

    @Override
    protected boolean isAutoCheckOnResume() {
        return false;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tbLayout;
    }

    @Override
    protected String getTabKey() {
        return "tab";
    }

    @Override
    protected void setOtherPart(ResLhbBean data) {
        // The base class runs first; the header code after it reads bean fields without null
        // checks, so data must be non-null here.
        super.setOtherPart(data);
        bindTopPart(data);
        showAdvert(data.advert);
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(ResLhbBean resLhb) {
        // A null response gives a null tab list instead of throwing.
        return resLhb == null ? null : resLhb.filter_tab;
    }

    @Override
    protected FragmentLhbTabBase getChildFragmentInstence(CommonTabInterface tabitem) {
        CommonTabItem tabItem = (CommonTabItem) tabitem;
        // Every tab gets a new FragmentLhbTab; the tab item does not change which fragment is
        // built.
        return new FragmentLhbTab();
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    private void bindTopPart(final ResLhbBean bean) {
        CenterTabItemGvAdapter tabGridAdapter = new CenterTabItemGvAdapter(mContext,bean.centerTab,0,5,5);
        tabGridAdapter.setmSmallMode(true);
        gvTab.setAdapter(tabGridAdapter);
        // The adapter is also the grid's item click listener, so the object that renders a cell
        // also handles taps on it.
        gvTab.setOnItemClickListener(tabGridAdapter);
        bindTopText(bean);
        bindDate(bean);
        tvTotalKey.setText(bean.title);
        tvTotalVal.setText(bean.titleValue);
        bindTeach(bean.usage_intro);

        NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                shareInBackground();
            }
        };
        // A min delay of 3000 ms on share taps means a burst of taps starts one background share
        // rather than several.
        noDoubleClickListener.setMinDelay(3000);
        tvShare.setOnClickListener(noDoubleClickListener);
    }

    private void bindTopText(final ResLhbBean bean) {
        tvTop.setText(SpanUtils.htmlToText(bean.top_text));
        // Empty or null top_text hides the view, so its click listener only matters when there is
        // text to show.
        tvTop.setVisibility(TextUtils.isEmpty(bean.top_text)? View.GONE : View.VISIBLE);
        tvTop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivitySwitchCenter.switchByParam(bean.top_text_param);
            }
        });
    }

    private void bindDate(final ResLhbBean lhb) {
        tvDate.setText(TimeUtils.formatDateMonthDayWithSplit(lhb.pcdate,"-"));
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to min_day..max_day and opens on pcdate, all taken from
                // the bean captured when this header was bound.
                showDatePicker(lhb.min_day, lhb.max_day,lhb.pcdate,new DatePickerDialog.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int monthOfYear, int dayOfMonth,String formatTime) {
                        // Picking the day already shown does nothing: no reload and no click
                        // event.
                        if (formatTime.equals(lhb.pcdate)) {
                            return;
                        }

                        Map<String,String> param = new HashMap<>();
                        param.put(KeyDate, formatTime);
                        // Only the selected tab reloads, with the map {date: formatTime}; if none
                        // is selected, only the click event is reported.
                        FragmentLhbTabBase base = getCurrentSelectFragment();
                        if (base != null) {
                            base.refreshExistedFragment(param);
                        }

                        getContext().reportClickEvent("lhb_riqi");
                    }
                });
            }
        });
    }

    private void bindTeach(final TeachBean param) {
        // With no usage intro, any listener from an earlier bind is removed, so tapping tvTeach
        // stops doing anything.
        if (param == null) {
            tvTeach.setOnClickListener(null);
            return;
        }
        tvTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(getContext(), param.type, param.url, param.param);
            }
        });
    }

    /**
     * Called on a worker thread from shareInBackground. Every strip is widened to the selected
     * fragment's list width so they line up. tops is ordered title, header, tab strip; bottom
     * holds the QR image. Both go to getShareBitmap. Any exception, including a null selected
     * fragment, is printed and the share simply ends.
     */
    private void shareScreenshot() {
        try {
            int width = getCurrentSelectFragment().getShareListWidth();
            Bitmap titleViewBitmap = ScreenShotUtils.getExtendWidthBitmap(parentTitleView, width);
            Bitmap topViewBitmap = ScreenShotUtils.getExtendWidthBitmap(vgTop, width);
            Bitmap tabViewBitmap = ScreenShotUtils.getExtendWidthBitmap(tbLayout, width);

            Bitmap qrBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_qr_code);
            qrBitmap = ScreenShotUtils.getExtendWidthBitmap(getContext(), qrBitmap, width);

            List<Bitmap> tops = Arrays.asList(titleViewBitmap,topViewBitmap,tabViewBitmap);
            List<Bitmap> bottom = Arrays.asList(qrBitmap);

            final Bitmap shotBitmap = getCurrentSelectFragment().getShareBitmap(tops,bottom);
            // The timestamp in the name gives each share its own file.
            final String shotSavePicPath = ScreenShotUtils.savePic(shotBitmap, "lhb_pic_" + System.currentTimeMillis());
            // The dialog is posted with runOnUiThread because this runs off the UI thread, and it
            // appears only when the host is a BaseShareActivity.
            if (getContext() instanceof BaseShareActivity) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseShareActivity)getContext()).showSharePicDialog(shotBitmap, shotSavePicPath);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Kept so that a fresh response arriving while the dialog is still open does not stack a
     * second one.
     */
    private EventImageDialog advertDialog;
    private void showAdvert(ZixuanAdvert advert) {
        if (advert == null || !isAddedAndVisible()) {
            return;
        }
        if (advertDialog != null && advertDialog.isShowing()) {
            return;
        }

        // The default of 0 means the first show is never blocked by the interval.
        long lastShowTime = SPUtils.getLong(getContext(), "LhbAdvertShowTime", 0);
        long currentTime = System.currentTimeMillis();
        // interval is in seconds. For example, interval 600 gives 600000 ms, so the advert returns
        // only once ten minutes have passed since the last recorded show.
        if (currentTime - lastShowTime < advert.interval * 1000) {
            return;
        }

        advertDialog = new EventImageDialog(getContext(), advert);
        // The dialog cannot be dismissed by back or an outside touch; it closes only through its
        // own controls.
        advertDialog.setCancelable(false);
        advertDialog.setCanceledOnTouchOutside(false);
        advertDialog.show();

        // The time is saved after show(), so the interval counts from this display.
        SPUtils.putLong(getContext(), "LhbAdvertShowTime", currentTime);
    }

    /**
     * 显示日历，选择交易日
     * @param minDay
     * @param maxDay
     * @param showDay
     * @param listener
     */
    private void showDatePicker(String minDay, String maxDay, String showDay, DatePickerDialog.OnDatePickedListener listener) {
        // With no day to open on, no picker is shown.
        if (TextUtils.isEmpty(showDay)) {
            return;
        }

        DatePickerUtils.showDatePicker(getActivity(), minDay, maxDay , showDay, new DatePickerDialog.DayFilter() {
            @Override
            public boolean isFiltered(int year, int month, int day) {
                // Every day that TradingDayManager does not report as a trading day is marked
                // filtered.
                return !TradingDayManager.getInstance().isTradeDay(year,month,day);
            }
        }, listener);
    }

    private void shareInBackground() {
        // A new thread per accepted tap keeps bitmap building and file saving off the UI thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                shareScreenshot();
            }
        }.start();
    }

    @Override
    protected Observable<ResBean<ResLhbBean>> getData(Map<String, String> params) {
        // Returns the request Observable with the params unchanged; subscribing and choosing a
        // thread are left to the base class.
        return HttpHelper.getInstance().getLhbDataSync(params);
    }

    @Override
    public String getPVUrl() {
        return "/lhb_tab";
    }

    public void setParentTitleView(View parentTitleView) {
        this.parentTitleView = parentTitleView;
    }
}
