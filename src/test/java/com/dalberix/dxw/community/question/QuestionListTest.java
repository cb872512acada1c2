/*
 * Checks that the community Q&A route shows what the question-list endpoint returns. setUp starts
 * an ApiServer, and tearDown stops it. The test registers one question that has a guest answer,
 * opens the route, and polls the window text until the question appears.
 */
package com.dalberix.dxw.community.question;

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

import static org.junit.Assert.assertTrue;

/** 圈子问答（/quanzi/wd_tiwen）：请求 community/question/list，显示提问和嘉宾的回答。 */
@RunWith(RobolectricTestRunner.class)
public class QuestionListTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void questionsShowWithTheirAnswers() {
        // The reply holds a single list entry, and its question and answer strings are the two
        // texts asserted below. Code 10000 is the success code the other tests use as well.
        server.answer("community/question/list", "{\"code\":10000,\"msg\":\"\",\"data\":{\"quanzi_id\":\"q1\",\"list\":["
                + "{\"guest\":\"王老师\",\"question\":\"明天还能追吗？\",\"question_time\":\"09:00\",\"answer\":\"等回调\",\"answer_time\":\"09:10\"}]}}");
        Activity page = AppHost.openRoute("/quanzi/wd_tiwen", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        // The route loads asynchronously, so the question is polled for up to 5000 ms. Once it is
        // present, the answer from the same entry is checked directly without another wait.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(decor).toString().contains("明天还能追吗？"), 5000));
        assertTrue(AppHost.texts(decor).toString().contains("等回调"));
    }
}
