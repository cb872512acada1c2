/*
 * Shows a seat's operation history as a paged, filterable table under a fixed top area that holds
 * a K-line chart of the selected row's stock. buildContentView reads the seat id from the fragment
 * arguments and asks OperateHistoryPresenter for page 1. Refresh, load-more and filter taps
 * rewrite requestParams and request again. Each successful result goes through sendResultToView
 * into applyResult, which merges it into the single operateInfo the table renders, advances
 * pageNumber and, until a chart has been shown, selects the first row. Selecting a row highlights
 * it and creates or reloads the nested HistoryKLineFragment with that row's code and date.
 */
package com.dalberix.dxw.lhb.salesdepartdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.adapter.AdjustHeaderViewEmptyAdapter;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.DepartOperateHisInfo;
import com.dalberix.dxw.lhb.salesdepartdetails.contract.OperateHistoryContract;
import com.dalberix.dxw.lhb.salesdepartdetails.presenter.OperateHistoryPresenter;
import com.dalberix.dxw.lhb.salesdepartdetails.view.DetailEXCHLayoutFragment;
import com.dalberix.dxw.lhb.stockonrank.FragmentKLineLhb;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.utils.DateUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营业部详情的操作历史页
 */
public class OperateHistoryFragment extends DetailEXCHLayoutFragment implements OperateHistoryContract.IView {

    /**
     * 席位id
     */
    private String xiweiId = "";
    private DepartOperateHisInfo operateInfo;
    /**
     * Rows per page. It is sent as pagecount and also used to decide whether more pages remain.
     */
    private int pageCount = 20;
    /**
     * Next page to request. It starts at 1, applyResult increments it after each successful page,
     * and refresh or a new filter resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Taken from the first response that carries a chart_url. While it is empty, selecting a row
     * never loads the chart.
     */
    private String chartUrl = null;
    /**
     * Set once a row has loaded the chart. Until then, every result reselects row 0.
     */
    private boolean hasSelectedChart = false;
    /**
     * 历史K线图
     */
    private HistoryKLineFragment historyKLineFragment;
    /**
     * Parameters of the current query, reused by load-more and refresh. applyResult reads its page
     * entry to tell a first page from a later one.
     */
    private HashMap<String, String> requestParams;
    private OperateHistoryPresenter presenter;
    /**
     * 固定在上方的布局
     */
    private ViewGroup solidTopView;
    /**
     * Divisor that turns screen width into the top area's height. For example, a 1080-pixel-wide
     * screen gives 1080 / 1.7502917 ≈ 617 pixels.
     */
    private final float screenRatio = 1.7502917f;

    @Override
    protected View setHeaderView() {
        return null;
    }

    @Override
    protected View setFooterView() {
        return null;
    }

    @Override
    protected View setSolidTopView() {
        // Inflated without a parent. buildContentView later sets its height through
        // getLayoutParams, and its id is where the chart fragment is placed.
        solidTopView = (ViewGroup) mContext.getLayoutInflater().inflate(R.layout.fragment_operate_history, null);
        return solidTopView;
    }

    private void selectRow(int position) {
        if (operateInfo != null && operateInfo.list != null) {
            // Only the first cell of each row carries the highlight flag, so all of them are
            // cleared before the chosen row is marked.
            for (List<ListBean> itemL : operateInfo.list) {
                if (itemL != null && itemL.size() > 0) {
                    if (itemL.get(0) != null) {
                        itemL.get(0).showSelectedBg = false;
                    }
                }
            }

            // An out-of-range position, such as 0 on an empty table, highlights nothing and loads
            // no chart, but the table is still redrawn.
            if (operateInfo.list.size() > position) {
                if (operateInfo.list.get(position) != null && operateInfo.list.get(position).size() > 0 &&
                        operateInfo.list.get(position).get(0) != null) {
                    operateInfo.list.get(position).get(0).showSelectedBg = true;

                    if (operateInfo.list.get(position) != null &&
                            operateInfo.list.get(position).get(0).param != null &&
                            !TextUtils.isEmpty(operateInfo.list.get(position).get(0).param.get("code")) &&
                            !TextUtils.isEmpty(chartUrl)) {
                        loadHistoryKLine(operateInfo.list.get(position).get(0).param);
                        hasSelectedChart = true;
                    }
                }
            }

            mNewCHLayout.notifyDataChange(operateInfo);
        }
    }

    private void applyResult(DepartOperateHisInfo info) {
        if (info != null) {
            // Advancing here, only after a successful page, means an unsuccessful response leaves
            // pageNumber unchanged, so the next load-more retries that page.
            pageNumber++;
            if (TextUtils.isEmpty(chartUrl) && !TextUtils.isEmpty(info.chart_url)) {
                chartUrl = info.chart_url;
                // Backslashes are stripped from the URL before it is kept.
                chartUrl = chartUrl.replace("\\", "");
            }

            if (operateInfo == null) {
                operateInfo = new DepartOperateHisInfo();
            }

            // The page entry is the one just requested. A page-1 response from the first load, a
            // refresh or a filter discards the gathered rows; other pages keep them.
            if ("1".equals(requestParams.get("page"))) {
                operateInfo.clear();
            }

            // Header fields, column config and multi-level headers are replaced by the latest
            // response, while rows are appended and blockMap entries merged.
            operateInfo.xiwei = info.xiwei;
            operateInfo.xiwei_id = info.xiwei_id;
            operateInfo.subscribed = info.subscribed;
            operateInfo.chart_url = info.chart_url;
            operateInfo.config.clear();
            operateInfo.config.addAll(info.config);
            operateInfo.head_info.clear();
            operateInfo.head_info.addAll(info.head_info);
            // 多表头
            operateInfo.multi.clear();
            operateInfo.multi.addAll(info.multi);
            // 列表数据
            operateInfo.list.addAll(info.list);
            operateInfo.use_sort = info.use_sort;
            operateInfo.blockMap.putAll(info.blockMap);

            // More pages are assumed while the total row count is a multiple of pageCount. With
            // pageCount 20, 40 rows keep load-more on, 33 turn it off, and 0 rows also keep it on.
            if (operateInfo.list != null && operateInfo.list.size() % pageCount == 0) {
                mNewCHLayout.setPullLoadEnable(true);
            } else {
                mNewCHLayout.setPullLoadEnable(false);
            }
        }

        // Runs even when info is null, and then selects row 0 of whatever is already held.
        if (!hasSelectedChart) {
            selectRow(0);
        }
        mNewCHLayout.notifyDataChange(operateInfo);
    }


