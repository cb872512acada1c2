/*
 * Shows one stock from a list at a time: a header with its name and code, a minute chart child
 * fragment, two headline figures and a refreshable list. mPara is the state they share.
 * applyStockParams rebuilds it from the current stock, filter clicks merge into it, and both
 * getData and the chart fragment read it. setStockData must run before the view is built, because
 * buildContentView reads stockList at stockIndex. A reset response replaces mData, and a load-more
 * response appends to it.
 */
package com.dalberix.dxw.startmarket.qiangchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.kline.ui.FragmentKLineMinite;
import com.dalberix.dxw.startmarket.qiangchou.bean.QcDetailData;
import com.dalberix.dxw.startmarket.qiangchou.bean.QcItemBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentWeiPanQiangChou extends FragmentBaseRefreshLoadMore<QcDetailData> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.vg_kline_container)
    ViewGroup vgKLineContainer;
    @BindView(R.id.tv_left_key)
    TextView tvLeftKey;
    @BindView(R.id.tv_left_value)
    TextView tvLeftValue;
    @BindView(R.id.tv_right_key)
    TextView tvRightKey;
    @BindView(R.id.tv_right_value)
    TextView tvRightValue;
    @BindView(R.id.ch_content)
    NewCHLayout chContent;

    private List<StockBase> stockList;
    private int stockIndex;
    private FragmentQcKLineMinite klineFragment;

    /**
     * Must be called before the view is built; the index is stored as given, and only later moves
     * go through the clamping in switchStock.
     */
    public void setStockData(List<StockBase> stockList, int index){
        this.stockList = stockList;
        stockIndex = index;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_wei_pan_qiang_chou;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        // 显示当前股票
        StockBase currentStock = stockList.get(stockIndex);
        // mPara is filled first so that the bundle handed to the chart fragment below carries this
        // stock's code and params.
        applyStockParams(currentStock);
        String name = TextUtils.isEmpty(currentStock.name) ? "" : currentStock.name + "-抢筹";
        tvName.setText(name);
        tvCode.setText(currentStock.code);

        ivPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchStock(stockIndex - 1);
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchStock(stockIndex + 1);
            }
        });

        // With a single stock, previous and next would both clamp back to it, so the arrows are
        // hidden.
        if (stockList.size() == 1) {
            ivPrev.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
        }

        // 添加分时
        int height = (int) (ScreenUtils.getScreenW(getContext()) * 210.0F / 370.0F);
        // The height computed above keeps a 370:210 ratio to the screen width; a 1080 px wide
        // screen gives 1080 * 210 / 370 = 612.97, which the int cast cuts to 612.
        vgKLineContainer.getLayoutParams().height = height;
        klineFragment = new FragmentQcKLineMinite();
        loadFragment(klineFragment, MapUtils.transMapToBundle(mPara), vgKLineContainer.getId());

        chContent.setShowFloatHeader(true);
        chContent.setPullLoadEnable(false);
        chContent.setPullRefreshEnable(true);
        chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                resetRefreshData();
            }
        });
        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String value, Map<String, String> param) {
                // Filter values stay in mPara until applyStockParams clears the map on the next
                // stock switch; a null param is ignored.
                if(param != null) {
                    mPara.putAll(param);
                    resetRefreshData();
                }
            }
        });

        // The first list request is started here explicitly, since isAutoLoadData returns false.
        resetRefreshData();
    }

    @Override
    public String getPVUrl() {
        return "/wpqc/detail";
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getActivity().finish();
    }

    @OnClick(R.id.iv_right)
    public void onStockDetail(){
        ActivitySwitchCenter.switchToStockDetail(stockList.get(stockIndex).code);
    }

    /**
     * Clamps the target into range: with 4 stocks, -1 becomes 0 and 4 becomes 3, so at either end
     * the same stock is reloaded.
     */
    private void switchStock(int index) {
        if (index < 0) {
            index = 0;
        }
        if (index > stockList.size() - 1) {
            index = stockList.size() - 1;
        }
        StockBase stock = stockList.get(index);
        String name = TextUtils.isEmpty(stock.name) ? "" : stock.name + "-抢筹";
        tvName.setText(name);
        tvCode.setText(stock.code);

        applyStockParams(stock);

        stockIndex = index;
        // applyStockParams has already rewritten mPara, so both the chart update and the list
        // reload read the new stock.
        klineFragment.updateStock(mPara);
        resetRefreshData();
    }

    /**
     * Clearing first drops the previous stock's code, its extra params and any filter values. The
     * stock's own param entries are put after "code", so they can override it.
     */
    private void applyStockParams(StockBase stock) {
        mPara.clear();
        mPara.put("code", stock.code);
        if(stock.param != null) {
            mPara.putAll(stock.param);
        }
    }

    @Override
    protected Observable<ResBean<QcDetailData>> getData() {
        return HttpHelper.getInstance().getQiangChouDetialData(mPara);
    }

    @Override
    protected int getDataListSize(QcDetailData responseData) {
        return responseData.stock_list == null ? 0 : responseData.stock_list.getStockCount();
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        chContent.stopRefreshAndLoadMore();
    }

    @Override
    protected void onGetResetRefreshData(QcDetailData detailData) {
        // Replaces mData wholesale; onGetLoadMoreData later appends to this object.
        mData = detailData;
        bindQcItem(mData.qiangchou_money, tvLeftKey, tvLeftValue);
        bindQcItem(mData.stock_price, tvRightKey, tvRightValue);
        chContent.notifyDataChange(mData.stock_list);
    }

    private void bindQcItem(QcItemBean item, TextView tvKey, TextView tvValue) {
        tvKey.setText(item.text);
        tvValue.setText(item.price);
        tvValue.setTextColor(ColorUtils.parseColor(item.color));
    }

    @Override
    protected void onGetLoadMoreData(QcDetailData detailData) {
        // An empty or missing page leaves the current list untouched.
        if(detailData.stock_list == null || detailData.stock_list.getStockCount() == 0){
            // 无需要增加的数据
            return;
        }

        // Appends the new page onto the stored list and redraws it, which depends on a reset
        // response having set mData first.
        mData.stock_list.list.addAll(detailData.stock_list.list);
        chContent.notifyDataChange(mData.stock_list);
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    @Override
    public boolean needPV() {
        return true;
    }

    /**
     * 分时图类
     */
    public static class FragmentQcKLineMinite extends FragmentKLineMinite {

        /**
         * The five flags are cleared before the parent's setup runs, so that setup sees them
         * switched off.
         */
        @Override
        protected void buildContentView(View rootView, Bundle savedInstanceState) {
            mIsRecordZhibiao = false;
            mIsUseServerConfig = false;
            mIsUseRecordZhibiao = false;
            mIsEnableWeito = false;
            mIsShowFullScreenIcon = false;
            super.buildContentView(rootView, savedInstanceState);
            // These are written after the parent's setup, so they replace any values it placed
            // under the same keys.
            mPara.put("futu_zhibiaos", "成交量");
            mPara.put("is_use_config", "0");
            mPara.put("get_pankou", "0");
        }

        @Override
        protected void getData(Map<String, String> params, final boolean isLoadMore) {
            // The value is set again before every request, so params merged in by updateStock
            // cannot change it.
            mPara.put("get_pankou", "0");
            super.getData(params, isLoadMore);
        }

        /**
         * Merges rather than replaces, so keys from the previous stock that the new map lacks stay
         * in place; loadFirstData then reloads the chart.
         */
        public void updateStock(Map<String, String> param) {
            mPara.putAll(param);
            loadFirstData();
        }
    }
}
