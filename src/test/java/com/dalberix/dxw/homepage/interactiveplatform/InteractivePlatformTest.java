/*
 * Signed out, opens the interactive-platform route with one question-and-answer item from
 * dxwapp/Hdpt/all. It waits for the answer text, then checks the answerer's name and the
 * login-only hint, which comes from the real-time-monitor tab in the same view tree.
 */
package com.dalberix.dxw.homepage.interactiveplatform;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 互动平台（/hdpt）：“全部”页请求 dxwapp/Hdpt/all 显示投资者提问和公司回答；未登录时“实时监控”页提示登录。 */
@RunWith(RobolectricTestRunner.class)
public class InteractivePlatformTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Signed out so the real-time-monitor tab shows its login prompt, which the test asserts.
        AppHost.signOut();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void questionsAndAnswersShow() {
        // One item: ask_info for the question, ans_info for the answer, and stock_info naming the
        // stock with its code.
        server.answer("dxwapp/Hdpt/all", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"ask_info\":{\"name\":\"投资者\","
                + "\"text\":\"公司有无回购计划？\",\"time\":\"05-10\"},\"ans_info\":{\"name\":\"董秘\",\"text\":\"暂无回购计划\",\"time\":\"05-11\"},"
                + "\"stock_info\":{\"text\":\"贵州茅台\",\"param\":{\"code\":\"600519\"}}}]}}");
        Activity page = AppHost.openRoute("/hdpt", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "暂无回购计划") != null, 5000));
        assertNotNull(AppHost.findText(decor, "董秘"));
        // Found without waiting because it belongs to the page built along with the list.
        assertNotNull(AppHost.findText(decor, "该功能仅限登录用户使用"));
    }
}
