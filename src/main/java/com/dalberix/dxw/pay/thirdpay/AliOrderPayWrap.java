/*
 * Pays an existing order through Alipay. The base class fetches the payment data and calls
 * onPlatPay, and launchPay then takes one of two paths. It either loads the server's HTML into the
 * web view on the main thread, or runs the Alipay SDK's payV2 on a new thread. Checking whether
 * the payment went through is left to the base class when the host activity resumes.
 */
package com.dalberix.dxw.pay.thirdpay;

import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.socks.library.KLog;

/**
 * 类似于订单支付处理
 *
 */
public class AliOrderPayWrap extends ThridOrderPayBase{

	public AliOrderPayWrap(BaseActivity context, QcgWebView webView, PayResultListener payListener) {
		super(context, webView, payListener);
	}

	private void launchPay(final PayOrderData.DataBean dataBean) {
		KLog.i("");
		if (dataBean == null) {
			return;
		}
		
		// H5 payments never reach the SDK, and posting to the main looper keeps the web view call
		// on the UI thread whichever thread calls this.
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

		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(mContext);
				// The returned result is discarded; success is learned later from the server
				// status query in the base class.
				alipay.payV2(dataBean.order_info, true);
			}
		};

		// 在子线程中调起支付宝支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@Override
	protected void onPlatPay(PayOrderData.DataBean orderData) {
		launchPay(orderData);
	}
}
