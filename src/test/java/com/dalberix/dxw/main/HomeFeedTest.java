/*
 * Launches the main screen against a canned home-feed answer, or against none, and checks what the
 * first tab shows and requests. One test counts retries of a failing home request. One test checks
 * that the time stored in preferences for the follow tab returns as a query parameter. One test
 * recreates the screen and counts the visible fragments. setUp registers no answer, so each test
 * sets its own before opening the app.
 */
package com.dalberix.dxw.main;

import android.app.Activity;
import android.content.Intent;

import com.dalberix.dxw.R;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 首页（tab 0）：打开应用，首页请求 dxwapp/index/index，帖子列表显示服务器给的帖子。 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Path of the home request, shared by the answers and the request counts.
     */
    private static final String HOME = "dxwapp/index/index";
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

    private Activity openApp() {
        return AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @Test
    public void homeShowsTheTopicsTheServerSends() {
        // A hot stock name and one topic whose content text is the value looked for.
        server.answer(HOME, "{\"code\":10000,\"msg\":\"\",\"data\":{\"hot_stock\":\"贵州茅台\","
                + "\"list\":[{\"id\":\"7\",\"content\":{\"text\":\"今日复盘要点\"},\"name\":\"老张\"}]}}");
        Activity main = openApp();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(main.getWindow().getDecorView()).contains("今日复盘要点"), 5000));
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("贵州茅台"));
    }

    /** 请求失败时换服务器重试一次，重试也失败就停下（最多两次）。 */
    @Test
    public void aFailedHomeRequestIsRetriedOnce() {
        // No answer is registered for HOME here, so the test relies on the home request failing.
        openApp();
        assertTrue(AppHost.waitUntil(() -> server.countTo(HOME) == 2, 5000));
        // The result is ignored. This wait only gives a third request up to 1.5 seconds to appear,
        // and the next assertion fails if one did.
        AppHost.waitUntil(() -> server.countTo(HOME) > 2, 1500);
        assertEquals(2, server.countTo(HOME));
    }

    /** 选中“关注”tab 时记下时间，下一次请求首页时作为 last_click_follow_time 发出去。 */
    @Test
    public void theFollowTabTimeIsSentWithTheNextRequest() {
        // The stored time is emptied first, so the later non-empty check shows it was written
        // during this run.
        SPUtils.putString(AppHost.app(), "KeyFollowReqeustTimePrev", "");
        server.answer(HOME, "{\"code\":10000,\"msg\":\"\",\"data\":{\"filter_type\":[{\"t\":\"推荐\",\"v\":\"1\"},"
                + "{\"t\":\"关注\",\"v\":\"5\",\"current\":1}],\"list\":[]}}");
        Activity main = openApp();
        assertTrue(AppHost.waitUntil(() -> !SPUtils.getString(main, "KeyFollowReqeustTimePrev", "").isEmpty(), 5000));
        String stored = SPUtils.getString(main, "KeyFollowReqeustTimePrev", "");
        int before = server.requests().size();

        // Tapping the home tab again triggers a home request; its path must carry the stored value
        // as last_click_follow_time.
        AppHost.click(main.findViewById(R.id.tab_home_index));
        assertTrue(AppHost.waitUntil(() -> server.requests().stream().skip(before)
                .anyMatch(r -> r.getPath().contains("last_click_follow_time=" + stored)), 5000));
        assertFalse(stored.isEmpty());
    }

    /** 主屏重建（如转屏）后只显示重建出的首页，先前打开的 tab 页不留在它下面。 */
    @Test
    public void aRecreatedMainScreenShowsOnlyOneTabPage() {
        // Built with Robolectric directly rather than through AppHost, so the controller can
        // recreate this same activity.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppHost.app(), MainActivity.class)).setup();
        AppHost.idle(400);
        AppHost.click(screen.get().findViewById(R.id.tab_home_zixuan));
        AppHost.idle(500);
        screen.recreate();
        AppHost.idle(500);
        // Counts fragments that are attached and not hidden. Two would mean the tab page opened
        // before recreation was restored underneath.
        long shown = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isAdded() && !f.isHidden()).count();
        assertEquals(1, shown);
    }

    /** 尾盘擒龙块里只有一只股票：它和帖子都照常显示。 */
    @Test
    public void aDragonBlockWithOneStockIsShown() {
        // The dragon block has a single tab with one stock; the topic list follows so both can be
        // checked on one screen.
        server.answer(HOME, "{\"code\":10000,\"msg\":\"\",\"data\":{\"weipanqinlong\":{\"rank\":1,\"data\":{\"tab_list\":"
                + "[{\"type\":\"wpql\",\"title\":\"尾盘擒龙\",\"list\":[{\"name\":\"宁德时代\",\"p\":\"+2.10%\"}]}]}},"
                + "\"list\":[{\"id\":\"7\",\"content\":{\"text\":\"今日复盘要点\"},\"name\":\"老张\"}]}}");
        Activity main = openApp();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(main.getWindow().getDecorView()).contains("今日复盘要点"), 5000));
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("宁德时代"));
    }
}
