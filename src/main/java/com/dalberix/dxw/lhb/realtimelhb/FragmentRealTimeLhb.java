/*
 * Drives a paged screen of real-time ranking data: the base paper fragment fetches a
 * RealTimeStockData response through getData, takes its filter_type list as the tabs, and asks
 * getChildFragmentInstence for one child page per tab. After each response, setOtherPart fills the
 * header banner, the two optional entry buttons and the trade-day picker, then shows a one-page
 * guide dialog. The picker is created once in buildContentView, pushes a chosen day into the
 * current child page, is restarted in onResume after the first entry, and is paused in onStop. A
 * child page's toVip event moves the pager to the tab whose value is "9".
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.wrap.IndexAndTradeDayPickerWrap;
import com.dalberix.dxw.common.wrap.HeaderBannerWrap;
import com.dalberix.dxw.lhb.realtimelhb.bean.FilterTabItem;
import com.dalberix.dxw.lhb.realtimelhb.bean.RealTimeStockData;
import com.dalberix.dxw.uc.guide.GuideDialog;
import com.dalberix.dxw.uc.guide.GuideViewWrapper;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SpanUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentRealTimeLhb extends BasePaperFragment<RealTimeStockData, FragmentRealTimeBaseChild> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.vg_stock_pop)
    ViewGroup vgStockPop;
    @BindView(R.id.vg_header_banner_parent)
    ViewGroup vgHeaderBannerParent;
    @BindView(R.id.tb_stock_filter)
    TabLayout tbStockFilter;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;
    private IndexAndTradeDayPickerWrap indexDatePicker;
    private int selectedIndex = -1;
    /**
     * Kept so that showGuideDialog can skip building a second dialog while the previous one is
     * still showing.
     */
    private GuideDialog guideDialog;
    /**
     * Passes the response's trade-day range and current day to the picker, then moves the index to
     * that day; indexDatePicker is null until initPickers has run, so this must come after it.
     */
    private void updateDate(RealTimeStockData data){
        indexDatePicker.fillDate(data.min_day, data.max_day, data.day);
        indexDatePicker.refreshIndex(data.day);
    }

    private void setHeaderBanner(IconTextBean data){
        // A new wrap is made on every response, each bound to the same parent view.
        HeaderBannerWrap wrap = new HeaderBannerWrap(vgHeaderBannerParent);
        wrap.setData(data);
    }

    private void setCustomEntry(final Param entry) {
        // A null ke_fu hides the button; otherwise a click opens whatever destination the Param
        // describes.
        if (entry == null) {
            tvCustom.setVisibility(View.GONE);
        } else {
            tvCustom.setVisibility(View.VISIBLE);
            tvCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(entry);
                }
            });
        }
    }

    private void setTeachEntry(final TeachBean entry) {
        // Follows the same rule as the custom button (null hides it), but passes the bean's type,
        // url and param to the switch separately.
        if (entry == null) {
            tvTeach.setVisibility(View.GONE);
        } else {
            tvTeach.setVisibility(View.VISIBLE);
            tvTeach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(getContext(), entry.type, entry.url, entry.param);
                }
            });
        }
    }

    private void initPickers() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        indexDatePicker = new IndexAndTradeDayPickerWrap(getContext(), vgStockPop, "",
                new IndexAndTradeDayPickerWrap.WrapListener() {
                    @Override
                    public boolean isForeground() {
                        // True only when the context exists, its isForeground returns true, and
                        // the fragment is added and visible.
                        return getContext() != null && getContext().isForeground() && isAddedAndVisible();
                    }

                    @Override
                    public void onDateSelected(String day) {
                        // A picked day becomes a one-entry map such as {"day": day} for the
                        // current child page to reload with; if no page is selected, the choice is
                        // dropped.
                        Map<String, String> map = new HashMap<>();
                        map.put("day", day);
                        BaseFragment currentFragment = getCurrentSelectFragment();
                        if (currentFragment != null) {
                            ((FragmentRealTimeBaseChild)currentFragment).refreshExistedFragment(map);
                        }

                    }
                });
    }

    private void showGuideDialog() {
        // Does nothing while the previous dialog is still showing; when no dialog exists or the
        // last one has closed, a fresh view and dialog are built.
        if (guideDialog == null || !guideDialog.isShowing()) {
            List<GuideViewWrapper> guideViews = new ArrayList<>();
            View guideView1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_guide_realtime_lhb, null);
            ImageView guideImg1 = (ImageView) guideView1.findViewById(R.id.img_guide_click);
            guideViews.add(new GuideViewWrapper(guideView1, guideImg1));

            guideDialog = new GuideDialog(mContext, guideViews, Arrays.asList("GUIDE_REALTIME_RANK"));
            guideDialog.showDialog();
        }
    }

    @Override
    protected void buildContentView(View mContentView, Bundle savedInstanceState) {
        super.buildContentView(mContentView, savedInstanceState);
        // Runs after the base setup, so the back button and picker are wired once per content
        // view.
        initPickers();
    }

    @Override
    protected Observable<ResBean<RealTimeStockData>> getData(Map<String, String> map) {
        // Each request map from the base class goes straight to lhbFunsSync, which returns the
        // response stream.
        return HttpHelper.getInstance().lhbFunsSync(map);
    }

    @Override
    protected boolean isUseTabMenu() {
        return false;
    }

    @Override
    protected String getTabKey() {
        return "filter_type";
    }

    @Override
    protected TabLayout getTabLayout() {
        return tbStockFilter;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_real_timelhb;
    }

    @Override
    protected void setTabText(TabLayout.Tab tabView, CommonTabInterface tabBean, int position) {
        super.setTabText(tabView, tabBean, position);
        // Assumes every tab bean from getTabList is a FilterTabItem; any other type makes this
        // cast throw.
        FilterTabItem rankTab = (FilterTabItem) tabBean;
        int colorMain = ResUtils.getColorResource(R.color.font_main_1);
        // Example: t="A", t_attr="12" and an empty t_attr_color give "A 12", with the suffix in
        // font_main_1 at 0.8 size. A color such as "#FF0000" is used instead when present, and a
        // malformed one makes Color.parseColor throw IllegalArgumentException.
        int right_color = colorMain;
        if (!TextUtils.isEmpty(rankTab.t_attr_color)) {
            right_color = Color.parseColor(rankTab.t_attr_color);
        }
        tabView.setText(SpanUtils.rightColorSize(rankTab.t, " "+rankTab.t_attr, right_color, 0.8f));
    }

    @Override
    protected FragmentRealTimeBaseChild getChildFragmentInstence(CommonTabInterface tabData) {
        // The values "9" to "12" each get a dedicated child class; any other value, null included,
        // falls back to FragmentRealTimeTab.
        FragmentRealTimeBaseChild fragment;
        if("9".equals(tabData.getValue())){
            fragment = new FragmentRealTimeTabYdjj();
        } else if("10".equals(tabData.getValue())){
            fragment = new FragmentRealTimeTabZldx();
        } else if("11".equals(tabData.getValue())){
            fragment = new FragmentRealTimeTabZpzy();
        } else if("12".equals(tabData.getValue())){
            fragment = new FragmentRealTimeTabWpql();
        } else {
            fragment = new FragmentRealTimeTab();
        }
        // Every child, whatever its class, gets a listener whose toVip moves the pager to the "9"
        // tab.
        fragment.setmEventListener(new FragmentRealTimeBaseChild.Event() {
            @Override
            public void toVip() {
                selectToZhuaNiu();
            }
        });

        return fragment;
    }

    @Override
    public boolean needPV() {
        return true;
    }

    @Override
    public String getPVUrl() {
        return "/sslhb";
    }

    @Override
    protected List<? extends CommonTabInterface> getTabList(RealTimeStockData data) {
        // A null response yields a null tab list instead of throwing.
        return data == null ? null : data.filter_type;
    }

    @Override
    protected void setOtherPart(RealTimeStockData data) {
        // Every line below dereferences data, so a null response reaching here would throw
        // NullPointerException.
        super.setOtherPart(data);
        setHeaderBanner(data.header_banner);
        setCustomEntry(data.ke_fu);
        setTeachEntry(data.usage_intro);
        updateDate(data);

        // Requested after each response; showGuideDialog stops dialogs stacking while one is
        // visible.
        showGuideDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The picker is not restarted here on first entry; later resumes restart what onStop
        // paused.
        if (!isFirstEnter()) {
            if (indexDatePicker != null) {
                indexDatePicker.startIndex();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers a stop that comes before buildContentView has created the picker.
        if (indexDatePicker != null) {
            indexDatePicker.pauseIndex();
        }

        LogUtils.i("RealTimelhbActivity", "remove refresh");
    }

    /**
     * Moves the pager only when the "9" tab is found at a position of 0 or above; otherwise the current
     * page stays.
     */
    protected void selectToZhuaNiu(){
        int position = getPositionByType("9");
        if(position>=0){
            vpPaper.setCurrentItem(position);
        }
    }
}
