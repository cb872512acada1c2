/*
 * Lets the user check, reorder and delete stocks in a list. loadStockList fetches the list, and
 * showStockList hands it to a ZiXuanEditAdapter with drag support and keeps a separate snapshot of
 * the starting order. Deletions go through OperateOptionalHandler and return in
 * deleteOptionalSuccess, which prunes stockList. On back, stockList is compared with the snapshot;
 * if they differ, the remaining codes are posted in order through the resort presenter, whose
 * reply in sendResultToView closes the screen on success. requestParams, the presenter and the
 * handler are created in buildContentView, so the click paths rely on it having run.
 */
package com.dalberix.dxw.stock.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.stock.adapter.ZiXuanEditAdapter;
import com.dalberix.dxw.stock.bean.StockEditBean;
import com.dalberix.dxw.stock.bean.ZixuanListData;
import com.dalberix.dxw.stock.contract.OptionalResortContract;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalHandler;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalInterface;
import com.dalberix.dxw.stock.presenter.OptionalResortPresenter;
import com.dalberix.library.bean.ResBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ZiXuanEditActivity extends BaseActivity implements OptionalResortContract.IView, OperateOptionalInterface {

    public static final String STOCK_LIST = "STOCK_LIST";
    /**
     * This working list object is handed to the adapter. Checks and deletions act on it, and the
     * back button reads its order.
     */
    private List<StockEditBean> stockList = new ArrayList<>();
    /**
     * Holds copies of the beans as first loaded and is not changed afterwards. It is the reference
     * for spotting reorders and deletions on exit.
     */
    private List<StockEditBean> originalStockList = new ArrayList<>();
    private ZiXuanEditAdapter editAdapter;

    @BindView(R.id.title_bar_zixuan_edit)
    TitleBarLayout titleBarZixuanEdit;
    @BindView(R.id.recycler_view_edit)
    RecyclerView recyclerViewEdit;
    @BindView(R.id.txt_check_all)
    TextView txtCheckAll;
    @BindView(R.id.layout_delete)
    RelativeLayout layoutDelete;

    private OnTitleBarClick titleBarListener = new OnTitleBarClick() {
        @Override
        public void onLeftClicked(int viewId, View v) {
            // The params map is cleared so only this request's code is sent. The screen closes at
            // once when either list is empty or the codes match position by position; otherwise it
            // stays open until the resort reply arrives. For example, after deleting one of three
            // stocks the sizes differ, so the two remaining codes are submitted. Deleting every
            // stock empties stockList, which closes the screen without a request.
            requestParams.clear();
            if (isListEmpty(stockList) || isListEmpty(originalStockList) || isSameStockList(stockList, originalStockList)) {
                finish();
            } else {
                // 顺序有变化时先提交新的排序
                if (stockList != null && stockList.size() > 0) {
                    String stockCodes = joinStockCodes(stockList);
                    if (!TextUtils.isEmpty(stockCodes)) {
                        requestParams.put("code", stockCodes);
                        resortPresenter.getDataFromNet(requestParams);
                    }
                }
            }
        }

        @Override
        public void onRightClicked(int viewId, View v) {

        }
    };

    private OperateOptionalHandler operateHandler;

    OptionalResortContract.IPresenter resortPresenter;
    private Map<String, String> requestParams;

    /**
     * Compares codes position by position, so the same stocks in another order count as different.
     * For example, [A, B] against [B, A] fails at index 0.
     */
    private boolean isSameStockList(List<StockEditBean> list1, List<StockEditBean> list2) {
        if (list1 == list2) {
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }

        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).getCode().equals(list2.get(i).getCode())) {
                continue;
            } else {
                return false;
            }
        }

        return true;

    }

    /**
     * Passed to the adapter. Running it only refreshes the check-all icon, because
     * updateCheckAll(false) changes no checks.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            updateCheckAll(false);
        }
    };

    private void showStockList(ZixuanListData data) {

        // A null list from the server becomes an empty one, so the size checks elsewhere hold.
        stockList = data.list;
        if (stockList == null) {
            stockList = new ArrayList<>();
        }
        for (int i = 0; i < stockList.size(); i++) {
            // New beans are built field by field, so later check changes on stockList's beans do
            // not reach the snapshot.
            StockEditBean bean = new StockEditBean();
            bean.setName(stockList.get(i).getName());
            bean.setCode(stockList.get(i).getCode());
            bean.setChecked(stockList.get(i).isChecked());
            originalStockList.add(bean);
        }

        recyclerViewEdit.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        editAdapter = new ZiXuanEditAdapter(stockList, mContext, recyclerViewEdit, refreshRunnable);

        recyclerViewEdit.setAdapter(editAdapter);

        // RecycleItemTouchHelper drives drag gestures against the adapter. The adapter also gets
        // the helper, set below.
        ItemTouchHelper.Callback callBack = new RecycleItemTouchHelper(editAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(recyclerViewEdit);

        editAdapter.setItemTouchHelper(itemTouchHelper);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_zixuan_edit;
    }

    @Override
    protected void buildContentView() {
        titleBarZixuanEdit.setTitleBarListener(titleBarListener);

        requestParams = new HashMap<>();
        resortPresenter = new OptionalResortPresenter(this);
        operateHandler = new OperateOptionalHandler(this, this);

        loadStockList();
    }

    /**
     * Collects checked beans in display order. The result is empty when nothing is loaded or
     * checked.
     */
    private List<StockEditBean> getCheckedStocks() {
        List<StockEditBean> list = new ArrayList<>();
        if (stockList != null && stockList.size() > 0) {
            for (StockEditBean bean : stockList) {
                if (bean.isChecked()) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * For example, codes A and B give "A,B,", which is trimmed to "A,B". An empty list gives an
     * empty string, which callers treat as nothing to send.
     */
    private String joinStockCodes(List<StockEditBean> list) {
        StringBuffer stringBuffer = new StringBuffer();
        for (StockEditBean bean : list) {
            stringBuffer.append(bean.getCode());
            stringBuffer.append(",");
        }
        String result = stringBuffer.toString();

        if (!TextUtils.isEmpty(result) && result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;

    }

    @OnClick({R.id.layout_delete, R.id.txt_check_all,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_check_all:
                updateCheckAll(true);
                break;
            case R.id.layout_delete:
                // With nothing checked, this only shows a prompt. Otherwise the handler gets the
                // joined codes and the confirmation text, and it reports back through
                // deleteOptionalSuccess.
                List<StockEditBean> list = getCheckedStocks();

                if (isListEmpty(list)) {
                    showBlankToast(getString(R.string.string_please_select_stock));
                } else {
                    String stockCodes = joinStockCodes(list);
                    if (!TextUtils.isEmpty(stockCodes)) {
                        operateHandler.batchDeleteOptional(stockCodes, getString(R.string.string_ensure_delete_all_optional));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void loadStockList() {
        // mPara is sent as the request parameters. On a null or failed response only a toast is
        // shown, so stockList stays empty and editAdapter is never created.
        Map<String, String> params = mPara;
        HttpHelper.getInstance().getZixuanData(params, new BaseSubscriber<ResBean<ZixuanListData>>(ZiXuanEditActivity.this, false) {
            @Override
            public void onSuccess(ResBean<ZixuanListData> res) {
                if (res == null) {
                    ZiXuanEditActivity.this.showBlankToast("请求失败");
                    return;
                }
                if (!res.isSuccess()) {
                    String msg = res.getMsg();
                    ZiXuanEditActivity.this.showBlankToast(msg);
                    return;
                }
                ZiXuanEditActivity.this.showStockList(res.getData());
            }
        });
    }

    private boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Works out whether every item is checked. On a click this flips: if all are checked every box
     * is cleared, otherwise every box is checked. The icon then shows the resulting state, and an
     * empty list leaves the icon as it is.
     */
    private void updateCheckAll(boolean isClicked) {
        if (stockList != null && stockList.size() > 0) {
            boolean isCheckAll = true;
            for (StockEditBean bean : stockList) {
                if (!bean.isChecked()) {
                    isCheckAll = false;
                    break;
                }
            }

            if (isClicked) {
                isCheckAll = !isCheckAll;
                for (StockEditBean bean : stockList) {
                    bean.setChecked(isCheckAll);
                }
                editAdapter.notifyDataSetChanged();
            }

            txtCheckAll.setCompoundDrawablesWithIntrinsicBounds(isCheckAll ? R.drawable.ic_optional_select_box2 : R.drawable.ic_optional_select_box, 0, 0, 0);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void sendResultToView(ResponseBody responseBody, Map<String, String> requestParams) {
        try {

            // Only a code of 10000 closes the screen; any other code shows the server's msg and
            // keeps the user on the page. A missing code or msg field throws JSONException and is
            // handled like a read failure.
            String responseData = responseBody.string();
            JSONObject json = new JSONObject(responseData);
            int code = json.getInt("code");
            String errMsg = json.getString("msg");
            if (10000 == code) {
                finish();
            } else {
                showBlankToast(errMsg);
            }
        } catch (IOException e) {
            // Read or parse failures show a message, and the screen stays open.
            e.printStackTrace();
            showBlankToast("保存失败");
        } catch (JSONException e) {
            e.printStackTrace();
            showBlankToast("保存失败");
        }

    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(false);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void addOptionalSuccess(Map<String, String> requestParams) {

    }

    @Override
    public void deleteOptionalSuccess(Map<String, String> requestParams) {
        // The codes come from the request that succeeded. For example, "A,B" splits into A and B,
        // and every bean with a matching code is removed. Removal goes through the iterator so the
        // list can shrink while it is walked. originalStockList is left alone, so the back button
        // later sees the change and submits the remaining order.
        if (requestParams != null && requestParams.size() > 0 && !TextUtils.isEmpty(requestParams.get("code"))) {
            String codeString = requestParams.get("code");
            String[] codes = codeString.split(",");
            List codeList = Arrays.asList(codes);
            if (codeList != null && codeList.size() > 0) {

                for (Iterator<StockEditBean> iterator = stockList.iterator(); iterator.hasNext(); ) {
                    StockEditBean bean = iterator.next();
                    if (codeList.contains(bean.getCode())) {
                        iterator.remove();
                    }
                }
            }
            editAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void optionAdded(boolean isSuccess) {

    }

    @Override
    protected void initViewData() {
    }

    @Override
    public String getPVUrl() {
        // The fixed path returned here is this screen's getPVUrl value.
        return "/zixuan/bianji";
    }
}
