/*
 * Polls the live ad endpoint and feeds each successful result to both the tile column and the
 * shopping cart wrapper. start cancels any pending refresh and issues a request. A successful
 * response is applied, and when it carries a positive refresh_time the next request is scheduled
 * that many seconds later. The request parameters are copied once in the constructor and reused on
 * every poll.
 */
package com.dalberix.dxw.bigv.yunying.wrap;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.bigv.yunying.bean.VLiveAdData;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.Map;

public class LiveAdvertAndShopingCartWrap {
    private BaseActivity activity;
    private LiveAdertWrap adWrap;
    private Handler handler = new Handler();
    private Map<String, String> params = new HashMap<>();
    private BaseSubscriber<ResBean<VLiveAdData>> subscriber;
    private ShoppingCartWrap shoppingCartWrap;
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A hidden activity skips the request, and only applyData schedules the next run, so
            // polling then stays stopped until start or reset is called.
            if (!LiveAdvertAndShopingCartWrap.this.activity.isVisible()) {
                return;
            }
            LiveAdvertAndShopingCartWrap.this.requestData();
        }
    };

    public LiveAdvertAndShopingCartWrap(BaseActivity baseActivity, ViewGroup animContainer, LinearLayout adContainer, ViewGroup floatContainer, View rootView, Map<String, String> requestParams, View.OnClickListener onClickListener) {
        this.activity = baseActivity;
        if (requestParams != null) {
            this.params.putAll(requestParams);
        }
        this.adWrap = new LiveAdertWrap(baseActivity, adContainer);
        this.shoppingCartWrap = new ShoppingCartWrap(baseActivity, animContainer, floatContainer, rootView, onClickListener);
    }

    private void applyData(VLiveAdData vLiveAdData) {
        this.adWrap.fillData(vLiveAdData);
        this.shoppingCartWrap.fillData(vLiveAdData);
        // refresh_time is in seconds, so 30 becomes a 30000 ms delay. Removing before posting
        // keeps at most one refresh queued, and zero or a negative value posts nothing.
        if (vLiveAdData.refresh_time > 0) {
            this.handler.removeCallbacks(this.refreshRunnable);
            this.handler.postDelayed(this.refreshRunnable, vLiveAdData.refresh_time * 1000);
        }
    }

    private void requestData() {
        // Ends the previous subscriber before replacing it, so one subscriber is held at a time.
        if (this.subscriber != null) {
            this.subscriber.disPose();
        }
        this.subscriber = new BaseSubscriber<ResBean<VLiveAdData>>(this.activity, false) {
            @Override
            public void onSuccess(ResBean<VLiveAdData> resBean) {
                if (resBean.isSuccess()) {
                    LiveAdvertAndShopingCartWrap.this.applyData(resBean.getData());
                }
            }
        };
        LiveModel.getVLiveADData(this.params, this.subscriber);
    }

    public void reset() {
        this.adWrap.reset();
        this.shoppingCartWrap.reset();
        start();
    }

    public void start() {
        this.handler.removeCallbacks(this.refreshRunnable);
        requestData();
    }
}
