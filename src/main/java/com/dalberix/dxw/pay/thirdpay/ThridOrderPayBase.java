/*
 * Base flow for paying an existing order by id. startPay sends the id plus extras through
 * getOrder, and on code 10000 it stores the returned order data and hands it to the subclass's
 * onPlatPay. The constructor hooks the host activity's resume, so each return to the app calls
 * onActivityResume, which queries the server for the order status while order data is held. A
 * status of "1" clears that data and reports success, so an order is reported once. mPayOrderData
 * is the state that links startPay, the resume hook and the query.
 */
package com.dalberix.dxw.pay.thirdpay;

import android.app.Activity;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.uc.payresult.bean.PayResultData;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 类似于订单支付处理
 *
 */
public abstract class ThridOrderPayBase {

	protected BaseActivity mContext;
	protected PayResultListener mPayListener;
	protected QcgWebView mWebView;

	/**
	 * Non-null from a successful order response until a paid status comes back; while set, each
	 * resume triggers a status query.
	 */
	protected PayOrderData.DataBean mPayOrderData;

	/**
	 * Registers an app-wide lifecycle callback so resumes reach onActivityResume; the callback
	 * unregisters itself when the activity passed in is destroyed.
	 */
	public ThridOrderPayBase(BaseActivity context, QcgWebView webView, PayResultListener payListener) {
		mContext = context;
		mPayListener = payListener;
		mWebView = webView;
		context.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {
			@Override
			public void onActivityDestroyed(Activity activity) {
				super.onActivityDestroyed(activity);
				if (context == activity) {
					context.getApplication().unregisterActivityLifecycleCallbacks(this);
				}
			}

			@Override
			public void onActivityResumed(Activity activity) {
				super.onActivityResumed(activity);
				if (context == activity) {
					onActivityResume();
				}
			}
		});
	}

	private void handlePayResult(PayResultData result) {
		if ("1".equals(result.data.status)) {
			// A paid order is reported once; later resumes of the host don't query it again.
			mPayOrderData = null;
			if (mPayListener != null) {
				mPayListener.paySuccess(result);
			}

		} else if ("0".equals(result.data.status)) {
			//支付失败
		}
	}

	private void queryPayResult() {
		HashMap<String, String> postParam = new HashMap<>(3);
		// Read without a check; the only caller, onActivityResume, has already tested it for null.
		postParam.put("order_id", mPayOrderData.getOrder_id());

		HttpHelper.getInstance().getPayResultDataNew(postParam, new BaseSubscriber<PayResultData>(mContext, false) {

			@Override
			public void onSuccess(PayResultData data) {
				// Responses the server marks unsuccessful are ignored and the data is kept, so the
				// next resume queries again.
				if (!data.isSuccess()) {
					return;
				}

				handlePayResult(data);
			}
		});
	}

	protected abstract void onPlatPay(PayOrderData.DataBean orderData);

	/**
	 * Subclasses may override this to use another endpoint; the default posts through createOrder.
	 */
	protected void getOrder(Map<String, String> params, Subscriber<PayOrderData> subscriber) {
		HttpHelper.getInstance().createOrder(params, subscriber);
	}

	/**
	 * 第三方支付返回到app时调用
	 */
	protected void onActivityResume() {
		if (mPayOrderData == null) {
			return;
		}

		queryPayResult();
	}

	public void startPay(String orderId, Map<String, String> extraParams) {
		Map<String, String> params = new HashMap<String, String>();
		// Extras are added after order_id and can replace it.
		params.put("order_id", orderId);
		if (extraParams != null) {
			params.putAll(extraParams);
		}

		getOrder(params, new BaseSubscriber<PayOrderData>(mContext, false) {

			@Override
			public void onSuccess(PayOrderData result) {
				KLog.i("");
				if (result == null) {
					return;
				}
				// Any other code is dropped silently, unlike the top-up wrappers, which pass
				// getMsg() to the listener.
				if (result.getCode() == 10000) {
					// Stored before onPlatPay so the resume after the payment app finds it and
					// queries the status.
					mPayOrderData = result.getData();
					onPlatPay(mPayOrderData);
				}
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				if (mPayListener != null) {
					mPayListener.payFailed("支付失败");
				}
			}
		});
	}
}
