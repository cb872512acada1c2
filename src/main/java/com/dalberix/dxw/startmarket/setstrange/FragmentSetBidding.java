/*
 * Builds a tabbed screen from JihejingjiaData, with one child fragment per tab, a date picker
 * limited to trading days, a stock search popup, and optional help and customer-service links. The
 * overrides hand the base class the data request, the tab list, tab labels and a child fragment
 * for each tab, and setOtherPart wires the remaining views once data is present. mData is the
 * shared loaded data: selectZeroTab reads its tabs and a search pick reads its day. The views must
 * be bound in buildContentView before setOtherPart runs, because it uses dateBlock.
 */
package com.dalberix.dxw.startmarket.setstrange;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.startmarket.setstrange.adapter.SearchAdapter;
import com.dalberix.dxw.startmarket.setstrange.bean.JihejingjiaData;
import com.dalberix.dxw.startmarket.setstrange.bean.SearchBean;
import com.dalberix.dxw.startmarket.setstrange.view.FragmentBaseSettingBiddingChild;
import com.dalberix.dxw.startmarket.setstrange.view.FragmentSetBiddingZpzy;
import com.dalberix.dxw.startmarket.setstrange.view.FragmentSetBidingCommon;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TimeUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSetBidding extends BasePaperFragment<JihejingjiaData,FragmentBaseSettingBiddingChild>{
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    /**
     * Bound in bindSearchViews; the text watcher starts a search on each edit, and a picked result
     * is written back into it.
     */
    private EditText searchInput;
    /**
     * Created once in buildContentView and set up again on every search result.
     */
    private ListPopupWindow searchPopup;
    /**
     * Replaced by each search response; the item-click handler reads this field by position, so it
     * always refers to the latest result list.
     */
    private List<HashMap<String, String>> searchList =new  ArrayList<>();
    private SearchAdapter searchAdapter;
    /**
     * Name last written into the input from a picked result; the watcher skips a search when the
     * text equals it, so filling the box does not start a new search.
     */
    private String selectedName;
    /**
     * Bound in bindSearchViews and only made visible once setupDateBlock runs.
     */
    private TextView dateBlock;



    /**
     * Shows the formatted day and opens a picker limited to minDay..maxDay; picking another day
     * reports a click event and asks the current child fragment to refresh with a "day" extra.
     */
    private void setupDateBlock(String minDay, String maxDay, final String day) {
        dateBlock.setVisibility(View.VISIBLE);
        dateBlock.setText(TimeUtils.formatDateWithSplit(day, "-"));
        final String shownDay = day;
        dateBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(minDay, maxDay, day, new DatePickerDialog.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int dayOfMonth, String day) {
                        // shownDay is fixed when the block is set up, so a pick is compared with
                        // the day from the loaded data; choosing that same day does nothing.
                        if(day.equals(shownDay)){
                            return ;
                        }
                        mContext.reportClickEvent("xuanze_riqi");
                        Map<String, String> extra = new HashMap<>();
                        extra.put("day", day);

                        // May be null; the click event has already been reported, but then nothing
                        // is refreshed.
                        FragmentBaseSettingBiddingChild childbase = getCurrentSelectFragment();
                        if(childbase  != null){
                            childbase.refreshExistedFragment(extra);
                        }

                    }
                });
            }
        });

    }

    /**
     * Does nothing when startDate is null or empty. Otherwise it opens the picker between the
     * bounds, starting at startDate.
     */
    private void showDatePicker(String minDay, String maxDay, String startDate, DatePickerDialog.OnDatePickedListener listener) {
        if (TextUtils.isEmpty(startDate)) return;
        DatePickerUtils.showDatePicker(
                getActivity(),
                minDay,
                maxDay,
                startDate,
                new DatePickerDialog.DayFilter() {
                    @Override
                    public boolean isFiltered(int year, int month, int dayOfMonth) {
                        // Flags every day that TradingDayManager does not report as a trade day.
                        return !TradingDayManager.getInstance().isTradeDay(year, month, dayOfMonth);
                    }
                },
                listener
        );
    }

    /**
     * Moves the pager to the tab whose value is "0". With values ["1","0","2"] the index becomes
     * 1; with no match or no tab list the page does not change.
     */
    private void selectZeroTab() {
        List tabList = getTabList(mData);
        if (null == tabList) return ;
        int index = -1;

        // The loop does not break, so if several tabs have value "0", the last one is chosen.
        for (int i = 0; i < tabList.size(); i++) {
            if("0".equals(( (CommonTabInterface) tabList.get(i)).getValue()) ){
                index = i;
            }
        }

        if(index != -1){
            vpContent.setCurrentItem(index);
        }
    }


    /**
     * 显示搜索框
     * @param rsm
     */
    private void showSearchResult(SearchBean rsm) {
        // A null response or null data leaves the popup as it was.
        if (rsm != null && rsm.data != null) {
            searchList = rsm.data.stock_list;
            searchAdapter = new SearchAdapter(getActivity(), searchList);

            // The popup matches the input's width, uses wrap-content height and is anchored to the
            // input.
            searchPopup.setWidth(searchInput.getWidth());
            searchPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
            searchPopup.setAnchorView(searchInput);
            searchPopup.setAdapter(searchAdapter);
            searchPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog opens only when the position is in range and the row has a
                    // non-empty code; the day falls back to "" when mData is null.
                    if (searchList != null && searchList.size() > position && searchList.get(position) != null) {
                        String code = searchList.get(position).get("code");
                        if (!TextUtils.isEmpty(code)) {
                            String day = mData==null? "":mData.day;
                            DialogUtils.showJhjjDialog(getContext(), day, code);
                        }
                    }

                    // 搜索结果框
                    selectedName = searchList.get(position).get("name");
                    if (searchPopup != null && searchPopup.isShowing()) {
                        searchPopup.dismiss();
                    }
                    // 设置输入框 stock_name
                    searchInput.setText(selectedName);

                    // 隐藏软键盘
                    InputMethodManager mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard only when the input method manager reports itself active.
                    if (mInputMethodManager.isActive()) {
                        mInputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    }
                }
            });
            // Shown only after width, anchor, adapter and listener are set.
            searchPopup.show();
        }
    }

    private void searchStock(Map<String, String> extra) {
        // Results are shown only when bo.isSuccess() is true; other responses are dropped.
        HttpHelper.getInstance().getSearchDataNew(extra, new BaseSubscriber<SearchBean>(this, false) {
            @Override
            public void onSuccess(SearchBean bo) {
                if (bo.isSuccess()) {
                    showSearchResult(bo);
                }
            }
        });
    }

    /**
     * 于buildContentView中调用
     * @param contentView
     */
    private void bindSearchViews(View contentView) {
        searchInput = contentView.findViewById(R.id.pop_window_search);
        dateBlock = contentView.findViewById(R.id.tv_date_block);
    }

    private void addSearchWatcher() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change leads to a search, including deleting down to an empty box, which
                // sends an empty "kw". The only exception is when the text equals selectedName.
                if (s.toString().length() >= 0) {
                    if (s.toString().equals(selectedName)) {// 选中结果回填名称时不再搜索
                        return;
                    }
                    Map param = new HashMap();
                    param.put("kw", s.toString());
                    param.put("filter", "stock");
                    searchStock(param);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }




    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        // The popup must exist and searchInput must be bound before the watcher is added, because
        // the first keystroke calls searchStock, which uses both.
        super.buildContentView(contentView, savedInstanceState);
        searchPopup = new ListPopupWindow(getActivity());
        bindSearchViews(contentView);
        addSearchWatcher();
    }

    @Override
    protected Observable<ResBean<JihejingjiaData>> getData(Map<String, String> param) {
        return HttpHelper.getInstance().getJihejingjiaData(param);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses an open popup so it does not stay on screen after the fragment stops.
        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_set_bidding;
    }

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    protected TabLayout getTabLayout() {
        return tlTabs;
    }

    @Override
    protected ViewPager getViewPaper() {
        return vpContent;
    }

    @Override
    protected void setTabText(TabLayout.Tab tab, CommonTabInterface bean,int index) {
        TabBean item = (TabBean) bean;
        if(TextUtils.isEmpty(item.t_attr)){
            tab.setText(item.t);
            return;
        }

        tab.setText(SpanUtils.rightColorSize(item.t, item.t_attr, Color.parseColor(item.t_attr_color), 0.7f));
    }

    /**
     * The tab with value "0" gets a FragmentSetBiddingZpzy. Every other tab gets a
     * FragmentSetBidingCommon whose onSwichToVip jumps to the "0" tab through selectZeroTab.
     */
    @Override
    protected FragmentBaseSettingBiddingChild getChildFragmentInstence(CommonTabInterface item) {
        FragmentBaseSettingBiddingChild fragment = null;
        if ("0".equals(item.getValue())) {
            fragment = new FragmentSetBiddingZpzy();
        } else {
            fragment = new FragmentSetBidingCommon();
            fragment.setmEventListener(new FragmentBaseSettingBiddingChild.Event() {
                @Override
                public void onSwichToVip() {
                    selectZeroTab();
                }
            });
        }
        return fragment;
    }



    @Override
    protected List<? extends CommonTabInterface> getTabList(JihejingjiaData data) {
        return data == null ? null:data.tab_list;
    }

    @Override
    protected boolean isUseTabMenu() {
        return false;
    }

    /**
     * data must be non-null because its fields are read directly. The help and customer-service
     * views are shown only when their param is non-null, and a click passes that param to
     * ActivitySwitchCenter.switchByParam.
     */
    @Override
    protected void setOtherPart(JihejingjiaData data) {
        super.setOtherPart(mData);

        setupDateBlock(data.min_day, data.max_day, data.day);
        tvTeach.setVisibility(data.usage_intro == null ? View.GONE:View.VISIBLE);
        tvTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.usage_intro);
            }
        });

        tvCustom.setVisibility(data.ke_fu==null? View.GONE:View.VISIBLE);
        tvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(data.ke_fu);
            }
        });
    }


}
