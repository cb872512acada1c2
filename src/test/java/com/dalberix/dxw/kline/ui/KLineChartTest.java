/*
 * Opens stock detail for code 600519 through switchToStockDetail and clicks the day tab, then
 * checks the day K chart, the history minute panel and its detail dialog against stub replies.
 * DAY_K is the base kline reply; tests make variants with String.replace on exact substrings, and
 * replace returns the text unchanged when the target is absent. openDayChart opens and waits for a
 * three-candle chart; openHistoryPanel builds on it by tapping the last candle and choosing
 * history minutes. shownChart and pageOf search the view tree and the fragment tree, and
 * historyPanelDay reads the recorded fenshi requests.
 */
package com.dalberix.dxw.kline.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.widget.KLineView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K 线（作业 32）：个股详情里点“日K”，请求日线（time_type=D），日 K 图拿到服务器给的三根 K 线。 */
@RunWith(RobolectricTestRunner.class)
public class KLineChartTest {
    /**
     * Three points in every series (t, candle arrays, MA5, VOL bar), which is why the tests wait
     * for getmDataSize() == 3.
     */
    static final String DAY_K = "{\"code\":10000,\"msg\":\"\",\"data\":{\"code\":\"600519\",\"t\":[20240102,20240103,20240104],"
            + "\"zhutu\":{\"name\":\"MA\",\"candle\":{\"open\":[10,11,12],\"close\":[11,12,13],\"high\":[12,13,14],\"low\":[9,10,11]},"
            + "\"left_line_list\":[{\"name\":\"MA5\",\"data\":[10.5,11.5,12.5]}]},"
            + "\"futu_zhibiao_list\":[{\"name\":\"VOL\",\"type\":\"up_thick_bar\",\"bar\":{\"data\":[100,200,300],\"color_data\":[1,1,0]}}]}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void dayTabLoadsAndHoldsTheDailyCandles() {
        server.answer("hangqing/stock/kline", DAY_K);
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        // Gives the detail screen time to build before the day tab is clicked.
        AppHost.idle(500);

