/*
 * Tests for the trial check on a paid course live. setUp stubs dxwapp/live/bookLive with an
 * unsubscribed course holding one VIP outline item in trial, and gives three side endpoints empty
 * success replies. Each test stubs realTimeLiveInfo before openPaidLive, which opens the route and
 * waits for the first check carrying room_id r1. count() tallies check requests so the rescheduled
 * check can be verified.
 */
package com.dalberix.dxw.community.live.wrap;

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
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * 付费直播的试看（课程直播 /kecheng/zhibo，未订阅的 VIP 直播）：试看期间按 dxwapp/live/realTimeLiveInfo 检查，
 * 服务器说 free_status=0 时试看结束、盖上付费封面；服务器说仍可试看时按 refresh_time 秒后再查。
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTrialTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // is_sub 0 with is_vip 1 and free_status 1 is the trial case, and the check must send
        // room_id r1.
        server.answer("dxwapp/live/bookLive", "{\"code\":10000,\"msg\":\"\",\"data\":{\"is_sub\":0,"
                + "\"course_info\":{\"book_type\":1},\"author_info\":{\"author_id\":\"5\",\"name\":\"王老师\"},"
                + "\"outline_list\":[{\"id\":\"o1\",\"room_id\":\"r1\",\"type\":1,\"is_play\":1,\"is_vip\":1,\"free_status\":1,"
                + "\"free_duration_text\":\"可试看5分钟\",\"title\":\"第一课\",\"report_param\":{\"room_id\":\"r1\"},\"live\":{\"live_status\":1}}]}}");
        // These endpoints get empty success replies, so the page's side requests are answered too.
        for (String quiet : new String[]{"dxwapp/live/ad", "dxwapp/live/liveUserRecord", "dxwapp/live/videoPlayCount"}) {
            server.answer(quiet, "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Activity openPaidLive() {
        Activity page = AppHost.openRoute("/kecheng/zhibo", new HashMap<>());
        // The idle gives the outline load time to finish before the wait for the first check
        // begins.
        AppHost.idle(500);
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/live/realTimeLiveInfo") != null, 5000));
        assertTrue(server.requestTo("dxwapp/live/realTimeLiveInfo").getPath().contains("room_id=r1"));
        return page;
    }

    @Test
    public void trialEndsWhenTheServerSaysPaid() {
        server.answer("dxwapp/live/realTimeLiveInfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"free_status\":0}}");
        Activity page = openPaidLive();
        // The trial end shows as this toast; then the try label is gone and the cover is visible.
        assertTrue(AppHost.waitUntil(() -> "试看时间已用完，去订阅观看完整".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(View.GONE, page.findViewById(R.id.tv_try_view).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.vg_cover).getVisibility());
    }

    @Test
    public void trialGoesOnAndIsCheckedAgainAfterRefreshTime() {
        server.answer("dxwapp/live/realTimeLiveInfo", "{\"code\":10000,\"msg\":\"\",\"data\":{\"free_status\":1,\"refresh_time\":60}}");
        Activity page = openPaidLive();
        // One second after a free_status 1 answer, the try label is still there and the cover is
        // not shown.
        AppHost.idle(1000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_try_view).getVisibility());
        assertNotEquals(View.VISIBLE, page.findViewById(R.id.vg_cover).getVisibility());
        // 60000 ms matches refresh_time 60 seconds, so the next check comes due.
        AppHost.idle(60000);
        // Exactly 2: the check made on opening plus one after the 60 second interval.
        assertTrue(AppHost.waitUntil(() -> count("dxwapp/live/realTimeLiveInfo") == 2, 5000));
    }

    /**
     * Counts recorded requests whose path starts with "/" + path + "?", for example
     * /dxwapp/live/realTimeLiveInfo?room_id=r1. A path without a query string is not counted.
     */
    private int count(String path) {
        int n = 0;
        for (int i = 0; i < server.requests().size(); i++) {
            if (server.requests().get(i).getPath().startsWith("/" + path + "?")) {
                n++;
            }
        }
        return n;
    }
}
