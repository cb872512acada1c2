/*
 * Drives the main screen's limit-up review tab through its app route, with a local ApiServer
 * serving a canned newDaban answer, and checks what the tab shows and what it asks for next. setUp
 * registers the answer before switching routes, hands the started intent to the running
 * MainActivity and waits until a stock from the nested list appears, so every test starts with the
 * page loaded. Tests that change the answer register it again on the same server before the action
 * that triggers the next request.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ViewFlipper;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.startmarket.ztkp.view.MyBaoPanView;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 看盘 tab 的“打板”复盘（/fupan_tab）：当天的最高板、连板统计和按题材分组的涨停股；日期左箭头请求前一个交易日。 */
@RunWith(RobolectricTestRunner.class)
public class FupanTest {
    /**
     * One trading day, 20240105, where max_day equals day and min_day is a year earlier, so the
     * left arrow still has earlier days to reach; list nests group, then ban level, then stocks.
     */
    private static final String FUPAN = "{\"code\":10000,\"msg\":\"\",\"data\":{\"day\":\"20240105\",\"min_day\":\"20230105\","
            + "\"max_day\":\"20240105\",\"zhishu_list\":[{\"name\":\"上证指数\",\"percent\":\"0.5%\"}],"
            + "\"ban_list\":[{\"name\":\"首板\",\"percent\":\"35\"}],\"gaobiao\":{\"name\":\"中国船舶\",\"ban\":\"5板\",\"percent\":\"最高板\"},"
            + "\"tab_list\":[{\"t\":\"涨停复盘\",\"v\":\"1\",\"type\":1,\"current\":1},{\"t\":\"龙虎榜\",\"v\":\"2\",\"type\":2}],"
            + "\"list\":[{\"group\":{\"name\":\"白酒\",\"desc\":\"3家涨停\"},\"list\":[{\"ban\":\"首板\",\"is_enable_fold\":0,"
            + "\"list\":[{\"name\":\"贵州茅台\",\"percent\":\"10.0%\",\"ban\":\"首板\"}]}]}]}}";
    private ApiServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        server.answer("lhbapp/zhangting/newDaban", FUPAN);
        // The answer must already be registered here, because this switch is what makes the tab
        // request newDaban.
        ActivitySwitchCenter.switchAllActivityByTag("/fupan_tab", null);
        // The route only records a started intent; delivering it to main is what makes the already
        // running activity show the tab.
        AppHost.deliverNextStartedTo(main);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(main.getWindow().getDecorView()).contains("贵州茅台"), 5000));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theDaysLimitUpReviewIsShown() {
        // The top board line joins gaobiao's name and its ban in parentheses, and day 20240105 is
        // expected to be shown as 01-05.
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("中国船舶(5板)"));
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("白酒"));
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("01-05"));
    }

    /** “打板”tab 的报盘轮播：前一天的报盘比这一天多一条时，每一条都换成新的，多出的那条也在 */
    @Test
    public void everyBaopanEntryOfTheNewAnswerIsShown() {
        // Swaps the two tabs for a single current 打板 tab of type 4, the tab whose answer carries a
        // baopan list.
        String daban = FUPAN.replace("[{\"t\":\"涨停复盘\",\"v\":\"1\",\"type\":1,\"current\":1},{\"t\":\"龙虎榜\",\"v\":\"2\",\"type\":2}]",
                "[{\"t\":\"打板\",\"v\":\"4\",\"type\":4,\"current\":1}]");
        server.answer("lhbapp/zhangting/newDaban", daban.replace("\"max_day\"", "\"baopan\":[{\"title\":\"茅台封板\",\"time\":\"09:31\"}],\"max_day\""));
        Activity page = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        ActivitySwitchCenter.switchAllActivityByTag("/fupan_tab", null);
        AppHost.deliverNextStartedTo(page);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("茅台封板"), 5000));

        // This answer has two entries where the first had one, so the flipper has to drop the old
        // entry rather than append to it.
        server.answer("lhbapp/zhangting/newDaban", daban.replace("\"max_day\"", "\"baopan\":[{\"title\":\"船舶五连板\",\"time\":\"09:35\"},"
                + "{\"title\":\"白酒集体涨停\",\"time\":\"10:02\"}],\"max_day\""));
        AppHost.click(page.findViewById(R.id.iv_date_arrow_left));
        ViewFlipper flipper = page.findViewById(R.id.vf_baopan);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(flipper).contains("船舶五连板"), 5000));
        // Exactly two children proves the old single entry was replaced, not kept alongside the
        // new ones.
        assertEquals(2, flipper.getChildCount());
        assertEquals("白酒集体涨停", ((MyBaoPanView) flipper.getChildAt(1)).getTxtBaopanTitle().getText().toString());
    }

    @Test
    public void theLeftArrowAsksForThePreviousTradingDay() {
        AppHost.click(main.findViewById(R.id.iv_date_arrow_left));
        // The left arrow reloads newDaban with day=20240104, one day before day 20240105;
        // RecordedRequest paths include the query string, so contains can match it.
        assertTrue(AppHost.waitUntil(() -> server.requests().stream()
                .anyMatch(r -> r.getPath().startsWith("/lhbapp/zhangting/newDaban") && r.getPath().contains("day=20240104")), 5000));
    }
}
