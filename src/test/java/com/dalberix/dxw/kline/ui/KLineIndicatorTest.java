/*
 * Checks under Robolectric that choosing a new sub-chart indicator on one stock's daily K-line
 * carries over to the next stock's chart but not to an index's chart. A mock API server gives the
 * stock and index K-line paths the same three-bar reply. openDayChart opens a detail page, clicks
 * the day tab, then waits for the request count and for three bars to be loaded. tap sends a
 * down/up pair at a point on the chart. lastRequest scans the recorded requests for the query the
 * app sent most recently.
 */
package com.dalberix.dxw.kline.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.kline.widget.KLineView;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * 副图指标按品种记住（作业 32）：在一只个股的日 K 上点副图换成下一个指标，再打开另一只个股时日 K 直接要这个指标；
 * 打开指数时不受影响。
 */
@RunWith(RobolectricTestRunner.class)
public class KLineIndicatorTest {
    /**
     * Three days of candles, a VOL sub-chart, and two enabled sub-chart indicators, VOL then MACD,
     * so one tap on the sub-chart is expected to move from VOL to MACD. The three bars are what
     * openDayChart waits for.
     */
    static final String DAY_K = "{\"code\":10000,\"msg\":\"\",\"data\":{\"t\":[20240102,20240103,20240104],\"enable_switch_futu\":1,"
            + "\"zhutu\":{\"candle\":{\"open\":[10,11,12],\"close\":[11,12,13],\"high\":[12,13,14],\"low\":[9,10,11]}},"
            + "\"futu_zhibiao_list\":[{\"name\":\"VOL\",\"type\":\"up_thick_bar\",\"bar\":{\"data\":[100,200,300],\"color_data\":[1,1,0]}}],"
            + "\"futu_enable_zhibiaos_detail_list\":[{\"name\":\"VOL\"},{\"name\":\"MACD\"}]}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Empties the activity stack before any detail page is opened, so the tests begin with no
        // pages from earlier runs.
        ActivityStackManager.getInstance().clearActivities();
        server.answer("hangqing/stock/kline", DAY_K);
        server.answer("hangqing/dapan/kline", DAY_K);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theChosenSubChartIsKeptForStocksOnly() {
        Activity first = openDayChart("600519", "hangqing/stock/kline", 1);
        KLineView chart = KLineChartTest.shownChart(first.getWindow().getDecorView());
        // Gives the chart a fixed 320x400 size so the tap at (160, 390), 10 pixels above the
        // bottom edge, lands low on the chart, where the test expects the sub-chart to be.
        chart.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 320, 400);
        tap(chart, 160, 390);
        assertTrue(AppHost.waitUntil(() -> lastRequest("hangqing/stock/kline").getPath().contains("futu_zhibiaos=MACD"), 5000));

        // The count of 3 covers the first stock's load, the reload after the tap and this second
        // stock's load, all on the same stock path.
        openDayChart("000001", "hangqing/stock/kline", 3);
        assertTrue(lastRequest("hangqing/stock/kline").getPath().contains("futu_zhibiaos=MACD"));
        openDayChart("sh000001", "hangqing/dapan/kline", 1);
        // An empty futu_zhibiaos value followed by & shows that the index request carries no
        // remembered indicator.
        assertTrue(lastRequest("hangqing/dapan/kline").getPath().contains("futu_zhibiaos=&"));
    }

    private Activity openDayChart(String code, String path, int requests) {
        ActivitySwitchCenter.switchToStockDetail(code);
        Activity detail = AppHost.launchNextStarted();
        AppHost.idle(500);
        AppHost.click(detail.findViewById(R.id.tv_day));
        // requests is the total count on that path since setUp, not a count per call, so callers
        // pass running totals.
        assertTrue(AppHost.waitUntil(() -> server.countTo(path) == requests, 5000));
        assertTrue(AppHost.waitUntil(() -> KLineChartTest.shownChart(detail.getWindow().getDecorView()).getmDataSize() == 3, 5000));
        return detail;
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up event is stamped 50 ms later so it reads as
        // a short tap. The idle afterwards lets the resulting click and request run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle(400);
    }

    private RecordedRequest lastRequest(String path) {
        // Returns the last matching request in recording order, or null when none matched. Callers
        // call getPath on the result without a null check.
        RecordedRequest last = null;
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().contains(path)) {
                last = request;
            }
        }
        return last;
    }
}
