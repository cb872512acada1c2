/*
 * Requests the north-bound featured stock groups over HTTP and shows them in a ListView whose
 * footer is an HTML tips block. Each successful response goes through bindStockData, which
 * replaces the list adapter and wires each group's help action to a tips dialog. It also passes
 * the subscription options to a lazily created SubscribePopWrap and the tips to
 * WindTestDialogWrap. Payment, wind-test completion, login and logout all trigger a fresh
 * requestStockData.
 */
package com.dalberix.dxw.stock.fund;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.stock.fund.adapter.NorthFeatureGroupStockAdapter;
import com.dalberix.dxw.stock.fund.bean.NorthHighFeatureStoskData;
import com.dalberix.dxw.stock.fund.bean.NorthHighFeatureStoskGroupItem;
import com.dalberix.dxw.stock.fund.wrap.BottomHtmlWrap;
import com.dalberix.dxw.stock.fund.wrap.SubscribePopWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import java.util.Map;

/**
 * 北向资金-特色精选个股
 */
public class FragmentNorthHighFeatureStocks extends BaseFragment {

    @BindView(R.id.lv_content)
    ListView lvContent;
    private BottomHtmlWrap bottomHtmlWrap;
    private SubscribePopWrap subscribeWrap;
    /**
     * Null until the first successful response; refreshExistedFragment reuses its subscription
     * options without making a new request.
     */
    private NorthHighFeatureStoskData stockData;
    protected WindTestDialogWrap mWindTestWrap;
    /**
     * Lets the footer HTML be set only on the first bind; later reloads keep the footer content as
     * it was.
     */
    private boolean isFirstRender = true;

    private void bindStockData(NorthHighFeatureStoskData data) {
        this.stockData = data;
        NorthFeatureGroupStockAdapter adapter = new NorthFeatureGroupStockAdapter(getContext(), data.list);
        NorthFeatureGroupStockAdapter.Event event = new NorthFeatureGroupStockAdapter.Event() {
            @Override
            public void onHelp(NorthHighFeatureStoskGroupItem item) {
                // Shows the group's intro text in a dialog titled "温馨提示".
                DialogUtils.showTipsDialog(getContext(), "温馨提示", item.intro);
            }
        };
        adapter.setmEventListener(event);
        lvContent.setAdapter(adapter);
        if(isFirstRender) {
            bottomHtmlWrap.setData(data.tips_html);
        }
        fillSubscribe(data.subscribe);
        mWindTestWrap.showTipDialog(data.tips);
        isFirstRender = false;
    }

    /**
     * A finished payment calls requestStockData directly, and choosing the wind test sets the flag
     * checked later by windTestFinish and refreshExistedFragment. Closing calls
     * reqeustParentFragmentStockBack.
     */
    private void fillSubscribe(PayOptionsData subscribe) {
        if(subscribeWrap == null) {
            subscribeWrap = new SubscribePopWrap(getContext(), new SubscribePopWrap.Event() {
                @Override
                public void onPaySucess() {
                    requestStockData();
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

    private void requestStockData() {
        HttpHelper.getInstance().getNorthFeatureStockData(mPara, new BaseSubscriber<ResBean<NorthHighFeatureStoskData>>(this, false) {
            @Override
            public void onSuccess(ResBean<NorthHighFeatureStoskData> bean) {
                // On failure only a toast is shown, and the previously bound list stays in place.
                if(!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                    return;
                }
                bindStockData(bean.getData());
            }
        });
    }

    @Override
    public String getPVUrl() {
        return "/beixiang/jingxuan";
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        mergePara(getTransMapFromArgument(getArguments()));
        bottomHtmlWrap = new BottomHtmlWrap(getContext());
        // The footer is added once here, before bindStockData calls setAdapter. ListView below API
        // 19 rejects addFooterView after an adapter is set, and adding it on every bind would
        // stack duplicate footers.
        lvContent.addFooterView(bottomHtmlWrap.getItemView());
        mWindTestWrap = new WindTestDialogWrap(getContext());
    }

    @Override
    protected void initViewData() {
        requestStockData();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_north_fund_high_feature_stocks;
    }

    @Override
    public int getHierarchys() {
        return 3;
    }

    @Subscribe
    public void windTestFinish(WindTestAndSignFinish event) {
        // Reloads only when a wind test is in progress or was started from the subscription popup.
        if(mWindTestWrap.isProcessWindTest()  || mWindTestWrap.ismIsGotoWindTest()) {
            initViewData();
        }
    }

    @Subscribe
    public void onLoginOut(LogoutEvent event) {
        // The isAdded check keeps login-state events from starting a request while the fragment is
        // detached.
        if(isAdded()) {
            requestStockData();
        }
    }

    @Subscribe
    public void onLoginSucess(LoginSuccEvent event) {
        if(isAdded()) {
            requestStockData();
        }
    }

    // 保证退出购买后，仍能更新数据
    @Override
    public void refreshExistedFragment(Map<String, String> bundleMap) {
        super.refreshExistedFragment(bundleMap);
        // Otherwise nothing is re-requested; the cached subscription options are refilled so the
        // popup reappears.
        if(mWindTestWrap.isProcessWindTest() || mWindTestWrap.ismIsGotoWindTest()) {
            // 去风测、做完风测也要刷新数据
            initViewData();
        } else {
            if(stockData != null) {
                // 关闭购买界面后引起的refreshExistedFragment，界面不再显示时，重新显示
                fillSubscribe(stockData.subscribe);
            }
        }
    }
}
