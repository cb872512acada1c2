/*
 * Drives a payment dialog flow from subscription option data and reports its outcome through
 * Event. Each fillSubscribeData call either tears down the current flow (null data), leaves a
 * showing recommend dialog alone, or replaces any earlier pay wrap with a new one and starts it.
 * The shared payWrap field is the only state linking successive calls.
 */
package com.dalberix.dxw.stock.fund.wrap;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;

public class SubscribePopWrap {
    private BaseActivity activity;
    private Event event;
    private TouguPayWrap payWrap;

    public SubscribePopWrap(BaseActivity activity, Event event) {
        this.activity = activity;
        this.event = event;
    }

    public void fillSubscribeData(PayOptionsData subscribe) {
        // Null data means the flow should end. The dismiss listener is cleared first, so this
        // dismissal is not sent to event.onUserClose through the listener installed below.
        if (subscribe == null) {
            if (payWrap != null) {
                payWrap.setmRecommendDialogEvent(null);
                payWrap.dismissRecomendDialog();
            }
            return;
        }

        // While the recommend dialog is up, new data is ignored rather than rebuilding the flow
        // under the user.
        if (payWrap != null && payWrap.isRecommendShowing()) {
            return;
        }

        // Any earlier pay dialog is closed before payWrap is replaced, so two flows are not left
        // open at once.
        if (payWrap != null) {
            payWrap.dissmissDialog();
        }

        payWrap = new TouguPayWrap(activity, subscribe,  new TouguPayWrap.Event() {
            @Override
            public void onSuccess() {
                if (event != null) {
                    event.onPaySucess();
                }
            }

            @Override
            public void onContinueWindTestAndSign() {
                if (event != null) {
                    event.onToWindTest();
                }
            }
        });

        payWrap.setmIsRecommendAutoDissmiss(false);

        // Closing the recommend dialog is reported to the caller as a user close.
        payWrap.setmRecommendDialogEvent(new TouguPayWrap.RecommendDialogEvent() {
            @Override
            public void onDissmiss() {
                if (event != null) {
                    event.onUserClose();
                }
            }
        });
        payWrap.startPay();
    }

    public interface Event {
        void onToWindTest();
        void onPaySucess();
        void onUserClose();
    }
}
