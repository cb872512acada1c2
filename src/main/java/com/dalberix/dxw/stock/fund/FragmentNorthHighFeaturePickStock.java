/*
 * Loads the north-bound feature stock-picking conditions over HTTP and shows them as two
 * multi-select grids, one of stock conditions and one of seat conditions. The filter button joins
 * the selected item ids into a keywords string and opens the tese_list route with it. Every
 * successful response goes through bindData, which rebuilds both grid adapters, updates the
 * selected-count label, hands the subscription options to a lazily created SubscribePopWrap and
 * passes the tips to WindTestDialogWrap. Payment success, wind-test completion, login and logout
 * all lead back to initViewData, so the screen is re-requested and re-bound rather than patched.
 */
package com.dalberix.dxw.stock.fund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.h5.ContentQcgWebView;
import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.stock.fund.adapter.NorthStockPickConditionAdapter;
import com.dalberix.dxw.stock.fund.bean.NorthHighFeatruePickConditionItem;
import com.dalberix.dxw.stock.fund.bean.NorthHighFeatruePickData;
import com.dalberix.dxw.stock.fund.wrap.SubscribePopWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 北向资金-特色选股
 */
public class FragmentNorthHighFeaturePickStock extends BaseFragment {

    @BindView(R.id.tv_single_desc)
    TextView tvSingleDesc;
    @BindView(R.id.gv_single_conditions)
    GridView gvSingleConditions;
    @BindView(R.id.tv_seat_desc)
    TextView tvSeatDesc;
    @BindView(R.id.gv_seat_conditions)
    GridView gvSeatConditions;
    @BindView(R.id.wv_bottom)
    ContentQcgWebView wvBottom;
    @BindView(R.id.tv_filter_desc)
    TextView tvFilterDesc;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Latest bound response, null until the first successful request; the filter button reads it
     * at click time and refreshExistedFragment checks it before refilling the subscription popup.
     */
    private NorthHighFeatruePickData pickData;
    /**
     * Created on the first fillSubscribe and reused afterwards, so its callbacks are registered
     * only once.
     */
    private SubscribePopWrap subscribeWrap;
    protected WindTestDialogWrap mWindTestWrap;
    /**
     * Makes the bottom web view load tips_html only on the first bind; later reloads leave the
     * already-loaded page alone.
     */
    private boolean isFirstRender = true;

