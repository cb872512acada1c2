/*
 * Shows a paged stock table with a date picker, loaded from HttpHelper.getNorthFeatureStockAllData
 * using the accumulated request parameters in mPara. A reset response replaces mData, fills the
 * title, description, date switcher and table, and scrolls to the top. A load-more response
 * appends its rows to mData's list, so a reset must have set mData first. Filter picks and date
 * picks both write into mPara and trigger a reset, so earlier parameters stay unless a pick
 * overwrites them. Load-more is re-enabled when a request starts; it is disabled, and the bottom
 * HTML shown, when no more data is reported.
 */
package com.dalberix.dxw.stock.fund;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.lhb.realtimelhb.DateSwitchWrapper;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.fund.bean.NorthFeatureStockMoreData;
import com.dalberix.dxw.stock.fund.wrap.BottomHtmlWrap;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentNorthFeatureStockMore extends FragmentBaseRefreshLoadMore<NorthFeatureStockMoreData> {


    @BindView(R.id.ch_stocks)
    NewCHLayout chStocks;
    @BindView(R.id.vg_date_switch)
    ViewGroup vgDateSwitch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private DateSwitchWrapper dateSwitch;
    private BottomHtmlWrap bottomHtml;
    /**
     * Decides whether the tips HTML is pushed into the footer on each reset.
     */
    private boolean showTips = true;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_north_feature_stock_more;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        mergePara(getTransMapFromArgument(getArguments()));
        dateSwitch = new DateSwitchWrapper(getContext(), vgDateSwitch, null);
        chStocks.setShowFloatHeader(true);
        bottomHtml = new BottomHtmlWrap(getContext());
        // The footer starts hidden; onDataNoMore calls showContent on it, and onDataEnough hides
        // it again.
        bottomHtml.hideContent();
        chStocks.getListView().setEnablePullDownEfect(false);
        chStocks.addFooterView(bottomHtml.getItemView());

        chStocks.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String key, Map<String, String> map) {
                // Merges the filter map over the existing parameters: a key from the filter
                // replaces its previous value, and all other keys are kept.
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
    protected Observable<ResBean<NorthFeatureStockMoreData>> getData() {
        return HttpHelper.getInstance().getNorthFeatureStockAllData(mPara);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getActivity().finish();
    }

    @Override
    protected int getDataListSize(NorthFeatureStockMoreData data) {
        StockListChLayoutBean stockListChLayoutBean = data.stock_list;
        // Counts the rows in this response page, not in the accumulated list; a page without
        // stock_list counts as 0.
        return stockListChLayoutBean == null ? 0 : stockListChLayoutBean.getStockCount();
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
        bottomHtml.showContent();
    }

    @Override
    protected void onGetLoadMoreData(NorthFeatureStockMoreData data) {
        StockListChLayoutBean stockListChLayoutBean = data.stock_list;
        if (stockListChLayoutBean != null && stockListChLayoutBean.list != null) {
            // Appends to the list held by mData and refreshes the table without rebuilding it, so
            // it relies on mData.stock_list from the last reset.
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
    protected void onGetResetRefreshData(NorthFeatureStockMoreData data) {
        this.mData = data;
        tvTitle.setText(mData.title);
        tvTips.setText(mData.desc);
        dateSwitch.setData(mData.day_list, mData.day);
        dateSwitch.setOnDateSwitchListener(new DateSwitchWrapper.OnDateSwitchListener() {
            @Override
            public void onDateSelected(String date) {
                // Strips dashes so the picked date matches the format of mData.day; for example,
                // "1-2-3" becomes "123". Picking the day already shown does nothing, and any other
                // day becomes the day parameter and reloads the table.
                String temp = date.replace("-", "");
                if (mData != null && mData.day.equals(temp)) {
                    return;
                }
                mPara.put("day", temp);
                resetRefreshData();
            }
        });
        chStocks.notifyDataChange(mData.stock_list);
        if(showTips){
            bottomHtml.setData(mData.tips_html);
        }

        // Scrolls back to the first row, so a new date or filter does not keep the old scroll
        // position.
        chStocks.getListView().setSelection(0);
    }

    @Override
    protected void onStartRequst() {
        super.onStartRequst();
        // Re-enables load-more on each request, because onDataNoMore turns it off once the data
        // runs out.
        chStocks.setPullLoadEnable(true);
    }

    @Override
    public String getPVUrl() {
        // Page-view path for this screen, paired with needPV returning true.
        return "/beixiang/jingxuan_list";
    }

    @Override
    public boolean needPV() {
        return true;
    }
}
