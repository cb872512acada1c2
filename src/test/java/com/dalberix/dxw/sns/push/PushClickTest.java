/*
 * Simulates taps on push notifications by launching the receive activities with different payload
 * shapes, then reads back which activities were started, what the mock server received and what
 * was stored. setUp signs in, empties the activity stack and marks the app as in the background.
 * Two tests switch to the foreground before launching. The started helper drains the recorded
 * start queue into launch order, so tests can check which page opened and in what sequence.
 */
package com.dalberix.dxw.sns.push;

import android.content.Intent;
import android.net.Uri;

import com.dalberix.dxw.account.device.ui.DeviceManagerActivity;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.manage.foreground.MyForegroundListener;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.sns.push.honor.HonorPushReceiveActivity;
import com.dalberix.dxw.sns.push.huawei.HuaWeiPushReceiveActivity;
import com.dalberix.dxw.sns.push.oppo.OppoPushReceiveActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.mine.MineActivity;
import com.dalberix.library.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 点推送：厂商的接收页把推送内容交给 PushMessageCommonHandler，它报告已读、打开推送的页面；应用在后台时先打开
 * back_url 的页面再打开目标；html 推送打开网页。
 */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        // Empties the app's activity stack so no pages from earlier tests remain when the push is
        // routed.
        ActivityStackManager.getInstance().clearActivities();
        MyForegroundListener.isForeground = false;   // 应用在后台（此进程里上一个测试可能留下了前台）
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void huaweiPushOpensItsPageAndIsMarkedRead() {
        // Push payload as JSON: native route /wd/sbgl, message id 88 and a last-message time. The
        // test expects the route to open the device manager page, the id to be reported as read
        // and the time to be stored.
        String push = "{\"type\":\"native\",\"url\":\"/wd/sbgl\",\"id\":\"88\",\"last_msg_time\":\"1700000000\"}";
        // This receiver reads the push from a view URI, so the JSON is percent-encoded into the
        // query of a custom-scheme URI.
        Intent click = new Intent(Intent.ACTION_VIEW, Uri.parse("dxw://push?" + Uri.encode(push)));
        // The receive activity is expected to finish itself once it has handed the push on.
        assertTrue(AppHost.launch(HuaWeiPushReceiveActivity.class, click).isFinishing());

        assertTrue(started().contains(DeviceManagerActivity.class.getName()));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("user/notice/readmsg") != null, 5000));
        assertTrue(server.requestTo("user/notice/readmsg").getPath().contains("id=88"));
        // The last-message time is saved to preferences under KeyMessageLastTime as the same
        // string.
        assertEquals("1700000000", SPUtils.getString(AppHost.app(), "KeyMessageLastTime"));
    }

    @Test
    public void inBackgroundTheBackPageOpensBeforeTheTarget() {
        // This receiver reads type, url, back_type and back_url as separate extras; with the app
        // in the background, /wd is expected to open the mine page before /wd/sbgl opens the
        // device manager.
        Intent click = new Intent(AppHost.app(), OppoPushReceiveActivity.class)
                .putExtra("type", "native").putExtra("url", "/wd/sbgl")
                .putExtra("back_type", "native").putExtra("back_url", "/wd");
        AppHost.launch(OppoPushReceiveActivity.class, click);

        List<String> started = started();
        int back = started.indexOf(MineActivity.class.getName());
        // Order check: the mine page must have been started, and the device manager must come
        // after it in launch order.
        assertTrue(started.toString(), back >= 0 && started.indexOf(DeviceManagerActivity.class.getName()) > back);
    }

    @Test
    public void htmlPushInTheForegroundOpensTheWebPage() {
        MyForegroundListener.isForeground = true;
        // This receiver reads the whole push as one JSON string in the param extra.
        Intent click = new Intent(AppHost.app(), HonorPushReceiveActivity.class)
                .putExtra("param", "{\"type\":\"html\",\"url\":\"https://news.example/a/1\"}");
        AppHost.launch(HonorPushReceiveActivity.class, click);

        Intent web = null;
        Intent next;
        // Drains every started intent and keeps the last web-view intent popped; the URL must
        // reach it as the intent_url extra.
        while ((next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity()) != null) {
            if (QcgWebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                web = next;
            }
        }
        assertEquals("https://news.example/a/1", web.getStringExtra("intent_url"));
    }

    /**
     * Drains the shadow application's queue of started intents, so a second call in the same test
     * sees only what started since the first. Example: starts A, then B, then C pop as C, B, A and
     * come back as [A, B, C].
     */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity()) != null) {
            names.add(0, next.getComponent().getClassName());   // 取出的是最近启动的，倒回启动顺序
        }
        return names;
    }

    /** 应用在前台时，带 back_url、back_type 而没有 type 的推送直接打开目标页（不再崩溃）。 */
    @Test
    public void inTheForegroundAPushWithoutTypeButWithABackPageOpensItsTarget() {
        MyForegroundListener.isForeground = true;
        // Foreground, with url, back_type and back_url set but no type extra.
        Intent click = new Intent(AppHost.app(), OppoPushReceiveActivity.class)
                .putExtra("url", "/wd/sbgl").putExtra("back_type", "native").putExtra("back_url", "/wd");
        AppHost.launch(OppoPushReceiveActivity.class, click);

        assertTrue(started().contains(DeviceManagerActivity.class.getName()));
    }

    /** 推送里的地址带 JSON 转义的斜杠（\/）：去掉反斜杠后，后台时先打开 back_url 的页面，再打开目标。 */
    @Test
    public void escapedSlashesInThePushUrlsAreStrippedBeforeTheyOpen() {
        // The extras hold a backslash before each slash, as a JSON-escaped URL would; with the
        // backslashes stripped they read /wd/sbgl and /wd, the same routes as the plain background
        // test.
        Intent click = new Intent(AppHost.app(), OppoPushReceiveActivity.class)
                .putExtra("type", "native").putExtra("url", "\\/wd\\/sbgl")
                .putExtra("back_type", "native").putExtra("back_url", "\\/wd");
        AppHost.launch(OppoPushReceiveActivity.class, click);

        List<String> started = started();
        int back = started.indexOf(MineActivity.class.getName());
        assertTrue(started.toString(), back >= 0 && started.indexOf(DeviceManagerActivity.class.getName()) > back);
    }
}
