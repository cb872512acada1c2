/*
 * Opens an in-app web address through a route of type "html" and plays the page's side of the JS
 * bridge, then checks what native code answers or opens. setUp starts the stub API server, calls
 * AppHost.agreedBefore, launches MainActivity and reads the configured base URL, so every page
 * address is built on it. openPage and pageCalls form the shared path: the route starts
 * QcgWebViewActivity, and pageCalls drives that page's WebViewClient with bridge navigations. It
 * returns the shadow so a test can read the JavaScript that native code evaluated back. The PDF
 * tests go through switchToWeb instead and follow the viewer's download and its loading dialog.
 */
package com.dalberix.dxw.h5;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.article.ArticleDetailActivity;
import com.dalberix.dxw.uc.bindmobile.BindMobileActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.file.FileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 网页（type html）：在应用的网页里打开地址；页面通过 JS 桥调用原生（回答页面、打开原生页）；.pdf 链接交给 PDF 阅读页，
 * 它把文件下载到缓存目录再显示。
 * 页面一侧由测试扮演：它像 WebViewJavascriptBridge.js 一样导航到 jbridge:// 地址并交回消息队列。
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private ApiServer server;
    /**
     * Read in setUp after MainActivity is up; every page and PDF address in the tests is this base
     * plus a path.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        base = com.dalberix.dxw.base.net.okhttp.UrlConfig.Base.getBaseUrl();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The next started activity is cast to QcgWebViewActivity, so a route that resolves to any
     * other screen makes this throw; the 200 ms idle lets the page start loading before its
     * WebView is handed back.
     */
    private QcgWebView openPage(String url) {
        ActivitySwitchCenter.switchByParam("html", url, null);
        QcgWebViewActivity page = (QcgWebViewActivity) AppHost.launchNextStarted();
        AppHost.idle(200);
        return page.mWebView;
    }

    /** 页面调用原生的 handler：jbridge:// 导航，原生取队列，页面交回消息 */
    private ShadowWebView pageCalls(QcgWebView web, String handler, String data) throws Exception {
        // The client is the one the activity installed on its WebView, so the bridge navigations
        // below run through the app's own URL handling.
        ShadowWebView shadow = Shadows.shadowOf(web);
        WebViewClient client = shadow.getWebViewClient();
        client.onPageFinished(web, web.getUrl());
        // The queue-message navigation comes first; the page's reply to the fetch then arrives as
        // the _fetchQueue return address.
        client.shouldOverrideUrlLoading(web, "jbridge://__QUEUE_MESSAGE__/");
        // One message with callbackId cb_1, which the tests look for in native's answer;
        // JSONObject.quote embeds data as a JSON string, so "{}" goes in as "\"{}\"".
        String queue = "[{\"handlerName\":\"" + handler + "\",\"data\":" + org.json.JSONObject.quote(data)
                + ",\"callbackId\":\"cb_1\"}]";
        // The queue travels inside the URL path, so it is URL-encoded as UTF-8.
        client.shouldOverrideUrlLoading(web, "jbridge://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
        // Gives the handler time to run and evaluate its response in the WebView.
        AppHost.idle(100);
        return shadow;
    }

    @Test
    public void aWebLinkOpensInTheAppsWebPage() {
        QcgWebView web = openPage(base + "h5/notice.html");
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().startsWith(base + "h5/notice.html"));
    }

    @Test
    public void theBridgeAnswersGetUserInfoWithTheCookie() throws Exception {
        QcgWebView web = openPage(base + "h5/notice.html");
        String answer = pageCalls(web, "getUserInfo", "").getLastEvaluatedJavascript();
        // The answer is JavaScript carrying the JSON as an escaped string, so responseId and its
        // value appear with backslash-escaped quotes.
        assertTrue(answer, answer.contains("\\\"responseId\\\":\\\"cb_1\\\"") && answer.contains("Cookie"));
    }

    @Test
    public void theBridgeJumpToPageOpensTheNativeScreen() throws Exception {
        QcgWebView web = openPage(base + "h5/notice.html");
        // A native target: its url routes to the article detail screen, and its param must reach
        // the started intent's extras, which is why id "9" is checked there.
        pageCalls(web, "jumpToPage", "{\"type\":\"native\",\"url\":\"/native_news/detail\",\"param\":{\"id\":\"9\"}}");
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", MapUtils.getMapFromBundle(next.getExtras()).get("id"));
    }

    /** 页面请求绑定手机（bindMobile），绑定页没绑就关了，之后网页也关了：别处再绑定成功时不再回答这个已关的网页 */
    @Test
    public void bindMobileStopsListeningWhenItsPageCloses() throws Exception {
        // Built with Robolectric.buildActivity instead of openPage so the test keeps the
        // controller and can destroy the page later.
        ActivitySwitchCenter.switchByParam("html", base + "h5/notice.html", null);
        ActivityController<QcgWebViewActivity> page = Robolectric.buildActivity(QcgWebViewActivity.class,
                Shadows.shadowOf(AppHost.app()).getNextStartedActivity()).setup();
        AppHost.idle(200);
        ShadowWebView web = pageCalls(page.get().mWebView, "bindMobile", "{}");
        Intent bind = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen is created and destroyed without binding, so no success comes from it.
        Robolectric.buildActivity(BindMobileActivity.class, bind).setup().destroy();
        page.destroy();

        // Posted only after both screens are gone; the evaluated JavaScript must not carry cb_1,
        // meaning no answer went to the closed page.
        BusProvider.getInstance().post(new BindMobileSuccessEvent());
        AppHost.idle(100);
        // String.valueOf turns a null "nothing evaluated" into the text "null", which passes the
        // check.
        String answer = String.valueOf(web.getLastEvaluatedJavascript());
        assertFalse(answer, answer.contains("cb_1"));
    }

    @Test
    public void aPdfLinkIsDownloadedIntoThePdfViewer() {
        // The stub serves eight bytes, the length the saved file must reach.
        server.answer("docs/report.pdf", "%PDF-1.4");
        ActivitySwitchCenter.switchToWeb(null, base + "docs/report.pdf");
        Activity viewer = AppHost.launchNextStarted();
        assertTrue(viewer instanceof PdfViewActivity);
        // The file is looked for as 0.pdf in the parent of the cache directory named
        // "pdffiles-lhb".
        File saved = new File(FileManager.getCacheDir(viewer, "pdffiles-lhb").getParentFile(), "0.pdf");
        // Waiting on the exact length (8) rather than existence makes sure the whole body has been
        // written.
        assertTrue(AppHost.waitUntil(() -> saved.length() == "%PDF-1.4".length(), 5000));
        assertTrue(server.requestTo("docs/report.pdf") != null);
    }

    /** 服务器没有这个 PDF（404）：下载结束后加载框关闭 */
    @Test
    public void aPdfTheServerLacksClosesTheLoadingDialog() {
        // No reply is registered for this path; the test takes the stub's answer as a 404.
        ActivitySwitchCenter.switchToWeb(null, base + "docs/missing.pdf");
        assertTrue(AppHost.launchNextStarted() instanceof PdfViewActivity);
        // Passes only when the request has arrived and the latest dialog exists and is no longer
        // showing.
        assertTrue(AppHost.waitUntil(() -> server.requestTo("docs/missing.pdf") != null
                && AppHost.latestDialog() != null && !AppHost.latestDialog().isShowing(), 5000));
    }
}
