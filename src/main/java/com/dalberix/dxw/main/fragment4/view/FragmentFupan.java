/*
 * A tabbed market-review screen built on BasePaperFragment: getData fetches FupanData over HTTP,
 * and the overrides here turn it into tabs, child fragments and a header. The header holds a
 * trading-day switcher, two horizontal top lists, a highlighted item, a feedback entry and a
 * show-type toggle. Date changes and show-type taps do not reload this fragment; they are
 * forwarded to the currently selected child fragment. Sharing builds a screenshot on a background
 * thread from the title view, the header, the child's content and a QR image, then shows the share
 * dialog on the UI thread.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.bean.ChatParam;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.dxw.common.bean.CommonTabItem;
import com.dalberix.dxw.main.fragment4.adapter.FupanTopAdapter;
import com.dalberix.dxw.main.fragment4.bean.FupanData;
import com.dalberix.dxw.main.fragment4.bean.FupanItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TimeUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentFupan extends BasePaperFragment<FupanData, FragmentFupanTabBase> {
    /**
     * Returned by getTabKey as the parameter key the base class uses for tabs.
     */
    public static final String PARA_TYPE = "filter_type";

    @BindView(R.id.bl_header)
    AppBarLayout blHeader;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_show_type)
    ImageView ivShowType;
    @BindView(R.id.ll_zhishu)
    ListLinearLayout llZhishu;
    @BindView(R.id.ll_ban)
    ListLinearLayout llBan;
    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;
    @BindView(R.id.iv_feed_back)
    ImageView ivFeedBack;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.vg_feed_back)
    ViewGroup vgFeedBack;
    @BindView(R.id.tv_ban)
    TextView tvBan;
    @BindView(R.id.tv_ban_name)
    TextView tvBanName;

    @BindView(R.id.iv_date_arrow_left)
    ImageView ivDateArrowLeft;
    @BindView(R.id.iv_date_arrow_right)
    ImageView ivDateArrowRight;

    @BindView(R.id.tv_show_type)
    TextView tvShowType;
    @BindView(R.id.vg_show_type)
    ViewGroup vgShowType;
    @BindView(R.id.vg_screen_shot)
    ViewGroup vgScreenShot;

    @BindView(R.id.vg_title)
    ViewGroup vgTitle;

    /**
     * Top bitmap of the shared screenshot; set to vgTitle only when isShowTitle is true, otherwise
     * through setParentTitleView.
     */
    private View titleView;

    @Override
    public boolean needPV() {
        return true;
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
    public String getPVUrl() {
        return "/fupan_tab";
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_fupan;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        super.buildContentView(contentView, savedInstanceState);

        vgTitle.setVisibility(isShowTitle() ? View.VISIBLE : View.GONE);

        // Horizontal orientation, together with the weight set in setupTopList, lays each list out
        // as one row of equal-share items.
        llZhishu.setOrientation(LinearLayout.HORIZONTAL);
        llBan.setOrientation(LinearLayout.HORIZONTAL);

        if (isShowTitle()) {
            titleView = vgTitle;
        }
        // The click only starts a worker thread; all bitmap work happens off the UI thread in
        // shareScreenshot.
        vgScreenShot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                shareInBackground();
            }
        });
    }

    /**
     * Passes {"day": day} to the selected child fragment's refreshExistedFragment; with no
     * selected child the click does nothing.
     */
    private void refreshByDay(String day) {
        Map<String, String> paras = new HashMap<>();
        paras.put("day", day);
        BaseFragment baseFragment = getCurrentSelectFragment();
        if (baseFragment != null) {
            baseFragment.refreshExistedFragment(paras);
        }
    }
    /**
     * Each new data set re-installs all three listeners, which capture desDay. Example: when
     * desDay equals minDay the left arrow gets the _15 drawable and the right one the _14
     * drawable.
     */
    private void setupDateSwitcher(String minDay, String maxDay, String desDay) {
        tvDate.setText(TimeUtils.formatDateMonthDayWithSplit(desDay, "-"));
        // desDay must be non-null here, or equals throws.
        final boolean leftEnabled = !desDay.equals(minDay);
        final boolean rightEnabled = !desDay.equals(maxDay);

        int leftRes = leftEnabled ? R.drawable.ic_arrow_left_14 : R.drawable.ic_arrow_left_15;
        int rightRes = rightEnabled ? R.drawable.ic_arrow_right_14 : R.drawable.ic_arrow_right_15;

        ivDateArrowLeft.setImageResource(leftRes);
        ivDateArrowLeft.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The boolean picks the direction from desDay: true for this arrow, false for the
                // right one.
                String preDay = TradingDayManager.getTradingDay(desDay, true);

                refreshByDay(preDay);
            }
        });
        ivDateArrowRight.setImageResource(rightRes);
        ivDateArrowRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                String nextDay = TradingDayManager.getTradingDay(desDay, false);
                refreshByDay(nextDay);
            }
        });
        // The picked date string goes straight to refreshByDay after the click is reported.
        DatePickerDialog.OnDatePickedListener listener = new DatePickerDialog.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                mContext.reportClickEvent("xuanze_riqi");
                refreshByDay(dateDesc);
            }
        };
        // The picker is bounded by minDay and maxDay and opens on desDay.
        tvDate.setOnClickListener((View view)->{
            showDatePicker(minDay, maxDay, desDay, listener);
        });
    }
    /**
     * Builds "name(ban)" and colors the ban part with a fixed color via SpanUtils.keyColor; item
     * must be non-null.
     */
    private void showGaobiaoInfo(FupanItem item) {
        String content = String.format("%s(%s)", item.name, item.ban);
        int color = ColorUtils.parseColor("#f23031");
        tvBan.setText(SpanUtils.keyColor(content, item.ban, color));
        tvBanName.setText(item.percent);
        tvBanName.setOnClickListener((View view)->{
            ActivitySwitchCenter.switchByParam(item.param);
        });
    }
    /**
     * Creates a FupanTopAdapter with a routing click handler on first use and later only refreshes
     * its data. The cast assumes the layout's adapter is null or a FupanTopAdapter.
     */
    private void setupTopList(ListLinearLayout layout, List<FupanItem> list) {
        BaseHolderAdapter adapter = (FupanTopAdapter)layout.getAdapter();

        layout.setmEventListener(new ListLinearLayout.Event() {
            @Override
            public void onAddView(View nweView, LinearLayout.LayoutParams params, int index) {
                // Wrap-content width plus weight 1 splits the row's spare width equally among the
                // items.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.weight = 1.0f;
            }
        });
        if (adapter == null) {
            adapter = new FupanTopAdapter(getContext(), list);
            adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<FupanItem>() {
                @Override
                public void onItemClick(View view, int position, FupanItem item) {
                    ActivitySwitchCenter.switchByParam(item.param);
                }
            });
            layout.setAdapter(adapter);
        } else {
            adapter.refreshListData(list);
        }

    }
    /**
     * A null ChatParam hides the whole feedback group. Otherwise the icon loads, a tap routes by
     * the ChatParam, and the count badge shows only when unread_num is non-empty.
     */
    private void showFeedBack(ChatParam chatParam) {
        if (chatParam == null) {
            vgFeedBack.setVisibility(View.GONE);
            return;
        }
        vgFeedBack.setVisibility(View.VISIBLE);
        GlideImageUtils.loadImage(getContext(), chatParam.icon, ivFeedBack);
        ivFeedBack.setOnClickListener((View view)-> {
            ActivitySwitchCenter.switchByParam(chatParam);
        });

        tvCount.setText(chatParam.unread_num);
        tvCount.setVisibility(!TextUtils.isEmpty(chatParam.unread_num) ? View.VISIBLE : View.GONE);
    }
    @Override
    protected List<? extends CommonTabInterface> getTabList(FupanData fupanData) {
        // Null data yields a null tab list.
        return fupanData == null ? null : fupanData.tab_list;
    }

    @Override
    protected String getTabKey() {
        return PARA_TYPE;
    }

    @OnClick(R.id.tv_finish)
    public void onBack() {
        getActivity().finish();
    }

    @Override
    protected void fillData(FupanData fupanData, FragmentFupanTabBase baseFragment) {
        super.fillData(fupanData, baseFragment);

        // Runs after the base fill, so the visibility check uses the tab selected at that point.
        updateScreenShotVisibility(getSelectedTab());
        updateShowType(fupanData.show_type);
    }

    public boolean isShowTitle() {
        return false;
    }

    @Override
    protected boolean isUseTabMenu() {
        return false;
    }

    @Override
    protected void setTabText(TabLayout.Tab tab, CommonTabInterface tabItem, int index) {
        // The custom tab view is inflated once, and its TabItemWrap is kept as the view's tag.
        // Later calls reuse it, and tabSelectStatus finds it through that tag.
        View v = tab.getCustomView();
        TabItemWrap itemWrap = null;
        if (v == null) {
            tab.setCustomView(R.layout.layout_common_tab_2);
            v = tab.getCustomView();
            itemWrap = new TabItemWrap(v);
            v.setTag(itemWrap);
        } else {
            itemWrap = (TabItemWrap) v.getTag();
        }
        itemWrap.setText(tab.getText());
        itemWrap.setSelectedStyle(tabItem.isSelected());
    }

    @Override
    protected void tabSelectStatus(TabLayout.Tab tab, boolean isSelected) {
        View v = tab.getCustomView();
        if (v == null) {
            return;
        }
        // Tabs styled before setTabText ran have no tag and are left unchanged.
        TabItemWrap itemWrap = (TabItemWrap) v.getTag();
        if (itemWrap == null) {
            return;
        }
        itemWrap.setSelectedStyle(isSelected);
    }

    @Override
    protected FragmentFupanTabBase getChildFragmentInstence(CommonTabInterface tabItem) {
        // The cast assumes tab items are CommonTabItem. Type 2, 4 and 5 get dedicated fragments;
        // any other value falls back to FragmentFupanTabCommon.
        CommonTabItem item = (CommonTabItem)tabItem;
        FragmentFupanTabBase result = null;
        switch (item.type) {
            case 2:
                result = new FragmentFupanTabLhb();
                break;
            case 4:
                result = new FragmentFupanTabDaban();
                break;
            case 5:
                result = new FragmentFupanWonTreasure();
                break;
            default:
                result = new FragmentFupanTabCommon();
                break;
        }
        return result;
    }


    // 切换了tab
    @Override
    protected void onTabItemSelect(TabLayout.Tab tab, List<? extends CommonTabInterface> mTabList) {
        super.onTabItemSelect(tab, mTabList);
    }

    @Override
    protected void onUserSelectTab(TabLayout.Tab tab, CommonTabInterface commonTabInterface) {
        super.onUserSelectTab(tab, commonTabInterface);
        updateScreenShotVisibility(commonTabInterface);
    }
    private void updateScreenShotVisibility(CommonTabInterface commonTabInterface) {
        CommonTabItem item = (CommonTabItem)commonTabInterface;
        // A null item leaves the screenshot entry visible.
        if (item != null && 5 == item.type) {
            // 不显示截屏图
            vgScreenShot.setVisibility(View.GONE);
        } else {
            vgScreenShot.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 0 hides the toggle, 1 and 2 show a label with the matching icon, and other values keep the
     * previous display. The click listener is set in every case and delegates to the selected
     * child's changeShowType.
     */
    protected void updateShowType(int showType) {
        switch (showType) {
            case 0:
                vgShowType.setVisibility(View.GONE);
                break;
            case 1:
                vgShowType.setVisibility(View.VISIBLE);
                tvShowType.setText("简洁");
                ivShowType.setImageResource(R.drawable.ic_way_simple);
                break;
            case 2:
                vgShowType.setVisibility(View.VISIBLE);
                tvShowType.setText("列表");
                ivShowType.setImageResource(R.drawable.ic_way_list);
                break;
            default:
                break;
        }
        vgShowType.setOnClickListener((View v)->{
            FragmentFupanTabBase fragmentFupanTabBase = getCurrentSelectFragment();
            if (fragmentFupanTabBase != null) {
                fragmentFupanTabBase.changeShowType();
            }
        });
    }

    @Override
    protected void setOtherPart(FupanData fupanData) {
        super.setOtherPart(fupanData);

        // Reads the fields of fupanData directly, so fupanData must be non-null.
        setupDateSwitcher(fupanData.min_day, fupanData.max_day, fupanData.day);
        setupTopList(llZhishu, fupanData.zhishu_list);
        setupTopList(llBan, fupanData.ban_list);

        showGaobiaoInfo(fupanData.gaobiao);
        showFeedBack(fupanData.feed_back);
    }

    public void setParentTitleView(View v) {
        titleView = v;
    }
    /**
     * Runs on the worker thread started by shareInBackground. The title and header bitmaps go
     * above the child's content and the widened QR image below it. A null composite ends the share
     * silently, and any exception is printed and swallowed.
     */
    private void shareScreenshot() {
        try {
            int width = ScreenUtils.getScreenW(getContext());

            Bitmap menuBmp = ScreenShotUtils.getNewBitmap(titleView);
            Bitmap headerBmp = ScreenShotUtils.getNewBitmap(blHeader);
            Bitmap leftQrCodeBmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_qr_code);
            // The QR bitmap is extended to the screen width so it lines up with the full-width
            // parts.
            Bitmap shareExtraBmp = ScreenShotUtils.getExtendWidthBitmap(getContext(), leftQrCodeBmp, width);

            List<Bitmap> beforeBmps = new ArrayList();
            beforeBmps.add(menuBmp);
            beforeBmps.add(headerBmp);
            List<Bitmap> afterBmps = new ArrayList<>();
            afterBmps.add(shareExtraBmp);

            FragmentFupanTabBase fragmentFupanTabBase = getCurrentSelectFragment();
            Bitmap result = fragmentFupanTabBase.getShareBitmap(beforeBmps, afterBmps);
            if (result == null) {
                return;
            }
            // The millisecond suffix gives each saved picture a distinct name.
            String picPath = ScreenShotUtils.savePic(result, "lhb_pic_" + System.currentTimeMillis());
            if (getContext() instanceof BaseShareActivity) {
                // The dialog must be shown on the UI thread, so it is posted there; other context
                // types get no dialog.
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseShareActivity)getContext()).showSharePicDialog(result, picPath);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 时间选择器
     * @param startDate
     * @param endDate
     * @param defaultDate
     */
    private void showDatePicker(String startDate, String endDate, String defaultDate, DatePickerDialog.OnDatePickedListener listener) {
        // An empty default date opens no picker.
        if (TextUtils.isEmpty(defaultDate)) {
            return;
        }
        DatePickerUtils.showDatePicker(getActivity(), startDate, endDate, defaultDate, new DatePickerDialog.DayFilter() {
            @Override
            public boolean isFiltered(int year, int month, int day) {
                // Returning true filters a day, so only trading days can be picked.
                return !TradingDayManager.getInstance().isTradeDay(year, month, day);
            }
        }, listener);
    }
    private void shareInBackground() {
        // Each call starts a new thread; shareScreenshot posts its result back itself.
        new Thread() {
            @Override
            public void run() {
                super.run();
                shareScreenshot();
            }
        }.start();
    }

    @Override
    protected Observable<ResBean<FupanData>> getData(Map<String, String> paras) {
        // Request parameters, such as a chosen day or tab value, are passed straight to the HTTP
        // call.
        return HttpHelper.getInstance().getFupanData(paras);
    }

    /**
     * Holder for a tab's custom view; its text starts bold, and setSelectedStyle sets it again for
     * each state.
     */
    class TabItemWrap {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.v_indicator)
        View vIndicator;
        public TabItemWrap(View v) {
            ButterKnife.bind(this, v);
            tvContent.getPaint().setFakeBoldText(true);
        }
        public void setText(CharSequence text) {
            tvContent.setText(text);
        }
        public void setSelectedStyle(boolean isSelected) {
            // Selected: 16dp bold text in a fixed color with the indicator shown. Unselected: 14dp
            // regular text in font_main_1 with the indicator gone.
            if (isSelected) {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvContent.setTextColor(ColorUtils.parseColor("#F23031"));
                tvContent.getPaint().setFakeBoldText(true);
                vIndicator.setVisibility(View.VISIBLE);
            } else {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvContent.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
                tvContent.getPaint().setFakeBoldText(false);
                vIndicator.setVisibility(View.GONE);
            }
        }
    }
}
