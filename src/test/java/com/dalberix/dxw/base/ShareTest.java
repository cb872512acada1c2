/*
 * Tests sharing from a news article. setUp starts MainActivity and answers the article detail and
 * news/shareCallback. shareArticleToWeChat opens the article through ActivitySwitchCenter, waits
 * for its title, opens the share sheet and picks WeChat, which must close the sheet. weChatAnswers
 * hands a SendMessageToWX response with a chosen errCode straight to WXEntryActivity.onResp, so
 * whether news/shareCallback is requested depends only on that code. A last test checks that the
 * screenshot button on the /ydtp/dcyd page opens a share sheet.
 */
package com.dalberix.dxw.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dalberix.dxw.R;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 分享（BaseShareActivity）：文章页点分享，分享面板里选微信；微信回复成功后，当前页把分享结果报给 news/shareCallback，
 * 取消则不报。
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Each test starts with MainActivity running before any article route is used.
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        // The title in this answer is the text shareArticleToWeChat waits for.
        server.answer("news/getNewsDetail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"北向资金净流入百亿\",\"body\":[\"正文\"],"
                + "\"share_info\":{\"title\":\"北向资金\",\"content\":\"净流入\",\"url\":\"http://m.example/a/9\"}}}");
        server.answer("news/shareCallback", "{\"code\":10000,\"msg\":\"\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** 打开文章，点分享，在分享面板上点微信好友 */
    private void shareArticleToWeChat() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "9");
        // Routing by tag only queues a start, so launchNextStarted builds the activity the router
        // asked for.
        ActivitySwitchCenter.switchAllActivityByTag("/native_news/detail", params);
        Activity article = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(article.getWindow().getDecorView()).contains("北向资金净流入百亿"), 5000));
        AppHost.click(article.findViewById(R.id.iv_share));
        Dialog sheet = AppHost.latestDialog();
        assertTrue(sheet.isShowing());
        AppHost.click(sheet.findViewById(R.id.img_wx_share));
        // Picking WeChat must close the sheet before any response comes back.
        assertFalse(sheet.isShowing());
    }

    /** 微信把结果交回应用（WXEntryActivity） */
    private void weChatAnswers(int errCode) {
        WXEntryActivity entry = AppHost.launch(WXEntryActivity.class, new Intent(AppHost.app(), WXEntryActivity.class));
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        // onResp is called directly, so no SDK round trip happens; idle(100) then lets work posted
        // by the response run.
        entry.onResp(resp);
        AppHost.idle(100);
    }

    @Test
    public void aSuccessfulWeChatShareIsReported() {
        shareArticleToWeChat();
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(AppHost.waitUntil(() -> server.requestTo("news/shareCallback") != null, 5000));
        // The callback body carries the article route as pv, form-encoded so each slash becomes
        // %2F.
        assertTrue(server.requestTo("news/shareCallback").getBody().readUtf8().contains("pv=%2Fnative_news%2Fdetail"));
    }

    @Test
    public void aCancelledShareIsNotReported() {
        shareArticleToWeChat();
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // The result is ignored: the wait only gives a callback up to one second to appear before
        // asserting none did.
        AppHost.waitUntil(() -> server.requestTo("news/shareCallback") != null, 1000);
        assertNull(server.requestTo("news/shareCallback"));
    }

    @Test
    public void theScreenshotShareOpensTheShareSheet() {
        // One section with one row is enough for the page to render the name the test waits for.
        server.answer("dxwapp/yidong/yidong", "{\"code\":10000,\"msg\":\"\",\"data\":{\"yd_num\":2,"
                + "\"tab_list\":[{\"t\":\"今日\",\"v\":\"1\",\"current\":1},{\"t\":\"昨日\",\"v\":\"2\"}],\"list\":[{\"title\":\"多次拉升\","
                + "\"data\":{\"multi\":[\"1\",\"1\"],\"head_info\":[{\"text\":\"名称\"},{\"text\":\"异动次数\"}],"
                + "\"list\":[[{\"text\":\"贵州茅台\",\"code\":\"600519\"},{\"text\":\"3次\"}]]}}]}}");
        Activity yidong = AppHost.openRoute("/ydtp/dcyd", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(yidong.getWindow().getDecorView()).contains("贵州茅台"), 5000));
        AppHost.click(yidong.findViewById(R.id.iv_screen_shot));
        // The screenshot sheet is identified by img_wx_share_sd, not by the img_wx_share used in
        // the article sheet.
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null && AppHost.latestDialog().isShowing()
                && AppHost.latestDialog().findViewById(R.id.img_wx_share_sd) != null, 5000));
    }
}
