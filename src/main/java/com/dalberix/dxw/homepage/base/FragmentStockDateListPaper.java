/*
 * Runs a screen whose swipeable pages are chosen by tabs and whose content can be switched to
 * another trading day. buildContentView wires the back button and, when showTopHeader allows it,
 * creates the index and trade-day picker. The base class loads data and calls setOtherPart, which
 * fills the picker's date range, the banner, the title and the two top links. A picked date is
 * forwarded as a "day" parameter to the currently selected child page. setTabText records which
 * tab is highlighted, and every child page gets a listener whose toHigh jumps back to that tab.
 */
package com.dalberix.dxw.homepage.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.wrap.IndexAndTradeDayPickerWrap;
import com.dalberix.dxw.common.wrap.HeaderBannerWrap;
import com.dalberix.dxw.community.common.widget.TabMenuViewWrap;
import com.dalberix.dxw.homepage.base.bean.BaseStockDateListData;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SpanUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换tab显示不同内容
 *
 */

public abstract  class FragmentStockDateListPaper<T extends BaseStockDateListData, M extends FragmentStockDatePaperItem<T>>
        extends BasePaperFragment<T,M> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.vg_top_header)
    ViewGroup vgTopHeader;
    @BindView(R.id.vg_stock_pop)
    ViewGroup vgStockPop;
    /**
     * Created only when showTopHeader returns true and left null otherwise, which is why every use
     * below checks for null first.
     */
    IndexAndTradeDayPickerWrap indexDayPicker;
    @BindView(R.id.vg_header_banner_parent)
    ViewGroup vgHeaderBannerParent;
    @BindView(R.id.vg_top_extra)
    public FrameLayout vgTopExtra;

    // tab
    @BindView(R.id.vg_tab_parent)
    ViewGroup vgTabParent;
    @BindView(R.id.tb_stock_filter)
    TabLayout tbStockFilter;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;
    /**
     * Position of the tab styled as highlighted, or -1 when none is; toHigh reads it.
     */
    private int highTabIndex=-1;


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_stock_date_list_paper;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        // The back arrow closes the whole host activity, not just this fragment.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().finish();
            }
        });
        if (showTopHeader()) {
            vgTopHeader.setVisibility(View.VISIBLE);
            indexDayPicker = new IndexAndTradeDayPickerWrap(getContext(), 
                    vgStockPop, 
                    "", new IndexAndTradeDayPickerWrap.WrapListener(){
                @Override
                public boolean isForeground(){
                    // With no host, the picker is told the screen is in the background.
                    if(getContext()==null){
                        return false;
                    }

                    // Counts as foreground only when the host activity is in front and this
                    // fragment's UI is visible.
                    return getContext().isForeground()
                            && isFragmentUIVisibleState();
                }
                @Override
                public void onDateSelected(String date) {
                    // Only the selected child page reloads, with "day" set to the picked date; if
                    // no child is selected, the pick has no effect.
                    Map<String, String> requestParams = new HashMap<>();
                    requestParams.put("day", date);
                    M curFragment = getCurrentSelectFragment();
                    if (curFragment != null) {
                        curFragment.refreshExistedFragment(requestParams);
                    }
                }
                
            });

        } else {
            vgTopHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume returns early without calling startIndex; later resumes restart the
        // picker that onPause paused.
        if (isFirstEnter()) {
            return;
        }
        if(indexDayPicker!=null){
            indexDayPicker.startIndex();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(indexDayPicker!=null){
            indexDayPicker.pauseIndex();
        }
    }

    /**
     * Subclasses return false to hide the header; indexDayPicker then stays null.
     */
    protected boolean showTopHeader() {
        return true;
    }

    /**
     * Title used when the loaded data has an empty title; the default is an empty string.
     */
    protected String getTitle() {
        return "";
    }

    @Override
    protected void setOtherPart(T data) {
        super.setOtherPart(data);
        if (indexDayPicker != null) {
            // Sets the selectable range from min_day to max_day with day preselected, then
            // refreshes the index for that same day.
            indexDayPicker.fillDate(data.min_day, data.max_day, data.day);
            indexDayPicker.refreshIndex(data.day);
        }
        bindHeaderBanner(data.header_banner);
        bindTopInfo(data);
    }

    private void bindHeaderBanner(IconTextBean data) {
        // Builds a new wrapper each time data arrives and hands it the banner data.
        new HeaderBannerWrap(vgHeaderBannerParent).setData(data);
    }

    private void bindTopInfo(final T data) {
        // Each link is shown only when its data is present and hidden otherwise, so a refresh that
        // drops the field also hides the link.
        if (data.ke_fu != null) {
            tvCustom.setVisibility(View.VISIBLE);
            tvCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to login instead of the destination in
                    // ke_fu.
                    if (DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchByParam(data.ke_fu);
                    } else {
                        ActivitySwitchCenter.switchToLogin();
                    }
                }
            });
        } else {
            tvCustom.setVisibility(View.GONE);
        }
        if (data.usage_intro != null) {
            tvTeach.setVisibility(View.VISIBLE);
            tvTeach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(getContext(), data.usage_intro.type,
                            data.usage_intro.url, data.usage_intro.param);
                }
            });
        } else {
            tvTeach.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.title)) {
            tvTitle.setText(getTitle());
        } else {
            tvTitle.setText(data.title);
        }
        
    }

    @Override
    protected Observable<ResBean<T>> getData(Map<String, String> param) {
        return null;
    }


    @Override
    protected List<? extends CommonTabInterface> getTabList(T data) {
        return data == null ? null : data.tab_type;
    }

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    protected TabLayout getTabLayout() {
        return tbStockFilter;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpPaper;
    }
    /*----------------------- 以下处理tab ---------------------------*/

    //针对会员限制时候显示VVIP 图像
    protected boolean isTabVVip(TabBean tab) {
        return false;
    }

    //最多可以有一个 tab 高亮

    /**
     * @param tabMenuViewWrap 显示tab
     * @param tabItem         tab属性
     * @param position        tab序号
     * @return 当前tab是否是高亮型
     */
    protected boolean isTabHigh(TabMenuViewWrap tabMenuViewWrap, CommonTabInterface tabItem, int position) {
        return position == -1;
    }

    @Override
    protected void setTabText(TabMenuViewWrap tabMenuViewWrap, CommonTabInterface tabItem, int position) {
        //子标题和flag tag 也支持属性
        TabBean tab = (TabBean) tabItem;

        //默认白色
        int textColor = Color.WHITE;
        if (!TextUtils.isEmpty(tab.t_attr_color)) {
            // A non-empty color that Color.parseColor cannot parse throws
            // IllegalArgumentException; with "#FF0000" the subtitle turns red, and with an empty
            // value it stays white.
            textColor = Color.parseColor(tab.t_attr_color);
        }

        if (isTabHigh(tabMenuViewWrap, tabItem, position)) {
            // Passing the title as both text and key colors it with the highlight color.
            tabMenuViewWrap.setTabText(SpanUtils.keyColor(tab.t, tab.t, ResUtils.getColorResource(R.color.color_ff9800)));
            highTabIndex = position;
        } else {
            tabMenuViewWrap.setTabText(tab.t);
        }

        tabMenuViewWrap.setTabSubText(SpanUtils.keyColor(tab.t_attr, tab.t_attr, textColor));
        tabMenuViewWrap.setRightTopImage(tab.getTag());
    }

    @Override
    protected M getChildFragmentInstence(CommonTabInterface item) {
        // Every child page comes from the subclass and then gets the listener, so toHigh works the
        // same on each page.
        M fragment = getChildFragmentInstenceReal(item);
        fragment.setmEventListener(new FragmentStockDatePaperItem.Event() {

            @Override
            public void toHigh() {
                // With highTabIndex -1 nothing happens; with highTabIndex 2 and three tabs the
                // third tab is selected, but with only two tabs the call is ignored.
                if (highTabIndex < 0 || highTabIndex >= getTabLayout().getTabCount()) {
                    return;
                }
                getTabLayout().getTabAt(highTabIndex).select();
            }
        });
        return fragment;
    }

    protected abstract M getChildFragmentInstenceReal(CommonTabInterface item);
}
