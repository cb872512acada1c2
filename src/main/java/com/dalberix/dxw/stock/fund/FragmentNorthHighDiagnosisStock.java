/*
 * Shows one stock's diagnosis inside a NewCHLayout list, with a header built by HeadWrap and a
 * footer of tip text. initViewData sends the parameters in mPara to getNorthHightZhengu. A
 * successful reply goes to bindData, which stores it as currentData and fills the stock, score,
 * holding, chart and agency sections plus the subscription popup. Picking a search result writes
 * code into mPara and reloads the page; picking a date writes day into mPara and rebinds only the
 * agency section. Because both write into the shared mPara, later loads keep those values; login,
 * logout, a finished risk test and a finished payment all reload.
 */
package com.dalberix.dxw.stock.fund;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.adapter.AdjustHeaderViewEmptyAdapter;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.lhb.realtimelhb.DateSwitchWrapper;
import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.fund.adapter.FundKeyValueAdapter;
import com.dalberix.dxw.stock.fund.adapter.NorthStockSearchAdapter;
import com.dalberix.dxw.stock.fund.adapter.StockDiagnosisAdapter;
import com.dalberix.dxw.stock.fund.bean.DiagnosisAgencyData;
import com.dalberix.dxw.stock.fund.bean.DiagnosisFundHoldData;
import com.dalberix.dxw.stock.fund.bean.DiagnosisStoreData;
import com.dalberix.dxw.stock.fund.bean.NorthHighDiagnosisData;
import com.dalberix.dxw.stock.fund.bean.NorthStockSearchData;
import com.dalberix.dxw.stock.fund.wrap.BottomHtmlWrap;
import com.dalberix.dxw.stock.fund.wrap.SubscribePopWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 北向资金诊股，三级页面
 */
public class FragmentNorthHighDiagnosisStock extends BaseFragment {
    /**
     * Owns the list header: its views, the search box with its result popup, the date switch and
     * the chart fragment. As an inner class it reads the fragment's mPara, currentData, chContent
     * and emptyView directly.
     */
    class HeadWrap  {
        @BindView(R.id.vg_stock_info)
        ViewGroup vgStockInfo;
        @BindView(R.id.tv_stock_name)
        TextView tvStockName;
        @BindView(R.id.tv_stock_code)
        TextView tvStockCode;
        @BindView(R.id.iv_stock_search)
        ImageView ivStockSearch;
        @BindView(R.id.et_stock_search)
        EditText etStockSearch;
        @BindView(R.id.tv_stock_recommend)
        TextView tvStockRecommend;
        @BindView(R.id.tv_score_title)
        TextView tvScoreTitle;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.rb_score)
        RatingBar rbScore;
        @BindView(R.id.ll_score)
        ListLinearLayout llScore;
        @BindView(R.id.tv_hold_title)
        TextView tvHoldTitle;
        @BindView(R.id.tv_hold_date)
        TextView tvHoldDate;
        @BindView(R.id.gl_hold)
        GridLayout glHold;
        @BindView(R.id.vg_kline_container)
        ViewGroup vgKLineContainer;
        @BindView(R.id.tv_detail_title)
        TextView tvDetailTitle;
        @BindView(R.id.vg_date_switch)
        ViewGroup vgDateSwitch;
        @BindView(R.id.gl_agency)
        GridLayout glAgency;

        /**
         * Replaced by a new fragment on every bindFundHold; showKLine and hideKLine act on the
         * latest one.
         */
        private FundFragmentKLine klineFragment;
        /**
         * True only while the search box is shown. onSearchResult drops any reply that arrives
         * while it is false.
         */
        private boolean searchVisible = false;
        private DateSwitchWrapper dateSwitch;
        private ListPopupWindow searchPopup;
        /**
         * Latest trimmed search text. searchStocks compares each reply's keyword against it, so a
         * late reply for older text is discarded.
         */
        private String searchKeyword;

        private View rootView;

