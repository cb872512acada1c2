/*
 * Runs a WeChat top-up or reward payment from a SubscribeInfo. startPay builds the request
 * parameters and getOrder posts them. On code 10000 the returned order data is stored and handed
 * to weiXinRecharge, which renders server HTML or launches the WeChat payment through PayManager.
 * Unlike the Alipay wrapper, nothing opens the result screen right after launching.
 * onActivityResume opens it once the caller reports a resume, using the stored order id and
 * mPayInfo's pay type, and request errors and other codes go to the listener.
 */
package com.dalberix.dxw.pay.thirdpay;

import android.os.Handler;
import android.os.Looper;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.pay.PayManager;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.WxPayBean;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.uc.payresult.view.PayResultActivity;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

/**
 * qcg 第三方做支付
 * 
 *
 */
public class WXPayWrap implements ThridPay {
	protected BaseActivity mContext;
	protected PayResultListener mPayListener;
	protected QcgWebView mWebView;

	protected SubscribeInfo mPayInfo;
	/**
	 * Set on a 10000 response and cleared on the next resume, so the result screen opens once per
	 * order.
	 */
	protected PayOrderData.DataBean mPayOrderData;

	public WXPayWrap(BaseActivity context, QcgWebView webView, PayResultListener payListener) {
		mContext = context;
		mWebView = webView;
		mPayListener = payListener;
	}

	protected void getOrder(Map<String, String> params, Subscriber<PayOrderData> subscriber) {
		HttpHelper.getInstance().getWinxinPayResult(params, subscriber);
	}

	@Override
	public void onActivityResume() {
		// Does nothing until an order is stored; the caller must forward its activity's resumes
		// here, because this class registers no lifecycle callback.
		KLog.i("");
		if (mPayOrderData == null) {
			return;
		}

		HashMap<String, String> bundle = new HashMap<String, String>(3);
		bundle.put("order_id", mPayOrderData.getOrder_id());
		bundle.put("pay_type", mPayInfo.pay_type + "");
		// Cleared before switching, so a second resume, for example returning from the result
		// screen, does not open it again.
		mPayOrderData = null;
		ActivitySwitchCenter.activitySwitchWithMap(PayResultActivity.class, bundle);
	}

	@Override
	public void startPay(SubscribeInfo payInfo, Map<String, String> extraParams) {
		mPayInfo = payInfo;
		Map<String, String> params = new HashMap<String, String>();
		payInfo.reward_id = payInfo.reward_id == null ? "" : payInfo.reward_id;
		params.put("amount", payInfo.amount + "");
		// Same parameter set as the Alipay wrapper, with wxpay in the gateway list; extras added
		// below override these keys.
		params.put("getway", "balancepay,wxpay");
		params.put("type", payInfo.type);
		params.put("reward_id", payInfo.reward_id);
		if (extraParams != null) {
			params.putAll(extraParams);
		}

		getOrder(params, new BaseSubscriber<PayOrderData>(mContext, false) {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(PayOrderData result) {
				KLog.i("");
				if (result == null) {
					return;
				}
				// 10000 is the only code that proceeds; any other code passes the server message
				// to the listener.
				if (result.getCode() == 10000) {
					mPayOrderData = result.getData();
					weiXinRecharge(mPayOrderData);
				} else {
					if (mPayListener != null) {
						mPayListener.payFailed(result.getMsg());
					}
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

	protected void weiXinRecharge(final PayOrderData.DataBean dataBean) {
		KLog.i("");
		if (dataBean == null) {
			return;
		}
		
		// H5 payments load the HTML on the main thread and never reach PayManager; mPayOrderData
		// stays set either way, so the next resume still opens the result screen.
		if (dataBean.isH5Pay()) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					if (mWebView != null) {
						mWebView.loadHtmlData(dataBean.h5_pay_html);
					}
				}
			});
			
			return;
		}
		
		PayOrderData.DataBean.PayDataBean payData = dataBean.getPay_data();
		WxPayBean wxPayBean = new WxPayBean();
		wxPayBean.setAppId(payData.getAppid());
		wxPayBean.setNoncestr(payData.getNoncestr());
		wxPayBean.setPartnerId(payData.getPartnerid());
		wxPayBean.setPrepayId(payData.getPrepayid());
		wxPayBean.setPackageValue(payData.getPackageX());
		wxPayBean.setTimestamp(payData.getTimestamp());
		wxPayBean.setSign(payData.getSign());
		
		PayManager.with(mContext)
		.wxPay(wxPayBean);
	}
}
