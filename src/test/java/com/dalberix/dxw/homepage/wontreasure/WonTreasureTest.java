/*
 * Launches MainActivity, then opens the limit-up lottery route with a stubbed dxwapp/ztdb/index
 * reply and checks the pool's stock shows. Clicking the history link starts the history page,
 * whose dxwapp/ztdb/history request must carry the index reply's type. The second test drops the
 * pool's info and checks that the history link text is still set.
 */
package com.dalberix.dxw.homepage.wontreasure;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 涨停夺宝（/sy/ztdb）：请求 dxwapp/ztdb/index，显示奖池和可投票的股票；“往期回顾”按本期类型请求 dxwapp/ztdb/history。 */
@RunWith(RobolectricTestRunner.class)
public class WonTreasureTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void lotteryShowsThePoolAndOpensItsHistory() {
        // type 2 is what the history request must repeat; bottom.t1 gives the history link text,
        // and stock_list is the votable pool.
        server.answer("dxwapp/ztdb/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"type\":2,\"url\":\"\","
                + "\"stock_pool\":{\"title\":\"今日奖池\",\"info\":{\"status\":1,\"sur_vote\":3,"
                + "\"stock_list\":[{\"name\":\"海天味业\",\"code\":\"603288\",\"votes\":12}]},\"bottom\":{\"t1\":\"往期回顾\"}}}}");
        server.answer("dxwapp/ztdb/history", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"title\":\"5月16日开奖\","
                + "\"info\":{\"status\":2,\"stock_list\":[{\"name\":\"中国平安\",\"code\":\"601318\"}]}}]}}");
        Activity page = AppHost.openRoute("/sy/ztdb", new HashMap<>());
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("海天味业"), 5000));

        AppHost.click(page.findViewById(R.id.tv_view_history));
        // The history screen is the activity started by the click.
        Activity history = AppHost.launchNextStarted();
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(history.getWindow().getDecorView()).contains("5月16日开奖"), 5000));
        // The type query parameter echoes the index reply's type, 2.
        assertEquals("2", server.requestTo("dxwapp/ztdb/history").getRequestUrl().queryParameter("type"));
    }

    @Test
    public void aPoolWithoutInfoStillShowsItsHistoryLink() {
        // stock_pool has no info, so there is no stock list; only the title and the bottom label
        // remain.
        server.answer("dxwapp/ztdb/index", "{\"code\":10000,\"msg\":\"\",\"data\":{\"type\":2,\"url\":\"\","
                + "\"stock_pool\":{\"title\":\"今日奖池\",\"bottom\":{\"t1\":\"往期回顾\"}}}}");
        Activity page = AppHost.openRoute("/sy/ztdb", new HashMap<>());
        AppHost.idle(300);
        TextView history = page.findViewById(R.id.tv_view_history);
        // contentEquals because getText returns a CharSequence, not necessarily a String.
        assertTrue(AppHost.waitUntil(() -> "往期回顾".contentEquals(history.getText()), 5000));
    }
}