        AppHost.click(detail.findViewById(R.id.tv_day));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("hangqing/stock/kline") != null, 5000));
        // The request must ask for daily candles with time_type=D.
        assertTrue(server.requestTo("hangqing/stock/kline").getPath().contains("time_type=D"));
        // Waits for a visible kv_view, not any K line view, holding three points.
        assertTrue(AppHost.waitUntil(() -> shownChart(detail.getWindow().getDecorView()) != null
                && shownChart(detail.getWindow().getDecorView()).getmDataSize() == 3, 5000));
    }

    /**
     * 日K 上点一根 K 线，浮窗里点“历史分时”：底部面板打开，请求那一天（to=）的分时，面板里的分时图有宽高、拿到数据；
     * “前一日”再请求前一天的分时。
     */
    @Test
    public void historyMinutePanelFromADayCandleShowsThatDaysChart() {
        Activity detail = openHistoryPanel();
        ViewGroup panel = detail.findViewById(R.id.vg_kline_container);
        // The panel's chart gets its three points from the fenshi reply registered in
        // openHistoryPanel.
        assertTrue(AppHost.waitUntil(() -> panel.findViewById(R.id.kv_view) != null
                && ((KLineView) panel.findViewById(R.id.kv_view)).getmDataSize() == 3, 5000));
        AppHost.idle(100);
        // Idle first so layout has run and width and height are measured.
        KLineView minuteChart = panel.findViewById(R.id.kv_view);
        // 一张看得见的分时图：有宽，至少 100dp 高（只靠指标页签撑起的 16dp 不算）
        assertTrue(minuteChart.isShown() && minuteChart.getWidth() > 0
                && minuteChart.getHeight() >= 100 * detail.getResources().getDisplayMetrics().density);
        // The tapped candle is the last one, so the first to= request is for that candle's day.
        assertEquals("2024-01-04", historyPanelDay());
        assertEquals("详情", ((TextView) detail.findViewById(R.id.tv_detail)).getText().toString());

        // 前一日：再请求 2024-01-03 的分时
        AppHost.click(AppHost.findText(detail.getWindow().getDecorView(), "前一日"));
        // The previous-day link must issue a fenshi request one day earlier, read back by
        // historyPanelDay.
        assertTrue(AppHost.waitUntil(() -> "2024-01-03".equals(historyPanelDay()), 5000));
    }

    /**
     * 分时面板的 tv_detail（详情）打开详情对话框：app/stock/historymin 的表头（名称、收盘、涨跌、日期、f_list）
     * 和 vg_chart 里那天的分时图（有宽高、有数据）；前一日重新请求表头和分时图。
     */
    @Test
    public void historyDetailShowsTheHeaderAndTheDayChart() {
        // header_info fills the dialog header; each f_list item shows as "t:v", so this one must
        // read "成交额:50亿".
        server.answer("app/stock/historymin", "{\"code\":10000,\"msg\":\"\",\"data\":{\"pre_day\":\"20240103\",\"next_day\":\"\","
                + "\"header_info\":{\"name\":\"贵州茅台\",\"close\":\"13.00\",\"p\":\"8.33%\",\"date\":\"2024-01-04\","
                + "\"f_list\":[{\"t\":\"成交额\",\"v\":\"50亿\",\"color\":\"#F2233B\"}]}}}");
        Activity detail = openHistoryPanel();
        AppHost.click(detail.findViewById(R.id.tv_detail));
        // Looked up by tag "history_detail"; the click must have added the sheet by then or the
        // cast result is null.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("history_detail");
        Dialog dialog = sheet.getDialog();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(dialog.getWindow().getDecorView(), "贵州茅台") != null, 5000));
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("2024-01-04"));
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("成交额:50亿"));
        ViewGroup chartParent = dialog.findViewById(R.id.vg_chart);
        assertTrue(AppHost.waitUntil(() -> chartParent.findViewById(R.id.kv_view) != null
                && ((KLineView) chartParent.findViewById(R.id.kv_view)).getmDataSize() == 3, 5000));
        AppHost.idle(100);
        View chart = chartParent.findViewById(R.id.kv_view);
        assertTrue(chart.isShown() && chart.getWidth() > 0 && chart.getHeight() > 0);

        // Both counts are baselines; the previous-day click must raise each by exactly one.
        int header = server.countTo("app/stock/historymin");
        int charts = server.countTo("hangqing/stock/fenshi");
        AppHost.click(dialog.findViewById(R.id.txt_last_day));
        assertTrue(AppHost.waitUntil(() -> server.countTo("app/stock/historymin") == header + 1
                && server.countTo("hangqing/stock/fenshi") == charts + 1, 5000));
    }

    /** 日K 上点最右边的 K 线（2024-01-04），单击确认后点浮窗里的“历史分时”，打开那天的分时面板 */
    private Activity openHistoryPanel() {
        // 日线的 t 是秒：2024-01-02/03/04 中午（UTC）
        server.answer("hangqing/stock/fenshi", "{\"code\":10000,\"msg\":\"\",\"data\":{\"t\":[1704331800,1704331860,1704331920],"
                + "\"zhutu\":{\"pre_close\":12,\"left_line_list\":[{\"data\":[12.1,12.3,12.2]}]}}}");
        // Swaps the yyyyMMdd values for second timestamps, so tapping a candle yields a time the
        // app can send as to=.
        Activity detail = openDayChart(DAY_K.replace("20240102,20240103,20240104", "1704196800,1704283200,1704369600"));
        KLineView dayChart = shownChart(detail.getWindow().getDecorView());
        // Tapping two pixels from the right edge at a quarter of the height lands on the last
        // candle.
        KLineIndicatorTest.tap(dayChart, dayChart.getWidth() - 2, dayChart.getHeight() / 4f);
        // The history-minute entry is looked up inside the day chart view, where its popup text is
        // found.
        AppHost.click(AppHost.findText(dayChart, "历史分时"));
        return detail;
    }

    /** 日K 回复是 kline：个股详情里点“日K”，等日 K 图拿到三根 K 线 */
    private Activity openDayChart(String kline) {
        server.answer("hangqing/stock/kline", kline);
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        AppHost.idle(500);
        AppHost.click(detail.findViewById(R.id.tv_day));
        assertTrue(AppHost.waitUntil(() -> shownChart(detail.getWindow().getDecorView()) != null
                && shownChart(detail.getWindow().getDecorView()).getmDataSize() == 3, 5000));
        return detail;
    }

    /** 最后一次带 to= 的分时请求是哪一天（本地时区，与应用相同），没有时为 null */
    private String historyPanelDay() {
        // Stays null when no fenshi request carried to=; the loop keeps the last match, so the
        // latest request wins.
        String day = null;
        for (RecordedRequest request : server.requests()) {
            HttpUrl url = request.getRequestUrl();
            if (url.encodedPath().endsWith("hangqing/stock/fenshi") && url.queryParameter("to") != null) {
                // to is in seconds, so it is multiplied by 1000: to=1704369600 becomes
                // 1704369600000 ms, formatted in the default time zone.
                day = new SimpleDateFormat("yyyy-MM-dd")
                        .format(new Date(Long.parseLong(url.queryParameter("to")) * 1000));
            }
        }
        return day;
    }

    /** 当前显示着的 K 线图（kv_view，不算旁边的竞价图 kv_biding） */
    public static KLineView shownChart(View view) {
        // Depth-first; the isShown check skips kv_view charts on hidden pages, so the first
        // visible one is returned.
        if (view instanceof KLineView && view.getId() == R.id.kv_view && view.isShown()) {
            return (KLineView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                KLineView found = shownChart(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 高低线副图（highlow_line）的页签显示服务器给的 view_name（“高低线”），不是 name（“HL”） */
    @Test
    public void highLowSubChartTabShowsItsViewName() {
        // Only the start of the VOL entry is replaced, so its original bar fields stay after the
        // inserted high, low and line fields.
        Activity detail = openDayChart(DAY_K.replace("{\"name\":\"VOL\",\"type\":\"up_thick_bar\"",
                "{\"name\":\"HL\",\"view_name\":\"高低线\",\"type\":\"highlow_line\","
                        + "\"high\":{\"value\":14,\"line_color\":\"#F2233B\",\"name\":\"高\"},"
                        + "\"low\":{\"value\":9,\"line_color\":\"#00A854\",\"name\":\"低\"},"
                        + "\"left_line_list\":[{\"name\":\"HL\",\"data\":[10,11,12]}]"));
        KLineView chart = shownChart(detail.getWindow().getDecorView());
        assertTrue(AppHost.findText(chart, "高低线") != null);
        // The tab must show view_name; name "HL" must not appear anywhere in the chart's views.
        assertTrue(AppHost.findText(chart, "HL") == null);
    }

    /** 副图“上下柱”（top_bottom_bar）只有下面的 bar、没有上面的 top_bar：日 K 照常拿到并显示三根 K 线。 */
    @Test
    public void aTopBottomBarSubChartWithoutItsUpperBarsStillShows() {
        // openDayChart asserts three candles itself, so reaching its end is the whole check.
        openDayChart(DAY_K.replace("\"type\":\"up_thick_bar\"", "\"type\":\"top_bottom_bar\""));
    }

    /** 副图是一条线、可见的值都是同一个负数（-5）：纵轴仍是下小上大，把 -5 围在中间。 */
    @Test
    public void aFlatNegativeLineSubChartKeepsItsAxisTheRightWayUp() {
        // The whole VOL entry becomes a DIF line whose drawn values are all -5.
        Activity detail = openDayChart(DAY_K.replace("{\"name\":\"VOL\",\"type\":\"up_thick_bar\",\"bar\":{\"data\":[100,200,300],\"color_data\":[1,1,0]}}",
                "{\"name\":\"DIF\",\"type\":\"line\",\"left_line_list\":[{\"name\":\"DIF\",\"data\":[-5,-5,-5],\"is_draw\":1}]}"));
        // Draw part 1 is the one this test reads as the DIF sub chart.
        KLineBaseDrawPart line = pageOf(shownChart(detail.getWindow().getDecorView()),
                ((FragmentActivity) detail).getSupportFragmentManager()).mListDrawPart.get(1);
        // Both bounds must strictly enclose -5, so the axis range is not empty or flipped.
        assertTrue(line.getMinValue() < -5 && line.getMaxValue() > -5);
    }

    /** 画着这张图表的 K 线页（FragmentKLineBase），在页面和各层子 fragment 里找 */
    private static FragmentKLineBase<?, ?, ?> pageOf(KLineView chart, FragmentManager manager) {
        // Depth-first over fragments, descending only into added fragments, whose child managers
        // are usable.
        for (Fragment fragment : manager.getFragments()) {
            // Identity comparison: the page must hold this very chart instance.
            if (fragment instanceof FragmentKLineBase && ((FragmentKLineBase<?, ?, ?>) fragment).kvView == chart) {
                return (FragmentKLineBase<?, ?, ?>) fragment;
            }
            FragmentKLineBase<?, ?, ?> found = fragment.isAdded() ? pageOf(chart, fragment.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
