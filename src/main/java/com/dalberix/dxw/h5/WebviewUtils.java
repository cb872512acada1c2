/*
 * Static helpers for the app's embedded WebViews: tearing a WebView down, building chart URLs and
 * request headers, copying stored OkHttp cookies into the WebView cookie jar, and deciding how a
 * navigation URL is handled. canFilterByTag is the routing entry point. It first asks
 * willJmp2NewPage, which reads the url's "param" JSON through getNativeParamsFromUrl. It then
 * falls through PDF, newpage, trade, dial, payment and non-http checks in a fixed order before
 * handing off to a page callback. isAppDomianUrl, isTrustedUrl and hostMatchesDomain share one
 * case-insensitive domain match that decides which cookies synCookies writes.
 */
package com.dalberix.dxw.h5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.device.DeviceInfo;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.eventdetail.EventDetailPay;
import com.dalberix.dxw.base.manage.AllActivityStack;
import com.dalberix.dxw.base.net.okhttp.MyCookieManager;
import com.dalberix.dxw.base.net.okhttp.MyPersistentCookieStore;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.h5.bean.H5Bean;
import com.dalberix.dxw.trade.util.TradeH5ParamUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.UserAgentUtils;
import com.dalberix.library.utils.LogUtils;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class WebviewUtils {
	public static void desotry(WebView webView) {
		if (webView == null) {
			return;
		}
		try {
			ViewParent parent = webView.getParent();
			// Teardown runs only while the view is still attached; a WebView with no parent is
			// returned untouched and is not destroyed.
			if (null != parent) {
				((ViewGroup) parent).removeView(webView);
				webView.stopLoading();
				webView.getSettings().setJavaScriptEnabled(false);
				webView.clearHistory();
				webView.clearView();
				webView.removeAllViews();
				webView.onPause();
				webView.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String perpareChartConfig(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"web_chart", Context.MODE_PRIVATE);
		// Returns an empty string when no chart config has been stored.
		return sharedPreferences.getString("chartConfig", "");
	}

	public static String getCodeKey() {
		return "symbol";
	}

	/**
	 * Each non-empty pair is appended as key=value& directly after url with no separator, so url
	 * is expected to end in "?" or "&". The key "code" is renamed to "symbol", and pair order
	 * follows HashMap iteration. For example, url "c?" with {code: "600000"} gives
	 * "c?symbol=600000&".
	 */
	public static String getChartViewUrl(String url, Map<String, String> map, String code) {
		Map<String, String> params = new HashMap<String, String>();
		if (null != map) {
			params.putAll(map);
		}

		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(url);
		if (params.size() > 0) {
			Iterator<Entry<String, String>> iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<String, String> param = iter.next();
				if (!TextUtils.isEmpty(param.getKey()) && !TextUtils.isEmpty(param.getValue())) {
					if(param.getKey().equals("code")){
						sBuffer.append(getCodeKey());
					}else{
						sBuffer.append(param.getKey());
					}
					sBuffer.append("=");
					sBuffer.append(param.getValue() );
					sBuffer.append("&");
				}
			}
		}
		// The check scans the whole string, url included, so "symbol" anywhere suppresses the
		// fallback. With an empty map, "c?" and code "X" give "c?symbol=X".
		if(!sBuffer.toString().contains(getCodeKey())){
			sBuffer.append(getCodeKey()+ "=" + code);
		}
		return sBuffer.toString();
	}

	/**
	 * Shared persistent OkHttp cookie store, fetched from the application instance when the class
	 * loads.
	 */
	private static final MyPersistentCookieStore cookieStore = MyPersistentCookieStore.getInstance(DxwApp.instance());

	/**
	 * 同步COOKIE
	 */
	public static void synCookies(String url) {
		try {
			if (TextUtils.isEmpty(url) || url.contains("analytics.app.example")) {
				return;
			}

			// 不是应用域名或信任的域名
			if (!isAppDomianUrl(url) && !isTrustedUrl(url)) {
				return;
			}
			CookieManager instance = CookieManager.getInstance();
			instance.setAcceptCookie(true);

			// Only scheme and host build the lookup url, so stored cookies are matched by host and
			// not by path.
			URI uri = new URI(url);
			HttpUrl httpUrl = new HttpUrl.Builder()
					.scheme(uri.getScheme())
					.host(uri.getHost())
					.build();

			List<Cookie> cookies = cookieStore.get(httpUrl);
			// App-domain pages get a copy of every stored cookie, rebuilt with only name, value
			// and the page host as domain, which drops path, expiry and flags. Trusted outside
			// hosts get just the single web_qtstr cookie.
			if(isAppDomianUrl(url)) {

				if (cookies != null && cookies.size() > 0) {
					for (Cookie cookie : cookies) {
						Cookie cook = new Cookie.Builder().name(cookie.name()).value(cookie.value()).domain(httpUrl.host()).build();
						instance.setCookie(url, cook.toString());
					}
				}

			} else {
				Cookie cook =new Cookie.Builder().name("web_qtstr").value(MyCookieManager.getQtStr()).domain(httpUrl.host()).build();
				instance.setCookie(url, cook.toString());
			}
			// Writes the cookie changes through to persistent storage.
			instance.flush();
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("synCookies failed!");
		}
	}

	public static Map<String, String> getMapHead(WebView webView) {
		Map<String, String> map = new HashMap<String, String>();
		// The one-argument URLEncoder.encode uses the platform default charset. backgroundcolor
		// and Referer are the only values left unencoded.
		map.put("UA", URLEncoder.encode(UserAgentUtils.getAgentParams()));
		map.put("backgroundcolor", DxwApp.instance().isNightMode() ? "black" : "white");
		map.put("Referer", webView.getUrl() == null ? "" : webView.getUrl());

		map.put("AppVersion", URLEncoder.encode(Config.app_version));
		map.put("AppName", URLEncoder.encode(StatisticsReport.getAppName()));
		map.put("DeviceId",
				URLEncoder.encode(DeviceInfo.getDeviceId(DxwApp.instance()))
		);
		map.put("av", URLEncoder.encode("8.9"));
		return map;
	}

	//判断是不是应用域名或服务器ip
	public static boolean isAppDomianUrl(String url) {
		if (TextUtils.isEmpty(url)) return false;

		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		if (hostMatchesDomain(host, "app.example")) {
			return true;
		}
		String serverIp = UrlConfig.getServerIp();
		if (TextUtils.isEmpty(serverIp) || TextUtils.isEmpty(host)) {
			return false;
		}
		return serverIp.equalsIgnoreCase(host)
				|| (uri.getPort() != -1 && serverIp.equalsIgnoreCase(host + ":" + uri.getPort()));
	}

	public static boolean isTrustedUrl(String url) {
		if (TextUtils.isEmpty(url)) return false;

		String host = Uri.parse(url).getHost();
		// A null trust list means no outside host is trusted.
		if (Config.cookie_trust_domains != null) {
			for (int i = 0; i < Config.cookie_trust_domains.size(); i++) {
				if (hostMatchesDomain(host, Config.cookie_trust_domains.get(i))) {
					return true;
				}
			}
		}
		return false;

	}

	/**
	 * Case-insensitive match on the domain itself or any subdomain, ignoring a leading dot.
	 * ".app.example" accepts "api.app.example" but not "otherapp.example", because a dot boundary
	 * is required.
	 */
	private static boolean hostMatchesDomain(String host, String domain) {
		if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) return false;
		String h = host.toLowerCase();
		String d = domain.toLowerCase();
		if (d.startsWith(".")) {
			d = d.substring(1);
		}
		if (TextUtils.isEmpty(d)) return false;
		return h.equals(d) || h.endsWith("." + d);
	}

	public static QcgWebView getPayWebView(){
		QcgWebView webView = new QcgWebView(
				AllActivityStack.getInstance().getmActivityRealTop());
		return webView;
	}

	private static void openExternalUri(Context context, String uri){
		try {
			Intent content_url = new Intent();
			content_url.setAction("android.intent.action.VIEW");  //打开系统默认浏览器
			// NEW_TASK lets the intent start from a non-Activity context.
			content_url.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
			Uri content_urls = Uri.parse(uri);
			content_url.setData(content_urls);
			context.startActivity(content_url);

		} catch (Exception e) {
			// 防止没有安装的情况
			e.printStackTrace();
		}
	}

	/* 加载状态为 interactive 或 loading，或 API 版本不低于 28 时返回 true，否则返回 false */
	public static Boolean canInject(String loadState, int apiSDkVersion) {
		// States are compared with their surrounding double quotes, so loadState must arrive in
		// quoted form such as "\"loading\""; an unquoted value never matches and falls to the
		// API-level check.
		if (!"\"interactive\"".equals(loadState) && !"\"loading\"".equals(loadState)) {
			if (apiSDkVersion >= 28) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}

	}

	/**
	 * Holds the last Alipay app-start link passed to the external handler.
	 */
	private static String alipayStartUrl = "";

	/**
	 * Returns true when the url was handled natively or externally. Checks run in order and the
	 * first match wins. Only a plain http(s) url that matches nothing goes to webPageInterface,
	 * and false comes back only when that callback is null.
	 */
	public static boolean canFilterByTag(final Context context, final QcgWebView webView, String url, QcgWebView.WebPageInterface webPageInterface) {

        // Backslashes are stripped before any check, so every branch sees the unescaped url.
        url = url.replace("\\", "");  //替换掉转义符
		if(willJmp2NewPage(webView, url)) {
			// willJmp2NewPage has already confirmed the bean is non-null and has a url.
			H5Bean bean = getNativeParamsFromUrl(url);
			if(!TextUtils.isEmpty(bean.url)) {
				if("/bankuai/shijian/pay_alert".equals(bean.url)) {
					// The pay event is keyed by this WebView's toString so listeners can tell
					// which view raised it.
					if(null != webView)
					    BusProvider.getInstance().post(new EventDetailPay(webView.toString(), bean.param));
				} else if("alertImage".equals(bean.type)){
					webView.handleAlertImage(bean.url);
				} else {
					// With a type, the switch is made by type; otherwise the url itself serves as
					// the tag.
					if(!TextUtils.isEmpty(bean.type)){
						ActivitySwitchCenter.switchByParam(bean.type, bean.url, bean.param);
					} else {
						ActivitySwitchCenter.switchAllActivityByTag(bean.url, bean.param);
					}
				}
			}
			return true;
		} else if (url.contains(".pdf") || url.contains(".PDF")) {
			Intent intent = new Intent(context, PdfViewActivity.class);
			intent.putExtra("intent_url_pdf", url);
			context.startActivity(intent);
			return true;
		}
		if (url.toLowerCase().contains("newpage")) {
			// The key and value are read from the lowercased url, so "NewPage=1" also matches, but
			// the original-case url is what gets opened.
			if (MapUtils.getMapParamsFromUrl(url) != null&&!TextUtils.isEmpty(MapUtils.getMapParamsFromUrl(url.toLowerCase()).get("newpage"))) {
				if(MapUtils.getMapParamsFromUrl(url.toLowerCase()).get("newpage").equals("1")){
					url = StatisticsReport.h5AddReportParam(url);
					Intent intent = new Intent(context, QcgWebViewActivity.class);
					intent.putExtra("SHOW_WEB_TITLE", true);
					intent.putExtra("intent_url", url);
					context.startActivity(intent);
					return true;
				}
			}
		}
		if(url.toLowerCase().contains("/xsd_webapp/")){
			// The trade page reloads in the same WebView with extra parameters, and true cancels
			// the original load.
			webView.loadUrl(TradeH5ParamUtils.addXsdTradeParams(context, url));
			return true;
		}
		if (url.startsWith("tel:")) {
			context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
			return true;
		}
		if(url.startsWith("weixin:")) {
			openExternalUri(context, url);
			return true;
		}
		if (url.startsWith("alipays://platformapi/startApp")) {
	        //打开支付宝
			alipayStartUrl = url;
			openExternalUri(context, url);
			return true;
		}
		if (url.startsWith("https://mclient.alipay.com/h5Continue.htm?")) {
			//支付宝 H5 支付
			openExternalUri(context, url);
			return true;
		}
		// The "http" prefix covers https too; any other scheme left at this point goes to the
		// system handler.
		if (!url.startsWith("http")) {
			openExternalUri(context, url);
			return true;
		}
		if (null != webPageInterface) {
            // The referrer comes from BaseActivity, or "-" for any other context.
            String refer = context instanceof BaseActivity?((BaseActivity) context).getReferUrl():"-";
			return webPageInterface.process(webView, url, refer);
		}
		return false;
	}

	public static String replaceURl(String originUrl) {
		try {
			// Rewriting happens only when server-IP mode is on; otherwise the url is returned
			// unchanged.
			if(!UrlConfig.isUserServerIp()) {
				return originUrl;
			}

			String host = Uri.parse(originUrl).getHost();
			if (!TextUtils.isEmpty(host)) {
				if (-1 != host.indexOf("app.example")) {
					originUrl  = originUrl.replaceFirst(host, UrlConfig.getServerIp());
				}  else return originUrl;
			} else {
				return originUrl;
			}
			if(originUrl.startsWith("https")){
				originUrl = originUrl.replaceFirst("https", "http");
			}
			return originUrl.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return originUrl;

	}

	public static boolean willJmp2NewPage(WebView webView, String url) {
		String startUrl = QcgWebViewActivity.getRelativeUrl(url);
		// Both conditions must hold: the relative url contains the native-page path, and its param
		// JSON carries a non-empty url.
		if(!TextUtils.isEmpty(startUrl) && startUrl.contains("/app/native/page")) {
			H5Bean bean = getNativeParamsFromUrl(url);
			if(bean != null && !TextUtils.isEmpty(bean.url)) {
				return true;
			}
		}
		return false;
	}

	public static H5Bean getNativeParamsFromUrl(String url) {
		Map<String, String> mapParams = MapUtils.getMapParamsFromUrl(url);
		// An absent "param" gives an empty string, which Gson parses to null, so callers get null
		// and not an empty bean.
		String jsonParams = mapParams.get("param") != null ? mapParams.get("param" ): "";
		String decode = null;
		try {
			// If decoding fails, decode stays null and fromJson also returns null.
			decode = URLDecoder.decode(jsonParams, "UTF-8");
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		Gson gson = new Gson();
		H5Bean bean = null;
		try {
			bean = gson.fromJson(decode,  H5Bean.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		try {
			if(bean != null) {
				// bean.url is decoded a second time, so a nested url arrives percent-encoded twice
				// inside the query.
				bean.url = URLDecoder.decode(bean.url, "UTF-8");
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return bean;

	}
}
