package com.dalberix.dxw.tougu.community;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 投顾圈子详情（/quanzi/zhizun_detail）：请求 community/topic/detail，显示标题、投顾和正文。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TouguCommunityTest {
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
    public void advisorTopicShowsItsContent() {
        server.answer("community/topic/detail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"id\":\"t9\",\"title\":\"至尊内参\","
                + "\"name\":\"王老师\",\"time\":\"09:30\",\"content\":{\"text\":\"主线依旧是算力\"},\"is_show_comment\":1,"
                + "\"enable_comment\":1,\"free\":1,\"like\":{\"num\":2}}}");
        server.hold("community/topic/detail");
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", "t9");
        Activity page = AppHost.openRoute("/quanzi/zhizun_detail", params);
        View decor = page.getWindow().getDecorView();
        assertNull(AppHost.findText(decor, "朋友圈"));   // 正文画完之前不显示分享
        server.release("community/topic/detail");
        assertTrue(AppHost.stepUntil(() -> AppHost.findText(decor, "主线依旧是算力") != null, 8000));
        assertNotNull(AppHost.findText(decor, "至尊内参"));
        assertNotNull(AppHost.findText(decor, "王老师"));
        assertNull(AppHost.findText(decor, "天"));   // 不是事件订阅：事件框（剩余几天）不显示
    }

    @Test
    public void subscribeButtonWithoutOfferStillSetsUpTheBottomBar() {
        server.answer("community/topic/detail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"id\":\"t9\",\"title\":\"至尊内参\","
                + "\"name\":\"王老师\",\"content\":{\"text\":\"主线依旧是算力\"},\"show_subscribe_button\":1,\"show_chat_button\":1}}");
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", "t9");
        View decor = AppHost.openRoute("/quanzi/zhizun_detail", params).getWindow().getDecorView();
        assertTrue(AppHost.stepUntil(() -> AppHost.findText(decor, "主线依旧是算力") != null, 8000));
        assertNotNull(AppHost.findText(decor, "私聊"));
    }
}
