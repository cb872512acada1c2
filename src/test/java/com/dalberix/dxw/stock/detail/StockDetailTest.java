/*
 * Tests the stock detail activity, opened for code 600519 through the central switch helper. Each
 * test queues canned answers for the info, chart and index endpoints it needs before the page
 * starts. The first test walks the header, the minute chart, the five-level order book fold and
 * the trade dialog. Others cover the index bar chart and its tabs, which tab the bar opens, the
 * folded default of the 股性 section and the header amount format. Two static helpers find an arrow
 * image by its drawable resource and check that the index chart and its four tabs have room on
 * screen.
 */
package com.dalberix.dxw.stock.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.kline.ui.KLineChartTest;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.kline.widget.KLineView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 个股详情（作业 31）：从任意列表 switchToStockDetail 打开，页头显示服务器给的名称和现价。 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        // Every test runs signed in with an empty activity stack, so each detail page starts
        // without leftovers from earlier tests.
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void detailShowsTheQuoteTheServerSends() {
        // price is sent as the number 1688.5; the header must show it with two decimals as
        // 1688.50.
        server.answer("app/stock/info", "{\"code\":10000,\"msg\":\"\",\"data\":{\"stock_info\":{\"code\":\"600519\","
                + "\"name\":\"贵州茅台\",\"price\":1688.5,\"price_change\":20.1,\"p_change\":1.2}}}");
        // pankou gives five asks, a1 to a5, and five bids, b1 to b5, so the unfolded order book
        // has ten levels to lay out.
        server.answer("hangqing/stock/fenshi", "{\"code\":10000,\"msg\":\"\",\"data\":{\"t\":[1700000000],"
                + "\"zhutu\":{\"pre_close\":1668.4,\"left_line_list\":[{\"data\":[1688.5]}]},"
                + "\"pankou\":{\"pre_close\":1668.4,\"a1_p\":1688.6,\"a1_v\":3,\"a2_p\":1688.7,\"a2_v\":3,\"a3_p\":1688.8,\"a3_v\":3,"
                + "\"a4_p\":1688.9,\"a4_v\":3,\"a5_p\":1689,\"a5_v\":3,\"b1_p\":1688.5,\"b1_v\":5,\"b2_p\":1688.4,\"b2_v\":5,"
                + "\"b3_p\":1688.3,\"b3_v\":5,\"b4_p\":1688.2,\"b4_v\":5,\"b5_p\":1688.1,\"b5_v\":5}}}");
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        assertEquals(StockDetailActivity.class, detail.getClass());

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("贵州茅台"), 5000));
        assertTrue(AppHost.texts(detail.getWindow().getDecorView()).contains("1688.50"));
        assertTrue(server.requestTo("app/stock/info").getPath().contains("code=600519"));
        // A height above zero means the minute chart was measured and laid out rather than left
        // collapsed.
        assertTrue(detail.findViewById(R.id.kv_view).getHeight() > 0);   // 分时图有高度

        // 分时图右侧的箭头（ic_arrow_inner）展开五档盘口：分时图仍有宽高，卖5…卖1、买1…买5 十档各占一行，都有高度
        ViewGroup chart = detail.findViewById(R.id.kv_view);
        // The arrow is found among the chart's direct children by the drawable resource it was
        // created from.
        AppHost.click(arrow(chart, R.drawable.ic_arrow_inner));
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(detail.getWindow().getDecorView(), "买1") != null, 5000));
        AppHost.idle(100);
        assertTrue(chart.getWidth() > 0 && chart.getHeight() > 0);
        for (String level : new String[]{"卖5", "卖4", "卖3", "卖2", "卖1", "买1", "买2", "买3", "买4", "买5"}) {
            // Each level label's parent is its row; the assertion message names any level whose
            // row got no height.
            assertTrue(level, ((View) AppHost.findText(detail.getWindow().getDecorView(), level).getParent()).getHeight() > 0);
        }
        assertFalse(detail.findViewById(R.id.vg_deals_title).isShown());   // 没有成交明细时不显示它的箭头

        // 再点箭头（这时是 ic_arrow_spread）收起盘口，分时图高度不变
        int height = chart.getHeight();
        // The height was taken while the book was open, so the equality check after folding proves
        // the chart keeps its size.
        AppHost.click(arrow(chart, R.drawable.ic_arrow_spread));
        AppHost.idle(100);
        assertFalse(detail.findViewById(R.id.vg_weito).isShown());
        assertEquals(height, chart.getHeight());

        // 底部的交易按钮打开交易对话框，默认的实盘页给出买入、卖出、撤单
        server.answer("app/ad/getHuaxiPup", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        // The trade label's parent takes the click; the wait passes only once the latest dialog
        // contains 买入.
        AppHost.click((android.view.View) AppHost.findText(detail.getWindow().getDecorView(), "交易").getParent());
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null
                && AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "买入") != null, 5000));
    }

    @Test
    public void indexBarUnfoldsItsChartAtTheFirstTap() {
        server.answer("app/stock/info", "{\"code\":10000,\"msg\":\"\",\"data\":{\"stock_info\":{\"code\":\"600519\",\"name\":\"贵州茅台\"}}}");
        server.answer("app/stock/zhishu", "{\"code\":10000,\"msg\":\"\",\"data\":{\"zs_list\":[{\"name\":\"上证指数\","
                + "\"price\":\"3015.60\",\"p_change\":\"0.52%\",\"code\":\"sh000001\"}]}}");
        // Three minute points against a pre_close of 3000 give the index chart non-empty data to
        // draw.
        server.answer("hangqing/dapan/fenshi", "{\"code\":10000,\"msg\":\"\",\"data\":{\"t\":[1700000000,1700000060,1700000120],"
                + "\"zhutu\":{\"pre_close\":3000,\"left_line_list\":[{\"data\":[3010,3012,3015.6]}]}}}");
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(detail.getWindow().getDecorView(), "上证指数") != null, 5000));

        // 指数栏点一下就展开图（沪页），沪深创热度四个页签在图上方；再点 深，深成指的分时图也有宽高和数据
        ViewGroup vgChart = detail.findViewById(R.id.vg_chart);
        AppHost.click(detail.findViewById(R.id.vg_index));
        // The wait needs a shown chart with data, not just a visible container, so an unfold that
        // fetches nothing fails here.
        assertTrue(AppHost.waitUntil(() -> KLineChartTest.shownChart(vgChart) != null && KLineChartTest.shownChart(vgChart).getmDataSize() > 0, 5000));
        AppHost.idle(100);
        assertChartHasRoom(vgChart);
        AppHost.click((View) AppHost.findText(vgChart, "深").getParent());
        // Switching to 深 must request that tab's own code, sz399001, and show data again; the room
        // check then runs on the chart now shown.
        assertTrue(AppHost.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("code=sz399001"))
                && KLineChartTest.shownChart(vgChart) != null && KLineChartTest.shownChart(vgChart).getmDataSize() > 0, 5000));
        AppHost.idle(100);
        assertChartHasRoom(vgChart);

        // 再点指数栏收起
        AppHost.click(detail.findViewById(R.id.vg_index));
        // The second tap on the bar folds it, hiding the chart container.
        assertFalse(vgChart.isShown());
    }

    /** 图和四个页签都看得见：图有宽高，页签在一行里 */
    private static void assertChartHasRoom(ViewGroup vgChart) {
        KLineView chart = KLineChartTest.shownChart(vgChart);
        // The failure message carries the width and height so a failing run shows the measured
        // size.
        assertTrue(chart.getWidth() + "x" + chart.getHeight(), chart.getWidth() > 0 && chart.getHeight() > 150);
        // top starts at -1 so the first tab sets the row position. Each later tab must sit at the
        // same screen y, which puts all four tabs on one line.
        int top = -1;
        for (String tab : new String[]{"沪", "深", "创", "热度"}) {
            View item = (View) AppHost.findText(vgChart, tab).getParent();
            // Each tab must also be narrower than half the container, which rules out a single tab
            // stretched across the row.
            assertTrue(tab, item.getWidth() > 0 && item.getHeight() > 0 && item.getWidth() < vgChart.getWidth() / 2);
            int[] at = new int[2];
            item.getLocationOnScreen(at);
            assertTrue(tab, top < 0 || top == at[1]);
            top = at[1];
        }
    }

    /** 分时图里显示这张图的箭头 */
    private static View arrow(ViewGroup chart, int drawable) {
        // Scans only direct children and skips ImageViews without a drawable; when nothing
        // matches, it throws an AssertionError.
        for (int i = 0; i < chart.getChildCount(); i++) {
            View child = chart.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null
                    && Shadows.shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId() == drawable) {
                return child;
            }
        }
        throw new AssertionError("no arrow");
    }

    /** 指数栏的指数是上证（sh000001）：展开的图停在沪页，不是同样带着 sh000001 的热度页 */
    @Test
    public void indexBarOpensTheTabOfItsIndex() {
        server.answer("app/stock/info", "{\"code\":10000,\"msg\":\"\",\"data\":{\"stock_info\":{\"code\":\"600519\",\"name\":\"贵州茅台\"}}}");
        server.answer("app/stock/zhishu", "{\"code\":10000,\"msg\":\"\",\"data\":{\"zs_list\":[{\"name\":\"上证指数\","
                + "\"price\":\"3015.60\",\"p_change\":\"0.52%\",\"code\":\"sh000001\"}]}}");
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(detail.getWindow().getDecorView(), "上证指数") != null, 5000));

        AppHost.click(detail.findViewById(R.id.vg_index));
        assertTrue(AppHost.waitUntil(() -> server.countTo("hangqing/dapan/fenshi") > 0, 5000));
        // The chart request must use the bar's own code and must not carry 大盘热度 as futu_zhibiaos.
        // Per the method comment, that is what the heat tab, which shares sh000001, would send.
        okhttp3.HttpUrl chart = server.requestTo("hangqing/dapan/fenshi").getRequestUrl();
        assertEquals("sh000001", chart.queryParameter("code"));
        assertFalse("大盘热度".equals(chart.queryParameter("futu_zhibiaos")));
    }

    /** 股性默认收起（没存过展开）：取到数据后列表收着、按钮写“展开”，点一下就展开 */
    @Test
    public void guxingOpensFoldedAndTheFirstTapUnfoldsIt() {
        server.answer("app/stock/info", "{\"code\":10000,\"msg\":\"\",\"data\":{\"stock_info\":{\"code\":\"600519\",\"name\":\"贵州茅台\"}}}");
        server.answer("stock/info/guxing", "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[{\"title\":\"涨停\"}]}}");
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(detail.getWindow().getDecorView(), "贵州茅台") != null, 5000));

        AppHost.click(detail.findViewById(R.id.text_guxing));
        View guxing = detail.findViewById(R.id.vg_stock_guxing);
        // The wait needs both the guxing request and the section on screen before the fold state
        // is read.
        assertTrue(AppHost.waitUntil(() -> server.countTo("stock/info/guxing") > 0 && guxing.isShown(), 5000));
        TextView fold = guxing.findViewById(R.id.tv_fold_guxing);
        assertEquals("展开", fold.getText().toString());
        // Folded means the content is GONE, not just invisible.
        assertEquals(View.GONE, guxing.findViewById(R.id.ll_content).getVisibility());

        AppHost.click(fold);
        assertEquals("收起", fold.getText().toString());
        assertEquals(View.VISIBLE, guxing.findViewById(R.id.ll_content).getVisibility());
    }

    /** 页头的成交额按万、亿换算后在 100 到 1000 之间时保留一位小数：1234567 显示为 123.5万 */
    @Test
    public void headerAmountOfHundredsOfWanHasOneDecimal() {
        server.answer("app/stock/info", "{\"code\":10000,\"msg\":\"\",\"data\":{\"stock_info\":{\"code\":\"600519\","
                + "\"name\":\"贵州茅台\",\"amount\":1234567}}}");
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(detail.getWindow().getDecorView(), "贵州茅台") != null, 5000));

        TextView amount = detail.findViewById(R.id.text_e_value);
        // 1234567 / 10000 = 123.4567, which falls between 100 and 1000 in 万; rounding to one
        // decimal gives 123.5.
        assertEquals("123.5万", amount.getText().toString());
    }
}