    private void bindData(NorthHighFeatruePickData data) {
        this.pickData = data;
        // One listener shared by both grids: it changes the tapped item through revertSelect,
        // tells the adapter through onSuccess, then recounts the selections across both lists of
        // the data captured here.
        NorthStockPickConditionAdapter.Event event = new NorthStockPickConditionAdapter.Event() {
            @Override
            public void onClick(NorthHighFeatruePickConditionItem item, OperateListener listener) {
                item.revertSelect();
                listener.onSuccess(null);
                refreshFilterDesc(data);
            }
        };
        NorthStockPickConditionAdapter adapter = new NorthStockPickConditionAdapter(getContext(), data.stock);
        adapter.setmEventListener(event);
        gvSingleConditions.setAdapter(adapter);
        NorthStockPickConditionAdapter adapterSeat = new NorthStockPickConditionAdapter(getContext(), data.seat);
        adapterSeat.setmEventListener(event);
        gvSeatConditions.setAdapter(adapterSeat);
        if(isFirstRender) {
            wvBottom.loadHtmlData(data.tips_html);
        }
        refreshFilterDesc(data);
        // The click listener is replaced on every bind, but it reads pickData when clicked, so it
        // always works on the most recently bound lists.
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = buildFilterKeywords();
                // With nothing selected in either grid the key is empty and the click does
                // nothing.
                if(TextUtils.isEmpty(key)) {
                    return;
                }
                Map<String, String> paraMap = new HashMap<>();
                paraMap.put("keywords", key);
                paraMap.put("type", "1");
                ActivitySwitchCenter.switchAllActivityByTag("/beixiang/tese_list", paraMap);
            }
        });
        fillSubscribe(data.subscribe);
        // mWindTestWrap must already exist at this point; it is created in buildContentView.
        mWindTestWrap.showTipDialog(data.tips);
        isFirstRender = false;
    }

    /**
     * Callbacks: a finished payment reloads the data, and choosing the wind test sets the flag
     * that lets windTestFinish and refreshExistedFragment reload later. Closing the popup calls
     * reqeustParentFragmentStockBack.
     */
    private void fillSubscribe(PayOptionsData subscribe) {
        if(subscribeWrap == null) {
            subscribeWrap = new SubscribePopWrap(getContext(), new SubscribePopWrap.Event() {
                @Override
                public void onPaySucess() {
                    initViewData();
                }

                @Override
                public void onToWindTest() {
                    mWindTestWrap.setmIsGotoWindTest(true);
                }

                @Override
                public void onUserClose() {
                    reqeustParentFragmentStockBack();
                }
            });
        }
        subscribeWrap.fillSubscribeData(subscribe);
    }

    /**
     * Example: stock ids 3 and 5 and seat id 9 are selected, giving "3,5" + "," + "9" = "3,5,9".
     * With no stock selected the result is just "9", because the separating comma is added only
     * when both parts are non-empty.
     */
    private String buildFilterKeywords() {
        StringBuilder builder = new StringBuilder(joinSelectedIds(pickData.stock));
        String seatNames = joinSelectedIds(pickData.seat);
        if(builder.length() > 0 && seatNames.length() > 0) {
            builder.append(",");
        }
        builder.append(seatNames);
        return builder.toString();
    }

    /**
     * Appends each selected id followed by a comma, then drops the trailing comma; an empty list
     * or a list with no selection yields "".
     */
    private String joinSelectedIds(List<NorthHighFeatruePickConditionItem> items) {
        StringBuilder ids = new StringBuilder("");
        for(NorthHighFeatruePickConditionItem item : items) {
            if(item.isSelect()) {
                ids.append(item.id).append(",");
            }
        }
        if(ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    /**
     * On a non-success result the message is shown as a toast, and the currently bound data and
     * views stay as they are.
     */
    private void requestPickData() {
        HttpHelper.getInstance().getNorthStockPickCondition(mPara, new BaseSubscriber<ResBean<NorthHighFeatruePickData>>(this, false) {
            @Override
            public void onSuccess(ResBean<NorthHighFeatruePickData> bean) {
                if(!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                    return;
                }
                bindData(bean.getData());
            }
        });
    }

    @Override
    public String getPVUrl() {
        return "/beixiang/tese";
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        // The arguments are merged into mPara here, and requestPickData sends mPara, so the
        // request carries the fragment's arguments.
        mergePara(getTransMapFromArgument(getArguments()));
        int stressColor = ResUtils.getColorResource(R.color.color_f2233b);
        // Highlights the "可多选" phrase in each static description with the stress colour at 0.8
        // scale.
        tvSingleDesc.setText(SpanUtils.keyColorSize(tvSingleDesc.getText().toString(), "可多选", stressColor, 0.8f));
        tvSeatDesc.setText(SpanUtils.keyColorSize(tvSeatDesc.getText().toString(), "可多选", stressColor, 0.8f));
        mWindTestWrap = new WindTestDialogWrap(getContext());
    }

    @Override
    protected void initViewData() {
        requestPickData();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_north_fund_high_feature_stock_pick;
    }

    @Override
    public int getHierarchys() {
        return 3;
    }

    private int countSelected(List<NorthHighFeatruePickConditionItem> items) {
        int count = 0;
        for(NorthHighFeatruePickConditionItem item : items) {
            if(item.isSelect()) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Example: two stock conditions and one seat condition selected gives "已选3项条件", with "3"
     * styled in the stress colour at 1.2 scale.
     */
    private void refreshFilterDesc(NorthHighFeatruePickData data) {
        int selectCount = countSelected(data.stock) + countSelected(data.seat);
        String desc = String.format("已选%d项条件", selectCount);
        int stressColor = ResUtils.getColorResource(R.color.color_f2233b);
        tvFilterDesc.setText(SpanUtils.keyColorSize(desc, String.valueOf(selectCount), stressColor, 1.2f));
    }

    @Subscribe
    public void windTestFinish(WindTestAndSignFinish event) {
        // Reloads only if the wind-test wrap reports a test in progress, or if the go-to-wind-test
        // flag was set from the subscription popup.
        if(mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()) {
            initViewData();
        }
    }

    @Subscribe
    public void onLoginOut(LogoutEvent event) {
        // The isAdded check stops login-state events from starting a request while the fragment is
        // detached.
        if(isAdded()) {
            initViewData();
        }
    }

    @Subscribe
    public void onLoginSucess(LoginSuccEvent event) {
        if(isAdded()) {
            initViewData();
        }
    }

    // 保证退出购买后，仍能更新数据
    @Override
    public void refreshExistedFragment(Map<String, String> bundleMap) {
        super.refreshExistedFragment(bundleMap);
        // Otherwise nothing is re-requested; the cached subscription options are handed back to
        // the popup wrap so that it is shown again.
        if(mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()) {
            // 去风测、做完风测也要刷新数据
            initViewData();
        } else {
            if(pickData != null) {
                // 关闭购买界面后引起的refreshExistedFragment，界面不再显示时，重新显示
                fillSubscribe(pickData.subscribe);
            }
        }
    }
}