    /**
     * @param params 选中行的参数
     */
    private void loadHistoryKLine(HashMap<String, String> params) {
        try {
            String selectTime = params.get("date");
            String code = params.get("code");
            // The selected date, in yyyyMMdd form, is turned into seconds. The chart range ends
            // 100 days later: 100 * 24 * 3600 = 8,640,000 seconds past that point.
            long selectLongTime = DateUtils.parseDateStringForSeconds(selectTime, "yyyyMMdd");
            // The first selection creates the chart fragment inside the top area with these
            // arguments. Later selections reuse it through reloadWithSelectTime.
            if (historyKLineFragment == null) {
                historyKLineFragment = new HistoryKLineFragment();
                HashMap<String, String> paras = new HashMap<>();
                paras.put("code", code);
                paras.put("to", String.valueOf(selectLongTime + 100 * 24 * 3600));
                paras.put("select_timestamp", String.valueOf(selectLongTime));
                loadFragment(historyKLineFragment, MapUtils.transMapToBundle(paras),
                        solidTopView.getId());
            } else {
                historyKLineFragment.reloadWithSelectTime(code, selectLongTime);
            }
        } catch (Exception e) {
            // Any exception, such as one from an unparsable date, is only printed.
            e.printStackTrace();
        }
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        // Pull-to-refresh is off, while scrolling to the end loads the next page automatically.
        mNewCHLayout.setShowFloatHeader(true);
        mNewCHLayout.setPullRefreshEnable(false);
        mNewCHLayout.setPullLoadEnable(true);
        mNewCHLayout.setAutoLoadEnable(true);
        mNewCHLayout.setEmptyType(AdjustHeaderViewEmptyAdapter.EmptyType.DEFAULT);

        presenter = new OperateHistoryPresenter(this);
        requestParams = new HashMap<>(16);
        // xiweiId keeps its empty default unless the arguments carry a non-empty xiwei_id.
        Map<String, String> paras = mContext.getTransMapFromArgument(getArguments());
        if (paras != null) {
            String empty_id = MapUtils.getValueByKey(paras, "xiwei_id");
            if (!TextUtils.isEmpty(empty_id)) {
                this.xiweiId = empty_id;
            }
        }

        requestParams.put("xiwei_id", xiweiId);
        requestParams.put("page", String.valueOf(pageNumber));
        requestParams.put("pagecount", String.valueOf(pageCount));
        presenter.getDataFromNet(requestParams);

        solidTopView.getLayoutParams().height = (int) (ScreenUtils.getScreenW(getContext()) / screenRatio);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    public static OperateHistoryFragment newInstance(Bundle extra) {
        OperateHistoryFragment f = new OperateHistoryFragment();
        f.setArguments(extra);
        return f;
    }

    @Override
    public void onFilterClick(String value, Map<String, String> param) {
        // A filter replaces all query parameters, so xiwei_id and the paging entries are put back
        // and the query restarts at page 1.
        requestParams.clear();
        requestParams.putAll(param);
        requestParams.put("xiwei_id", xiweiId);

        pageNumber = 1;
        requestParams.put("page", String.valueOf(pageNumber));
        requestParams.put("pagecount", String.valueOf(pageCount));
        presenter.getDataFromNet(requestParams);
    }

    @Override
    public void onItemClick(List<List<ListBean>> hisDetails, int position) {
        selectRow(position);
        mContext.reportClickEvent("gezu_caozhuo");
    }

    @Override
    public void onLoadMore() {
        // pageNumber already points past the last loaded page; for example, it is 3 after pages 1
        // and 2 succeeded.
        requestParams.put("page", String.valueOf(pageNumber));
        presenter.getDataFromNet(requestParams);
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        requestParams.put("page", String.valueOf(pageNumber));
        presenter.getDataFromNet(requestParams);
    }

    @Override
    public void sendResultToView(ResBean<DepartOperateHisInfo> resBean) {
        // The indicators stop for every response, and only a successful one changes the data or
        // paging.
        mNewCHLayout.stopRefreshAndLoadMore();
        if (resBean != null && resBean.isSuccess()) {
            applyResult(resBean.getData());
        }
    }

    public static class HistoryKLineFragment extends FragmentKLineLhb {

        /**
         * Overwrites the code and time-window entries of the inherited mPara with the same 100-day
         * range used on first load, then reloads the chart.
         */
        public void reloadWithSelectTime(String code, long timeStamp) {
            mPara.put("code", code);
            mPara.put("to", "" + (timeStamp + 100 * 24 * 3600));
            mPara.put("select_timestamp", "" + timeStamp);
            loadFirstData();
        }
    }
}