        public HeadWrap(View rootView) {
            this.rootView = rootView;
            // The fields must be bound before any of the code below touches them.
            ButterKnife.bind(this, rootView);
            // Tapping the header background leaves search mode, hiding the box and showing the
            // stock info again.
            this.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //切换出去，收起输入
                    setSearchMode(false);
                }
            });
            // The chart area height is the screen width divided by 1.1538461, cut to an int. For
            // example, a 1080px-wide screen gives 1080 / 1.1538461 ≈ 936px.
            int topH = (int) (ScreenUtils.getScreenW(getContext()) / 1.1538461f);
            vgKLineContainer.getLayoutParams().height = topH;
            // The date choices and the date listener are supplied later, in bindAgency.
            dateSwitch = new DateSwitchWrapper(getContext(), vgDateSwitch, null);

            etStockSearch.addTextChangedListener(new BaseTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // Trimming makes whitespace-only input count as empty, so it closes the popup
                    // instead of starting a search.
                    String keyword = s.toString().trim();
                    onKeywordChanged(keyword);
                }
            });
            etStockSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                }
            });
        }

        // 搜索关键字有变化
        private void onKeywordChanged(String keyword){
            // Stored before the request goes out, so a reply for the previous keyword no longer
            // matches.
            searchKeyword = keyword;
            if(TextUtils.isEmpty(keyword)){
                // 收起搜索面板
                dismissSearchPopup();
            }else{
                // 去搜索
                searchStocks(searchKeyword);
            }
        }

        // 收起搜索面板
        private void dismissSearchPopup(){
            // Does nothing when the popup was never built or is already hidden.
            if(searchPopup != null && searchPopup.isShowing()){
                searchPopup.dismiss();
            }
        }

        // 显示搜索面板
        private void showSearchPopup(List<StockBase> stockList){
            // While the popup is visible, only its list data is replaced and the method returns
            // early.
            if(searchPopup != null && searchPopup.isShowing()){
                // 数据刷新一下
                NorthStockSearchAdapter adapter =  (NorthStockSearchAdapter)searchPopup.getListView().getAdapter();
                adapter.refreshListData(stockList);
                return;
            }

            // Built once and then reused. Its width is read from the search box at this moment, so
            // later changes to the box width are not applied.
            if (searchPopup == null) {
				searchPopup = new ListPopupWindow(getActivity());
                searchPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_white_stroke_1_e0_conor_5));
                searchPopup.setWidth(etStockSearch.getWidth());
                // The height is fixed at 153dp whatever the number of results.
                searchPopup.setHeight(ScreenUtils.dip2px(getContext(), 153));
                searchPopup.setAnchorView(etStockSearch);
            }

            // getListView stays null until show builds the list, so here a new adapter with its
            // click handler is given to the popup. Otherwise the adapter already on the list is
            // reused with the new data.
            if(searchPopup.getListView() == null){
                // 设置adapter
                BaseHolderAdapter adapter = new NorthStockSearchAdapter(FragmentNorthHighDiagnosisStock.this.getContext(), stockList);
				adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<StockBase>() {
					@Override
					public void onItemClick(View view, int pos, StockBase item) {
						// Picking the stock already on screen does nothing. currentData.code is
						// read only when currentData holds loaded data.
						if(currentData != null && currentData.code.equals(item.code)){
							return;
						}
                        // 请求新的数据
                        mPara.put("code", item.code);
                        // A null callback routes the reply through bindData, which rebuilds the
                        // whole page.
                        requestDiagnosis(null);

                        // 隐藏面板
                        searchPopup.dismiss();
                        hideSoftInputKeyboard();
					}
				});
                searchPopup.setAdapter(adapter);
            }else{
                NorthStockSearchAdapter adapter =  (NorthStockSearchAdapter)searchPopup.getListView().getAdapter();
                adapter.refreshListData(stockList);
            }

            searchPopup.show();
            // The divider is set after show because the list view exists only once the popup has
            // been shown.
            searchPopup.getListView().setDividerHeight(0);
        }

        private void setSearchMode(boolean isSearchMode){
            if (isSearchMode){
                // 开放输入
                etStockSearch.setText("");
                etStockSearch.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps each view's space, so the header layout does
                // not shift when modes swap.
                ivStockSearch.setVisibility(View.INVISIBLE);
                vgStockInfo.setVisibility(View.INVISIBLE);
            } else {
                etStockSearch.setVisibility(View.INVISIBLE);
                ivStockSearch.setVisibility(View.VISIBLE);
                vgStockInfo.setVisibility(View.VISIBLE);
            }
            // onSearchResult reads this to ignore replies once search mode has been left.
            searchVisible = isSearchMode;
        }

        public void bindStockInfo(final NorthHighDiagnosisData data) {
            // Every new stock load leaves search mode first. data.score is read without a null
            // check, so it must be present.
            setSearchMode(false);
            tvStockName.setText(data.name);
            tvStockCode.setText(data.code);
            vgStockInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchToStockDetail(data.code);
                }
            });
            ivStockSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入搜索模式
                    setSearchMode(true);
                }
            });
            tvStockRecommend.setText(data.summary);
            DiagnosisStoreData scoreData = data.score;
            tvScoreTitle.setText(scoreData.text);
            // Appends 分 to the score and passes 0.5f as its relative size.
            tvScore.setText(SpanUtils.rightSize(scoreData.score + "", "分", 0.5f));
            tvScore.setTextColor(ColorUtils.parseColor(scoreData.color));
            // The rating is score / 20, e.g. a score of 78 gives 78 / 20f = 3.9.
            rbScore.setRating(scoreData.score / 20f);
            llScore.setAdapter(new StockDiagnosisAdapter(getContext(), scoreData.list));
        }

        /**
         * 绑定持仓信息
         */
        public void bindFundHold(DiagnosisFundHoldData fundHoldData, Map<String, String> klinePara) {
            tvHoldTitle.setText(fundHoldData.text);
            tvHoldDate.setText(fundHoldData.day_title);

            // Cleared first so that rebinding does not stack cells on top of the previous stock's
            // cells.
            glHold.removeAllViews();

            int divider = ScreenUtils.dip2px(getContext(), 3);
            // Each cell is (screen width − 30dp) divided by the column count wide. For example, a
            // 1080px screen at density 3 with 2 columns gives (1080 − 90) / 2 = 495px.
            int unitW = (ScreenUtils.getScreenW(getContext()) - ScreenUtils.dip2px(getContext(), 30)) / glHold.getColumnCount();
            BaseHolderAdapter adapter = new FundKeyValueAdapter(getContext(), fundHoldData.list);
            for (int i = 0; i < adapter.getCount(); i++) {
                // The adapter only builds the cell views. Each cell is added to the grid at the
                // computed width with a 3dp top margin.
                View child = adapter.getView(i, null, null);
                ViewGroup.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = unitW;
                ((GridLayout.LayoutParams) layoutParams).topMargin = divider;
                glHold.addView(child, layoutParams);
            }

            // 展示K线
            klineFragment = new FundFragmentKLine();
            klineFragment.setArguments(MapUtils.transMapToBundle(klinePara));
            loadFragment(klineFragment, null, vgKLineContainer.getId(), false);
        }

        /**
         * 绑定机构信息
         */
        public void bindAgency(final DiagnosisAgencyData agencyData) {
            tvDetailTitle.setText(agencyData.title);
            int divider = ScreenUtils.dip2px(getContext(), 3);
            int unitW = (ScreenUtils.getScreenW(getContext()) - ScreenUtils.dip2px(getContext(), 30)) / glAgency.getColumnCount();
            // Same cell layout as the holding grid, built from total_list.
            glAgency.removeAllViews();
            BaseHolderAdapter adapter = new FundKeyValueAdapter(getContext(), agencyData.total_list);
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, null);
                ViewGroup.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = unitW;
                ((GridLayout.LayoutParams) layoutParams).topMargin = divider;
                glAgency.addView(child, layoutParams);
            }

            // Receives the day list and the selected day. The listener below compares the picked
            // date against agencyData.day in compact form.
            dateSwitch.setData(agencyData.day_list, agencyData.day);
            // Date switches use this listener. Their replies rebuild only the agency section and
            // leave currentData and the other sections unchanged.
            final OperateListener<NorthHighDiagnosisData> listener = new OperateListener<NorthHighDiagnosisData>() {
                @Override
                public void onSuccess(NorthHighDiagnosisData data) {
                    // Rebinding attaches a new date listener that captures the new agencyData, so
                    // later comparisons use the day now shown.
                    bindAgency(data.jigou);
                }

                @Override
                public void onError(String msg) {

                }
            };
            dateSwitch.setOnDateSwitchListener(new DateSwitchWrapper.OnDateSwitchListener() {
                @Override
                public void onDateSelected(String day) {
                    // Dashes are removed before the compare and the request, so a yyyy-MM-dd value
                    // becomes yyyyMMdd.
                    String shortDay = day.replace("-", "");
                    // Picking the day already shown sends no request.
                    if(agencyData.day.equals(shortDay)){
                        return;
                    }
                    // Stored in the shared mPara, so later full reloads from login, payment or a
                    // stock pick also ask for this day.
                    mPara.put("day", shortDay);
                    requestDiagnosis(listener);
                }
            });

            // 明细，list为null时兼容处理
            if(agencyData.list == null){
            	// With an empty bean in place of null, the count check and list update below work
            	// as they would for an empty result.
            	agencyData.list = new StockListChLayoutBean();
			}
            // With no rows, chContent is given emptyView and the USER empty type.
            if(agencyData.list.getStockCount() == 0) {
                chContent.setUserEmptyView(emptyView);
                chContent.setEmptyType(AdjustHeaderViewEmptyAdapter.EmptyType.USER);
            }

            chContent.notifyDataChange(agencyData.list);
            // Sorting runs after the data has been handed to the layout.
            NewChLayoutUtil.internalSorted(chContent, agencyData.list);
        }

        /**
         * 搜索结果返回
         * @param stockList 搜索结果
         */
        public void onSearchResult(List<StockBase> stockList) {
            if (!searchVisible) {//没有打开搜索模式，不考虑搜索结果
                return;
            }

            showSearchPopup(stockList);
        }

        /* 页面切换事件：显示和隐藏k线 */
        public void showKLine() {
            // Does nothing before the first bindFundHold, or while the chart fragment is not
            // attached.
            if(klineFragment == null || !klineFragment.isAdded()){
                return;
            }
            showFragment(klineFragment);
            klineFragment.refreshExistedFragment(null);
        }
        public void hideKLine() {
            if(klineFragment == null){
                return;
            }
            // Hides the chart and tells it the page was left; refreshExistedFragment calls
            // showKLine on return.
            hideFragment(klineFragment);
            klineFragment.onExitFragment();
        }
    }


    @BindView(R.id.ch_content)
    NewCHLayout chContent;
    private HeadWrap headWrap;	//头部股票相关
    private BottomHtmlWrap bottomWrap;	//底部提示文字
    /**
     * Null until the first reply is bound, and null again if a reply carries null data. The search
     * click handler and refreshExistedFragment both check it.
     */
    private NorthHighDiagnosisData currentData;	//当前的数据
    private SubscribePopWrap subscribeWrap;//会员信息

    /**
     * Inflated once and handed to chContent whenever agency details come back empty.
     */
    private View emptyView;
    protected WindTestDialogWrap mWindTestWrap;//统一处理风险测试

    @Override
    public int getHierarchys() {
        return 3;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_north_fund_high_diagnosis_stocks;
    }

    @Override
    public String getPVUrl() {
        return "/beixiang/wuwei";
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        // The fragment's arguments become the starting request parameters in mPara.
        mergePara(getTransMapFromArgument(getArguments()));

        // Pull-to-refresh and load-more are turned off, so new data comes from the events and
        // callbacks in this class.
        chContent.setPullLoadEnable(false);
        chContent.setPullRefreshEnable(false);
        chContent.getListView().setEnablePullDownEfect(false);
        // 添加自定义HeadView
        View headViewLayout = View.inflate(getContext(), R.layout.layout_header_north_fund_high_diagnosis_stocks, null);
        // bindData and searchStocks call into headWrap, so it is created here together with the
        // layout.
        headWrap = new HeadWrap(headViewLayout);
        chContent.setHeaderView(headWrap.rootView);

        bottomWrap = new BottomHtmlWrap(getContext());
        chContent.addFooterView(bottomWrap.getItemView());

        // 空数据视图
        emptyView = View.inflate(getContext(), R.layout.layout_empty_none, null);

        mWindTestWrap = new WindTestDialogWrap(getContext());
    }

    @Subscribe
    public void onLoginSucess(LoginSuccEvent event){
        // isAdded prevents a request for a fragment that is no longer attached but still gets
        // events.
        if (isAdded()) {
        	initViewData();
		}
    }

    @Subscribe
    public void onLoginOut(LogoutEvent event){
        if(isAdded()) {
            initViewData();
        }
    }

    @Subscribe
    public void windTestFinish(WindTestAndSignFinish event) {
        //风险测试结束之后刷新数据
        if(mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()) {
        	initViewData();
		}
    }

    @Override
    protected void initViewData() {
        requestDiagnosis(null);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // Returning from a risk test reloads everything. Otherwise the subscription popup is
        // refilled from the last data without a request.
        if(mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()) {
            initViewData();
        }else {
            if(currentData != null) {
                bindSubscribe(currentData.subscribe);
            }
        }

        // The chart is shown again on each return and hidden in onExitFragment.
        headWrap.showKLine();
    }


    @Override
    public void onExitFragment() {
        super.onExitFragment();
        headWrap.hideKLine();
    }

    private void bindData(NorthHighDiagnosisData data) {
        // Stored even when null, which turns off the same-stock check in the search click handler.
        currentData = data;
        if(data == null){
            return;
        }
        // chi_cang, jigou and score are read without null checks, so the reply must include them.
        headWrap.bindStockInfo(data);
    	headWrap.bindFundHold(data.chi_cang, data.chart_param);
    	headWrap.bindAgency(data.jigou);

        // The footer text is set only from the first bound reply; later reloads keep it because
        // firstLoad is cleared below.
        if(firstLoad) {
            bottomWrap.setData(data.tips_html);
        }
        mWindTestWrap.showTipDialog(data.tips);
        bindSubscribe(data.subscribe);
        firstLoad = false;
    }

    private boolean firstLoad = true;

    // 订阅支付信息
    private void bindSubscribe(PayOptionsData option){
        // The popup wrapper is built once and then refilled with each new set of options.
        if(subscribeWrap == null){
            subscribeWrap = new SubscribePopWrap(getContext(), new SubscribePopWrap.Event() {
                @Override
                public void onPaySucess() {
                    // 支付完成
                    initViewData();
                }

                @Override
                public void onToWindTest() {
                    // 去测评，刷新回来
                    mWindTestWrap.setmIsGotoWindTest(true);
                }

                @Override
                public void onUserClose() {
                    // 用户手动关闭菜单，返回上级页面
                    reqeustParentFragmentStockBack();
                }
            });
        }
        subscribeWrap.fillSubscribeData(option);
    }

    // 请求数据
    private void requestDiagnosis(final OperateListener<NorthHighDiagnosisData> callback) {
        // The whole mPara is sent. A null callback rebuilds the page through bindData, while a
        // non-null one (a date switch) receives only the data. A reply marked unsuccessful shows
        // its message and changes nothing.
        HttpHelper.getInstance().getNorthHightZhengu(mPara, new BaseSubscriber<ResBean<NorthHighDiagnosisData>>(this,false) {
            @Override
            public void onSuccess(ResBean<NorthHighDiagnosisData> t) {
                if (t.isSuccess()) {
                    if(callback == null) {
						bindData(t.getData());
					}else{
                    	callback.onSuccess(t.getData());
					}
                } else {
                    showBlankToast(t.getMsg());
                }
            }
        });
    }

    // 搜索股票
    private void searchStocks(final String keyword) {
        // A new map holding only keyword; search does not read or change mPara.
        Map<String, String> para = new HashMap<>();
        para.put("keyword", keyword);

        HttpHelper.getInstance().getNorthStockSearchData(para, new BaseSubscriber<ResBean<NorthStockSearchData>>(this,false) {
            @Override
            public void onSuccess(ResBean<NorthStockSearchData> t) {
                // A reply for a keyword the user has since changed is dropped. For example, typing
                // ab after a discards the late reply for a.
                if(!keyword.equals(headWrap.searchKeyword)){
                    return;
                }
                headWrap.onSearchResult(t.getData().list);
            }
        });
    }
}
