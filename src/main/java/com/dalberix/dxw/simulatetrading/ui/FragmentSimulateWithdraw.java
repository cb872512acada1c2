/*
 * Lists the simulated orders that can still be cancelled and cancels one after the user confirms
 * in a dialog. loadWithdrawList fetches the list with mPara and passes it to the inherited setData
 * together with a click handler. Tapping a row opens DialogTradeInfo. Its confirm button calls
 * cancelWithdraw, and a successful cancel reloads the list. When the list is empty, fillDataPart
 * swaps in a reusable adapter that shows an empty-list message. listSubscriber keeps only the
 * latest list request, and cancelSubscriber allows one cancel at a time.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.EmptyDataAdapter;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.simulatetrading.bean.ListHeaderItem;
import com.dalberix.dxw.simulatetrading.bean.TradeWithdrawData;
import com.dalberix.dxw.simulatetrading.dialog.DialogTradeInfo;
import com.dalberix.dxw.simulatetrading.net.SimulateNetInterface;
import com.dalberix.dxw.simulatetrading.wrap.ListWrap;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSimulateWithdraw extends FragmentSimulateListData<TradeWithdrawData.WeitoItem> {
    private BaseSubscriber<ResBean<TradeWithdrawData>> listSubscriber;
    private BaseSubscriber<ResBean> cancelSubscriber;
    private BaseLvToRVConvertAdapter emptyAdapter;

    @Override
    protected void buildContentView(View parent, Bundle savedInstanceState) {
        super.buildContentView(parent, savedInstanceState);

        // The list background and the empty-state adapter are set up once, after the parent has
        // built mListWrap.
        mListWrap.setmListColorResource(R.color.white_bg);
        emptyAdapter = new BaseLvToRVConvertAdapter(new EmptyDataAdapter(mContext, "暂无可撤委托单~", ResUtils.getColorResource(R.color.at_bg_1)));
    }

    @Override
    protected void fillDataPart() {
        super.fillDataPart();
        // Runs after the parent has filled rvList; a null or zero-size list replaces that adapter
        // with emptyAdapter.
        if (mListData == null || mListData.getSize() == 0) {
            rvList.setAdapter(emptyAdapter);
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // Both the first display and every refreshExistedFragment call fetch the list again.
        loadWithdrawList();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        loadWithdrawList();
    }

    private void loadWithdrawList() {
        // An earlier list request is passed to disPose before the field is overwritten, so the
        // field always holds the latest request.
        if (listSubscriber != null) {
            listSubscriber.disPose();
        }
        listSubscriber = new BaseSubscriber<ResBean<TradeWithdrawData>>(this, false) {
            @Override
            public void onSuccess(ResBean<TradeWithdrawData> resBean) {
                if (!resBean.isSuccess()) {
                    showBlankToast(resBean.getMsg());
                } else {
                    TradeWithdrawData data = resBean.getData();
                    // A server failure only shows a toast; the current list stays as it is.
                    setData(data.list, new WithdrawItemEventHandler());
                }
            }
        };
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getWithdrawListData(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listSubscriber);
    }

    class WithdrawItemEventHandler implements ListWrap.Event<TradeWithdrawData.WeitoItem> {
        @Override
        public void onHeaderSort(View v, List<ListHeaderItem> headerList, int sortIndex, boolean isAsc) {

        }
        @Override
        public void onContentItemClick(View v, List<TradeWithdrawData.WeitoItem> list, int position) {
            // The dialog receives the clicked item itself, and its id is read later when the user
            // confirms.
            showTradeInfoDialog(list.get(position));
        }
    }

    protected void showTradeInfoDialog(final TradeWithdrawData.WeitoItem item) {
        DialogTradeInfo dialog = new DialogTradeInfo();
        dialog.setData("委托撤单确认", item.info_list, "确认撤单", R.color.transparent, R.color.color_main_red,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An item without an id sends no cancel request.
                        if (TextUtils.isEmpty(item.id)) {
                            return;
                        }
                        cancelWithdraw(item.id);
                    }
                }, "取消", null);
        dialog.show(getChildFragmentManager(), "weito_confirm");
    }

    private void cancelWithdraw(String weitoId) {
        // While a cancel is in flight, a second confirm only shows a toast and sends nothing.
        if (cancelSubscriber != null) {
            showBlankToast("正在撤单，请稍后再试");
            return;
        }

        Map<String, String> para = new HashMap<String, String>();
        para.put("id", weitoId);
        cancelSubscriber = new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                // Cleared in onEnd, so the next cancel is allowed once this one has finished.
                cancelSubscriber = null;
            }

            @Override
            public void onSuccess(ResBean resBean) {
                if (!resBean.isSuccess()) {
                    showBlankToast(resBean.getMsg());
                } else {
                    // Reloads from the server so the cancelled order drops out of the list.
                    loadWithdrawList();
                }
            }
        };
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getWithdrawData(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cancelSubscriber);
    }
}
