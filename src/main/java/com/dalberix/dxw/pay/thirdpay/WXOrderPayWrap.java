/*
 * Pays an existing order through WeChat. The base class fetches the payment data and calls
 * onPlatPay, and launchPay then takes one of two paths. It either loads the server's HTML into the
 * web view on the main thread, or copies the prepay fields into a WxPayBean and hands it to
 * PayManager. The base class checks the status when the user returns and the host activity
 * resumes.
 */
package com.dalberix.dxw.pay.thirdpay;

import android.os.Handler;
import android.os.Looper;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.pay.PayManager;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.WxPayBean;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.socks.library.KLog;

/**
 * 类似于订单支付处理
 *
 */
public class WXOrderPayWrap extends ThridOrderPayBase{

	public WXOrderPayWrap(BaseActivity context, QcgWebView webView, PayResultListener payListener) {
		super(context, webView, payListener);
	}

	private void launchPay(final PayOrderData.DataBean dataBean) {
		KLog.i("");
		if (dataBean == null) {
			return;
		}
		
		// H5 payments load the HTML on the main thread and never reach PayManager.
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
		// Each field is copied one to one from the server's pay data, with getPackageX feeding the
		// package value.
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

	@Override
	protected void onPlatPay(PayOrderData.DataBean orderData) {
		launchPay(orderData);
	}
}
