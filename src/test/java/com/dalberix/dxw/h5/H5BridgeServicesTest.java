/*
 * Plays the web page's side of the JS bridge to reach two native handlers. pageCalls opens the
 * app's vip page in QcgWebViewActivity and fires onPageFinished itself. It then feeds the
 * WebViewClient the two jbridge URLs a page script would navigate to: the queue-message signal,
 * and the fetched queue carrying one message for the named handler. Each test registers its server
 * reply first and then checks the dialog the handler brings up.
 */
package com.dalberix.dxw.h5;

import android.app.Dialog;
import android.webkit.WebViewClient;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.pay.dialog.ProductListSelectDialog;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 网页经 JS 桥调用的支付与客服：popPayBox 按页面给的商品类型请求支付选项并弹出选择框；contactUs 取
 * /user/center/contactUs 的联系方式弹框。页面一侧由测试扮演（jbridge:// 导航交回消息队列）。
 */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeServicesTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        ActivityStackManager.getInstance().clearActivities();
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** 打开应用的网页，让页面调用原生的 handler */
    private void pageCalls(String handler, String data) throws Exception {
        // The page is opened through the html param switch on the configured base URL, and the
        // recorded start is launched next.
        ActivitySwitchCenter.switchByParam("html", com.dalberix.dxw.base.net.okhttp.UrlConfig.Base.getBaseUrl() + "h5/vip.html", null);
        QcgWebView web = ((QcgWebViewActivity) AppHost.launchNextStarted()).mWebView;
        AppHost.idle(200);
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        // Robolectric's WebView does not run page scripts, so the finished callback is fired by
        // hand before any bridge traffic.
        client.onPageFinished(web, web.getUrl());
        // Mirrors the page signalling that messages are waiting, before it hands over the queue.
        client.shouldOverrideUrlLoading(web, "jbridge://__QUEUE_MESSAGE__/");
        // The queue is a JSON array with one message. Its data is embedded as a quoted JSON string
        // rather than an object, and cb_1 is the callback id attached to the message.
        String queue = "[{\"handlerName\":\"" + handler + "\",\"data\":" + org.json.JSONObject.quote(data) + ",\"callbackId\":\"cb_1\"}]";
        // The queue travels URL-encoded in the path of the _fetchQueue return URL.
        client.shouldOverrideUrlLoading(web, "jbridge://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
        AppHost.idle(100);
    }

    @Test
    public void popPayBoxAsksForThePayOptionsOfTheProduct() throws Exception {
        server.answer("app/pay/detail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"决策VIP\",\"list\":[{\"current\":1,\"text\":\"一个月\","
                + "\"pay_info\":{\"id\":\"5\",\"type\":\"vip_5\",\"amount\":1000},\"wxpay_support\":{\"is_select\":1},\"alipay_support\":{}}]}}");
        pageCalls("popPayBox", "{\"type\":\"vip_5\"}");
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() instanceof ProductListSelectDialog, 5000));
        // The type in the page's data, vip_5, must arrive as the type query of the pay-detail
        // request.
        assertEquals("vip_5", server.requestTo("app/pay/detail").getRequestUrl().queryParameter("type"));
        assertTrue(AppHost.texts(AppHost.latestDialog().getWindow().getDecorView()).contains("决策VIP"));
    }

    @Test
    public void contactUsShowsTheServersContact() throws Exception {
        server.answer("user/center/contactUs", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"联系客服\",\"desc\":\"客服电话 400-000-0000\"}}");
        pageCalls("contactUs", "{}");
        // Checking the text as well as the dialog ensures the dialog found is the one filled from
        // the contact reply, not just any dialog.
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null
                && AppHost.texts(AppHost.latestDialog().getWindow().getDecorView()).contains("客服电话 400-000-0000"), 5000));
        Dialog contact = AppHost.latestDialog();
        // The title comes from the same contactUs reply as the description.
        assertTrue(AppHost.texts(contact.getWindow().getDecorView()).contains("联系客服"));
    }
}
