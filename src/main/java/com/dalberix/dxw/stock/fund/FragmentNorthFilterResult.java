/*
 * Shows the stocks matched by a north stock filter, loaded page by page from
 * HttpHelper.getNorthStockFilterResultData using the parameters in mPara. Automatic loading is
 * turned off, and initViewData starts the first reset instead. A reset response replaces mData and
 * rebuilds the condition cards, the date switcher, the highlighted result count and the table with
 * its custom empty view. A load-more response appends rows to mData's list. Filter and date picks
 * write into mPara and reload, while both modify buttons and the back icon close the activity.
 */
package com.dalberix.dxw.stock.fund;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.adapter.AdjustHeaderViewEmptyAdapter;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.lhb.realtimelhb.DateSwitchWrapper;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.fund.adapter.NorthStockPickConditionAdapter;
import com.dalberix.dxw.stock.fund.bean.NorthStockFilterResultData;
import com.dalberix.dxw.stock.fund.wrap.BottomHtmlWrap;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentNorthFilterResult extends FragmentBaseRefreshLoadMore<NorthStockFilterResultData> {


    @BindView(R.id.ll_conditions)
    ListLinearLayout llConditions;
    @BindView(R.id.vg_date_switch)
    ViewGroup vgDateSwitch;
    @BindView(R.id.ch_stocks)
    NewCHLayout chStocks;
    /**
     * Color used to highlight the count inside the result label.
     */
    @BindColor(R.color.color_f2233b)
    int mKeyColor;
    @BindView(R.id.tv_stock_result)
    TextView tvStockResult;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    /**
     * Decides whether the condition cards and the footer tips are rebuilt on each reset.
     */
    private boolean showConditions = true;
    private DateSwitchWrapper dateSwitch;
    private BottomHtmlWrap bottomHtml;
    private View emptyView;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_north_filter_result;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        mergePara(getTransMapFromArgument(getArguments()));
        dateSwitch = new DateSwitchWrapper(getContext(), vgDateSwitch, null);
        // A single listener shared by the header modify button and the one inside the empty view;
        // both finish the activity.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        };

        tvModify.setOnClickListener(listener);
        chStocks.setShowFloatHeader(true);
        // Inflated once and reused as the table's empty view on every reset.
        emptyView = View.inflate(getContext(), R.layout.layout_north_filter_result_empty, null);
        emptyView.findViewById(R.id.tv_modify).setOnClickListener(listener);
        bottomHtml = new BottomHtmlWrap(getContext());
        bottomHtml.hideContent();
        chStocks.addFooterView(bottomHtml.getItemView());
        chStocks.getListView().setEnablePullDownEfect(false);

        chStocks.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String key, Map<String, String> map) {
                // Filter values overwrite matching keys in mPara; other parameters, such as the
                // chosen day, are kept for the reload.
                mPara.putAll(map);
                resetRefreshData();
            }
        });

        chStocks.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> listBeans, int position) {
                ActivitySwitchCenter.switchToStockDetail(listBeans, position);
            }
        });
        chStocks.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                resetRefreshData();
            }
        });
    }

    @Override
    protected Observable<ResBean<NorthStockFilterResultData>> getData() {
        return HttpHelper.getInstance().getNorthStockFilterResultData(mPara);
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    @Override
    protected boolean supportPageCount() {
        return true;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Starts the first load here, because isAutoLoadData returns false.
        resetRefreshData();
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getActivity().finish();
    }

    @Override
    protected int getDataListSize(NorthStockFilterResultData data) {
        // A null response or a missing list counts as 0 rows for this page.
        if (data != null && data.stock_list != null) {
            return data.stock_list.getStockCount();
        }
        return 0;
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        bottomHtml.hideContent();
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        chStocks.setPullLoadEnable(false);
        // Disables further load-more and reveals the footer tips once no more data is reported.
        bottomHtml.showContent();
    }

    @Override
    protected void onGetLoadMoreData(NorthStockFilterResultData data) {
        StockListChLayoutBean stockListChLayoutBean = data.stock_list;
        if (stockListChLayoutBean != null && stockListChLayoutBean.list != null) {
            // Requires mData from a previous reset; the new rows are appended and the table is
            // refreshed in place.
            mData.stock_list.list.addAll(stockListChLayoutBean.list);
            chStocks.justNofifyDataChange();
        }
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        chStocks.stopRefreshAndLoadMore();
    }

    @Override
    protected void onStartRequst() {
        super.onStartRequst();
        // Re-enabled on each request, because onDataNoMore turns load-more off.
        chStocks.setPullLoadEnable(true);
    }

    @Override
    protected void onGetResetRefreshData(NorthStockFilterResultData data) {
        this.mData = data;
        if (showConditions) {
            // A fresh adapter is built from the conditions in each reset response.
            NorthStockPickConditionAdapter adapter = new NorthStockPickConditionAdapter(getContext(), mData.search_list);
            llConditions.setOrientation(LinearLayout.HORIZONTAL);
            llConditions.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View view, LinearLayout.LayoutParams lp, int index) {
                    // Each card is 140dp wide, fills the row height and has a 10dp left margin.
                    // Only the last index also gets a 10dp right margin; for example, with 3
                    // conditions that is index 2 alone.
                    lp.width = ScreenUtils.dip2px(getContext(), 140);
                    lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    lp.leftMargin = ScreenUtils.dip2px(getContext(), 10);
                    if (index == adapter.getCount() - 1) lp.rightMargin = ScreenUtils.dip2px(getContext(), 10);
                }
            });
            llConditions.setAdapter(adapter);
        }
        dateSwitch.setData(mData.day_list, mData.day);
        dateSwitch.setOnDateSwitchListener(new DateSwitchWrapper.OnDateSwitchListener() {
            @Override
            public void onDateSelected(String date) {
                // Dashes are removed to match the mData.day format; for example, "1-2-3" becomes
                // "123". Picking the current day is ignored, and any other day reloads with it as
                // the day parameter.
                String temp = date.replace("-", "");
                if (mData != null && mData.day.equals(temp)) {
                    return;
                }
                mPara.put("day", temp);
                resetRefreshData();
            }
        });
        // Builds the label with the count in parentheses, so a count of 12 ends in "(12)". The
        // count and mKeyColor are then handed to SpanUtils.keyColor for the highlight.
        String strText = "选出个股(" + mData.count + ")";
        tvStockResult.setText(SpanUtils.keyColor(strText, mData.count, mKeyColor));
        // Switches the table to the user-supplied empty view, so a result with no stocks shows the
        // inflated layout with its modify button.
        chStocks.setEmptyType(AdjustHeaderViewEmptyAdapter.EmptyType.USER);
        chStocks.setUserEmptyView(emptyView);
        chStocks.notifyDataChange(mData.stock_list);

        // Returns to the first row after each reset.
        chStocks.getListView().setSelection(0);
        if(showConditions){
            bottomHtml.setData(mData.tips_html);
        }
    }

    @Override
    public boolean needPV() {
        return true;
    }
}
