/*
 * Shows one tab's orders in a RecyclerView and handles the actions on each order. The base class
 * delivers fetched data to onGetResetRefreshData. On the first load that method builds the
 * OrderAdapter and wires its pay, cancel and subscribe-again events to this fragment's helpers; on
 * later loads it refreshes the adapter. A Handler reposts countDownRunnable every second to tick
 * the countdowns held in mData and the adapter. That chain is restarted on each refresh and
 * stopped in onDestroy. A successful pay, cancel or TouguUtil subscription calls resetRefreshData
 * to reload the list.
 */
package com.dalberix.dxw.pay.order;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.pay.order.adapter.OrderAdapter;
import com.dalberix.dxw.pay.order.bean.OrderItem;
import com.dalberix.dxw.pay.order.bean.OrderListData;
import com.dalberix.dxw.pay.thirdpay.AliOrderPayWrap;
import com.dalberix.dxw.pay.thirdpay.WXOrderPayWrap;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.uc.payresult.bean.PayResultData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentOrderList extends BasePaperChildFragment<OrderListData> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each item gets a 6dp bottom gap, converted to pixels for the screen density; the map
        // holds a single entry, hence the initial capacity of 1.
        HashMap<String, Integer> decoMap = new HashMap<>(1);
        decoMap.put("bottom_decoration", ScreenUtils.dip2px(getContext(), 6.0F));
        rvList.addItemDecoration(new RecyclerViewSpacesItemDecoration(decoMap));
        // The web view is created once here and shared by every payOrder call, so it has to exist
        // before the adapter can fire onPay.
        webView = new QcgWebView(getContext());
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void onGetLoadMoreData(OrderListData mData) {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected int getDataListSize(OrderListData mData) {
        if(mData == null || mData.list == null)
            return 0;
        return mData.list.size();
    }

    @Override
    protected void onGetResetRefreshData(OrderListData mData) {
        // Cancels the running countdown chain before it is reposted below; without this, every
        // refresh would add another chain and the countdowns would tick more than once per second.
        handler.removeCallbacks(countDownRunnable);
        this.mData = mData;
        // The adapter and its event listener are built only on the first load; later loads just
        // hand the new list to refreshData.
        if(orderAdapter == null) {
            orderAdapter = new OrderAdapter(getContext(), this.mData.list);
            orderAdapter.setmEventListener(new OrderAdapter.Event() {

                @Override
                public void onPay(int position, OrderItem item, OperateListener listener) {
                    // When the order carries a sign_param, the user is routed by that param
                    // instead of paying, and no pay request is made.
                    if(item.sign_param != null) {
                        ActivitySwitchCenter.switchByParam(item.sign_param);
                        return;
                    }
                    OperateListener<PayResultData> payListener = new OperateListener<PayResultData>() {
                        @Override
                        public void onSuccess(PayResultData data) {
                            // After a successful payment, a non-empty URL in the result is opened
                            // as a web page; the list is reloaded either way so the order's new
                            // state shows.
                            if(data != null && data.data != null && !TextUtils.isEmpty(data.data.url)) {
                                ActivitySwitchCenter.switchToWeb(mContext, data.data.url);
                            }
                            resetRefreshData();
                        }

                        @Override
                        public void onError(String message) {
                            showBlankToast(message);
                        }
                    };
                    payOrder(item, payListener);
                }

                @Override
                public void onCancle(int position, OrderItem item, OperateListener listener) {
                    confirmCancelOrder(item, listener);
                }

                @Override
                public void onSubscribeAgain(int position, OrderItem item, OperateListener listener) {
                    // A pay_param takes precedence: it routes the user directly and the
                    // subscription info is not consulted.
                    if(item.pay_param != null) {
                        ActivitySwitchCenter.switchByParam(item.pay_param);
                        return;
                    }
                    paySubscribe(item.subscribe);
                }
            });
            rvList.setAdapter(orderAdapter);
        } else {
            orderAdapter.refreshData(this.mData.list);
        }
        handler.postDelayed(countDownRunnable, 1000);
    }

    // ticks the order countdowns once a second
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            if(mData != null) {
                mData.countDown();
                orderAdapter.countDown();
            }
            // Reposts itself unconditionally, so ticking continues even while mData is null, until
            // removeCallbacks runs in the next refresh or in onDestroy.
            handler.postDelayed(this, 1000);
        }
    };


    @Override
    protected String getTabKey() {
        return "tab";
    }

    @Override
    public void refreshExistedFragment(Map<String, String> paraMap) {
        super.refreshExistedFragment(paraMap);
        // Only a fragment that has never received data reloads here. The incoming params are
        // merged into mPara first so the reload request carries them; a fragment already showing
        // data keeps it.
        if(mData == null) {
            if(paraMap != null)
                this.mPara.putAll(paraMap);
            this.resetRefreshData();
        }
    }

    private OrderAdapter orderAdapter;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * the countdown runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown chain so the runnable no longer holds the fragment or touches its
        // adapter after destruction.
        handler.removeCallbacks(countDownRunnable);
    }

    /**
     * Subscribes again: the tougu channel goes through TouguUtil, others open the pay option dialog.
     * @param subscribeInfo
     */
    private void paySubscribe(SubscribeInfo subscribeInfo) {
        if(subscribeInfo.isChannelTougu()) {
            // On this path the order list is reloaded once the purchase succeeds.
            TouguUtil.startPay(getContext(), subscribeInfo.id, new TouguPayWrap.Event() {
                @Override
                public void onSuccess() {
                    resetRefreshData();
                }

                @Override
                public void onContinueWindTestAndSign() {

                }
            });
        } else {
            PayWrap.PayEvent payEvent = new PayWrap.PayEvent() {

                @Override
                public void paySuccess(PaySuccessTips paySuccessTips) {
                    rechargeSuccess();
                }

                @Override
                public void rechargeSuccess() {

                }
            };
            getContext().showPayOptionDialog(subscribeInfo.id, subscribeInfo.param, payEvent);
        }
    }

    private void confirmCancelOrder(OrderItem item, OperateListener listener) {
        // Used by both branches below: success reloads the list, and an error message is shown as
        // a toast.
        OperateListener callback = new OperateListener() {
            @Override
            public void onSuccess(Object obj) {
                resetRefreshData();
            }

            @Override
            public void onError(String message) {
                showBlankToast(message);
            }
        };
        // Orders without tips are cancelled at once. Otherwise a confirmation dialog shows the
        // tips, and only its confirm button triggers the cancel.
        if(TextUtils.isEmpty(item.order_tips)) {
            cancelOrder(item, callback);
            return;
        }
        DialogUtils.showCommonDialog(getContext(), "取消订单", item.order_tips, "确定取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(item, callback);
            }
        }, "暂不取消", null, true);
    }

    private void cancelOrder(OrderItem item, OperateListener listener) {
        // Without an order id no request is sent and the callback is never invoked, so nothing is
        // refreshed or shown.
        if(TextUtils.isEmpty(item.order_id))
            return;
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("order_id", item.order_id);
        HttpHelper.getInstance().postOrderCancel(paraMap, new BaseSubscriber<ResBean>(FragmentOrderList.this, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                // A response whose isSuccess is false is reported through onError with the
                // server's message instead of being treated as done.
                if(!resBean.isSuccess()) {
                    listener.onError(resBean.getMsg());
                    return;
                }
                listener.onSuccess(null);
            }
        });
    }


    private void payOrder(OrderItem orderItem, OperateListener<PayResultData> listener) {
        // Runs the base PayResultListener handling first, then forwards the outcome to the
        // caller's listener. isWxOrder then selects WXOrderPayWrap or AliOrderPayWrap; either one
        // is driven through the shared web view and started with the order id.
        PayResultListener payResultListener = new PayResultListener<PayResultData>(){
            @Override
            public void paySuccess(PayResultData data) {
                super.paySuccess(data);
                listener.onSuccess(data);
            }

            @Override
            public void payFailed(String errorMessage) {
                super.payFailed(errorMessage);
                listener.onError(errorMessage);
            }
        };
        (orderItem.isWxOrder() ? new WXOrderPayWrap(mContext, webView, payResultListener) :
                new AliOrderPayWrap(mContext, webView, payResultListener))
                .startPay(orderItem.order_id, null);
    }

    private QcgWebView webView;
}
