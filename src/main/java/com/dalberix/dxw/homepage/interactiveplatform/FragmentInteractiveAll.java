/*
 * Shows a paged list of interactive question-and-answer records, fetched 30 per page through
 * HttpHelper, with a search field, a stock picker popup and an ask/answer toggle that filter it.
 * Each filter change writes a key into the shared mPara map and calls onRefreshData, which resets
 * page to 1 and calls requestData. Pull-down on the XListView goes through onRefreshData and
 * pull-up through loadMore. Responses pass through handleLoadedData, which either replaces or
 * extends interactiveData and then refreshes the adapter and the empty view. The page, loadMode,
 * loading and requestSeq fields carry state from a request to its response.
 */
package com.dalberix.dxw.homepage.interactiveplatform;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.listener.TeachEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.homepage.interactiveplatform.adapter.InteractiveAdapter;
import com.dalberix.dxw.homepage.interactiveplatform.adapter.StockSearchAdapter;
import com.dalberix.dxw.homepage.interactiveplatform.bean.InteractiveDataInfo;
import com.dalberix.dxw.homepage.interactiveplatform.bean.RecordContentInfo;
import com.dalberix.dxw.search.bean.SearchHintInfo;
import com.dalberix.dxw.search.bean.SearchHintItem;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentInteractiveAll extends BaseFragment {

    @BindView(R.id.et_interactive_search)
    EditText etInteractiveSearch;
    @BindView(R.id.vg_question_ask)
    ViewGroup vgQuestionAsk;
    @BindView(R.id.cb_question_ask)
    CheckBox cbQuestionAsk;
    @BindView(R.id.vg_question_answer)
    ViewGroup vgQuestionAnswer;
    @BindView(R.id.cb_qustion_answer)
    CheckBox cbQuestionAnswer;
    @BindView(R.id.lv_interactive_records)
    XListView lvInteractiveRecords;
    @BindView(R.id.vg_nodata)
    ViewGroup vgNoData;

    /**
     * Next page number to ask for on load more. After a refresh it is derived from the returned
     * row count in handleLoadedData, and after a successful load more it is incremented.
     */
    private int page = 1;
    private int loadMode = 2; // 1：loadmore 2：refresh
    /**
     * Set by requestData and cleared only when the newest request completes or fails. Only
     * loadMore checks it, so refreshes are never blocked.
     */
    private boolean loading = false;
    /**
     * Counter bumped by each requestData call. Callbacks compare their captured value with it, so
     * a response to a superseded request is ignored, such as a load more that a refresh overtook.
     */
    private int requestSeq = 0;

    private InteractiveAdapter adapter;
    /**
     * Rows currently shown. After load more it holds every page merged so far, since the adapter
     * is fed from its list.
     */
    private InteractiveDataInfo interactiveData;
    private TeachEvent teachEventListener;

    private ListPopupWindow stockSearchPopup;

    private void dismissStockPopup() {
        if (stockSearchPopup != null && stockSearchPopup.isShowing()) {
            stockSearchPopup.dismiss();
        }
    }

    /**
     * Starts over from page 1 with the current mPara filters, and is used by every filter change,
     * by pull-down and by the first load. Nothing in this class removes kw, code or range, so they
     * stay in effect for later refreshes.
     */
    private void onRefreshData() {
        loadMode = 2;
        page = 1;
        mPara.put("pagecount", 30+"");
        mPara.put("page", page+"");
        requestData();
    }

    /**
     * 处理获取到的数据
     *
     * @param data
     */
    private void handleLoadedData(InteractiveDataInfo data) {
        if (teachEventListener != null) {
            // Called on every parsed response before the empty-page check, so a load more that
            // brings no rows still reports usage_intro.
            teachEventListener.onReceiveData(data.usage_intro);
        }

        if (loadMode == 1) {
            if (data.list == null || data.list == null || data.list.size() <= 0) {
                // An empty load more keeps page and the shown list as they were, so the next
                // pull-up asks for the same page again.
                showBlankToast("没有更多了");
                return;
            }
            if (interactiveData != null && interactiveData.list != null) {
                // Earlier rows go in front of the new page, so interactiveData.list grows into the
                // full list; page then advances only once that page has arrived.
                data.list.addAll(0, interactiveData.list);
            }
            interactiveData = data;
            page++;
            LogUtils.i(FragmentInteractiveAll.class.getSimpleName(), "load more after page:"+page);
        }

        else { // 刷新和初始化一样
            interactiveData = data;
            if (data.list != null && data.list != null && data.list.size() > 0) {
                // Sets page from how many rows came back. For example, 30 rows gives pages 1 with
                // remainder 0, so page becomes 2; 45 rows gives pages 1 with a remainder, so page
                // becomes 3. With an empty list, page stays at the 1 set by onRefreshData.
                int pages = data.list.size() / 30;
                //刚好一页
                if (data.list.size() % 30 == 0) {
                    page = pages + 1;
                }
                //余数不为0，说明数量不够，这页不足一页的
                else {
                    page = pages + 2;
                }
            }
            LogUtils.i(FragmentInteractiveAll.class.getSimpleName(), "refresh after page:"+page);
        }

        String keyword = etInteractiveSearch.getText().toString();
        // The adapter is made on the first response and reused after that, getting the current
        // search text along with the rows.
        if (adapter == null) {
            adapter = new InteractiveAdapter(getContext(), interactiveData.list, keyword);
            lvInteractiveRecords.setAdapter(adapter);
        } else {
            adapter.refreshListData(interactiveData.list, keyword);
        }

        // 显示暂无数据（可能分类下都没有数据）
        if (interactiveData.list == null || interactiveData.list == null || interactiveData.list.size() <= 0) {
            vgNoData.setVisibility(View.VISIBLE);
            lvInteractiveRecords.setVisibility(View.GONE);
        } else {
            vgNoData.setVisibility(View.GONE);
            lvInteractiveRecords.setVisibility(View.VISIBLE);
        }
    }

    private void requestData() {
        // Capturing seq lets the callbacks below tell whether a newer request has started since
        // this one.
        final int seq = ++requestSeq;
        loading = true;
        HttpHelper.getInstance().getInteractiveData(mPara, new BaseSubscriber<ResBean<InteractiveDataInfo>>(FragmentInteractiveAll.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Only the newest request clears loading, but the list's pull indicators are
                // stopped for every request that ends.
                if (seq == requestSeq) {
                    loading = false;
                }
                XViewUtils.XListviewStop(lvInteractiveRecords);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (seq == requestSeq) {
                    loading = false;
                }
                XViewUtils.XListviewStop(lvInteractiveRecords);
            }

            @Override
            public void onSuccess(ResBean<InteractiveDataInfo> res) {
                // A stale response is dropped so it cannot overwrite data or bump page for the
                // newer request.
                if (seq != requestSeq) {
                    return;
                }
                if (res == null) {
                    showBlankToast("请求失败");
                    return;
                }

                // A failed result shows the server's message and leaves the list and page
                // untouched.
                if (!res.isSuccess()) {
                    String errorMsg = res.getMsg();
                    showBlankToast(errorMsg);
                    return;
                }

                handleLoadedData(res.getData());
            }
        });
    }

    /**
     * Maps the toggle to the range parameter: "1" when the ask box is checked, otherwise "2".
     */
    private String getRange() {
        boolean ask = cbQuestionAsk.isChecked();
        return ask ? "1" : "2";
    }

    private void searchStock(String keyword) {
        // The kw and filter keys go on a copy of mPara, so record requests do not carry them.
        HashMap<String, String> stockPara = new HashMap<>(mPara);
        stockPara.put("kw", keyword);
        stockPara.put("filter", "stock");
        // Start, completion and errors are ignored here; a result only shows the stock popup.
        HttpHelper.getInstance().getStockSearchData(stockPara, new BaseSubscriber<ResBean<SearchHintInfo>>(this, false) {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResBean<SearchHintInfo> res) {
                showStockPopup(res.getData().stock_list);
            }
        });
    }

    /**
     * Ignored while a request is in flight, so repeated pull-ups send one request per page.
     * loadMode is set before requestData so that handleLoadedData merges rows instead of replacing
     * them.
     */
    private void loadMore() {
        if (loading) {
            return;
        }
        loadMode = 1;
        mPara.put("page", page+"");
        mPara.put("pagecount", "30");
        LogUtils.i(FragmentInteractiveAll.class.getSimpleName(), "load more page:"+page);
        requestData();
    }

    /**
     * Each call dismisses any shown popup, then creates a new popup and replaces the field.
     */
    private void showStockPopup(List<SearchHintItem> stockList) {
        dismissStockPopup();
        stockSearchPopup = new ListPopupWindow(getActivity());
        stockSearchPopup.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        stockSearchPopup.setWidth(etInteractiveSearch.getWidth());
        stockSearchPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        stockSearchPopup.setAnchorView(etInteractiveSearch);

        StockSearchAdapter adapter = new StockSearchAdapter(getContext(), stockList);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<SearchHintItem>() {
            @Override
            public void onItemClick(View view, int position, SearchHintItem item) {
                // Choosing a stock adds its code to mPara and reloads from page 1 with that
                // filter.
                mPara.put("code", item.code);
                onRefreshData();
                stockSearchPopup.dismiss();
            }
        });
        stockSearchPopup.setAdapter(adapter);
        stockSearchPopup.show();
    }

    @Override
    protected void buildContentView(View root, Bundle savedInstanceState) {
        // Argument values are merged into mPara before the first request, and a passed code is
        // also shown in the search field.
        Map<String,String> map = mContext.getTransMapFromArgument(getArguments());
        mergePara(map);
        if (map != null && map.containsKey("code")) {
            // The text is set before the watcher below is added, so it does not start a stock
            // search.
            etInteractiveSearch.setText(map.get("code"));
        }

        etInteractiveSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString();
                // Clearing the field does nothing and leaves any open popup in place. Each
                // non-empty edit closes the popup and sends a new stock search.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                dismissStockPopup();
                searchStock(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInteractiveSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, send and done actions, and an Enter key on its down event, all run the
                // search. The event is consumed even when the field is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    String keyword = etInteractiveSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        // The typed text becomes the kw filter, the list reloads, and the keyboard
                        // and popup are closed.
                        mPara.put("kw", keyword);
                        onRefreshData();
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etInteractiveSearch.getWindowToken(), 0);
                        dismissStockPopup();
                    }
                    return true;
                }
                return false;
            }
        });

        vgQuestionAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the side that is already checked does nothing. Otherwise this box
                // becomes checked and the other is set to the opposite, so exactly one stays
                // checked, and the list reloads with the new range.
                if (cbQuestionAsk.isChecked()) {
                    return;
                }

                cbQuestionAsk.setChecked(!cbQuestionAsk.isChecked());
                cbQuestionAnswer.setChecked(!cbQuestionAsk.isChecked());

                mPara.put("range", getRange());
                onRefreshData();
            }
        });
        vgQuestionAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the ask side, seen from the answer box.
                if (cbQuestionAnswer.isChecked()) {
                    return;
                }

                cbQuestionAnswer.setChecked(!cbQuestionAnswer.isChecked());
                cbQuestionAsk.setChecked(!cbQuestionAnswer.isChecked());

                mPara.put("range", getRange());
                onRefreshData();
            }
        });
        lvInteractiveRecords.setPullRefreshEnable(true);
        lvInteractiveRecords.setPullLoadEnable(true);
        lvInteractiveRecords.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // The first load runs only after every listener is in place.
        onRefreshData();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_interactive_all;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public String getPVUrl() {
        return "/hdpt/0";
    }

    /**
     * The listener receives usage_intro from each response, so it must be set before data arrives
     * or earlier calls are missed.
     */
    public void setTeachEventListener(TeachEvent teachEventListener) {
        this.teachEventListener = teachEventListener;
    }

}
