/*
 * Robolectric tests of the video topic route, run against a local API server that each test starts
 * fresh and stops afterwards. Both tests call openTopic, which stubs the index and like endpoints,
 * opens the route and waits for the title. The test then taps the like view, reads the shown count
 * and checks what the server recorded.
 */
package com.dalberix.dxw.bigv.topic;

import android.app.Activity;
import android.view.View;

import com.dalberix.dxw.R;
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

/** 视频专题（/play/video）：请求 dxwapp/video/index 显示标题、主讲和阅读数；点赞后赞数随服务器确认加一。 */
@RunWith(RobolectricTestRunner.class)
public class VideoTopicTest {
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
    public void videoTopicShowsItsInfoAndCountsALike() {
        View decor = openTopic();
        assertNotNull(AppHost.findText(decor, "短线王"));
        assertNotNull(AppHost.findText(decor, "1.2万人看过"));

        // The stub starts at like_count 7, so a confirmed like must show 8. The body must carry
        // id=9, which comes from like_param.
        AppHost.click(decor.findViewById(R.id.tv_like));
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "8") != null, 5000));
        assertTrue(server.requestTo("community/topic/like").getBody().readUtf8().contains("id=9"));
    }

    @Test
    public void twoQuickLikeTapsLeaveTheTopicLiked() {
        View decor = openTopic();

        // the second tap comes before the answer to the first
        server.hold("community/topic/like");
        // Both taps have to reach the server before release; otherwise the second tap could be
        // answered on its own and the taps would not overlap.
        AppHost.click(decor.findViewById(R.id.tv_like));
        AppHost.click(decor.findViewById(R.id.tv_like));
        assertTrue(AppHost.waitUntil(() -> server.countTo("community/topic/like") == 2, 5000));
        server.release("community/topic/like");
        // both answers come back before the count is read
        AppHost.waitUntil(() -> false, 1500);
        // Starting from 7, the two overlapping taps must end on 8 once both answers are in.
        assertNotNull(AppHost.findText(decor, "8"));
    }

    /** 打开点赞数 7、未点赞的视频专题页，返回其根视图。 */
    private View openTopic() {
        // is_like 0 and like_count 7 are the baseline both tests count from. The like endpoint
        // answers code 10000 with empty data, the same shape as every successful stub here.
        server.answer("dxwapp/video/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"龙头战法精讲\",\"read_desc\":\"1.2万人看过\","
                + "\"like_count\":7,\"is_like\":0,\"like_param\":{\"id\":\"9\"},\"video\":{},"
                + "\"author\":{\"author_id\":\"5\",\"name\":\"短线王\",\"text\":\"资深讲师\"}}}");
        server.answer("community/topic/like", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity page = AppHost.openRoute("/play/video", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        // Waiting for the title makes sure the index reply has been bound before the caller clicks
        // anything.
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "龙头战法精讲") != null, 5000));
        return decor;
    }
}
