package com.dalberix.dxw.kline.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.kline.widget.KLineView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** K 线（作业 32）：个股详情里点“日K”，请求日线（time_type=D），日 K 图拿到服务器给的三根 K 线。 */
@RunWith(RobolectricTestRunner.class)
public class KLineChartTest {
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
        AppHost.idle(500);

        AppHost.click(detail.findViewById(R.id.tv_day));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("hangqing/stock/kline") != null, 5000));
        assertTrue(server.requestTo("hangqing/stock/kline").getPath().contains("time_type=D"));
        assertTrue(AppHost.waitUntil(() -> shownChart(detail.getWindow().getDecorView()) != null
                && shownChart(detail.getWindow().getDecorView()).getmDataSize() == 3, 5000));
    }

    /** 当前显示着的 K 线图 */
    static KLineView shownChart(View view) {
        if (view instanceof KLineView && view.isShown()) {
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

    /**
     * 日 K 上点一根 K 线，浮窗的“历史分时”打开那天的分时面板；面板的 tv_detail（详情）打开详情对话框：
     * app/stock/historymin 的表头（名称、收盘、涨跌、日期、f_list）和 vg_chart 里那天的分时图（有宽高、有数据）；
     * 前一日重新请求表头和分时图。
     */
    @Test
    public void historyDetailShowsTheHeaderAndTheDayChart() {
        server.answer("hangqing/stock/kline", DAY_K);
        server.answer("hangqing/stock/fenshi", "{\"code\":10000,\"msg\":\"\",\"data\":{\"t\":[1704243600,1704243660,1704243720],"
                + "\"zhutu\":{\"pre_close\":11,\"left_line_list\":[{\"data\":[11.2,11.5,12]}]}}}");
        server.answer("app/stock/historymin", "{\"code\":10000,\"msg\":\"\",\"data\":{\"pre_day\":\"20240102\",\"next_day\":\"20240104\","
                + "\"header_info\":{\"name\":\"贵州茅台\",\"close\":\"12.00\",\"p\":\"9.09%\",\"date\":\"2024-01-03\","
                + "\"f_list\":[{\"t\":\"成交额\",\"v\":\"50亿\",\"color\":\"#F2233B\"}]}}}");
        ActivitySwitchCenter.switchToStockDetail("600519");
        Activity detail = AppHost.launchNextStarted();
        AppHost.idle(500);
        AppHost.click(detail.findViewById(R.id.tv_day));
        assertTrue(AppHost.waitUntil(() -> shownChart(detail.getWindow().getDecorView()) != null
                && shownChart(detail.getWindow().getDecorView()).getmDataSize() == 3, 5000));

        KLineView day = shownChart(detail.getWindow().getDecorView());
        tapForHistoryDetail(day, day.getWidth() / 2f, day.getHeight() / 4f);
        AppHost.click(AppHost.findText(day, "历史分时"));
        AppHost.click(detail.findViewById(R.id.tv_detail));
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("history_detail");
        Dialog dialog = sheet.getDialog();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(dialog.getWindow().getDecorView(), "贵州茅台") != null, 5000));
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("2024-01-03"));
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("成交额:50亿"));
        ViewGroup chartParent = dialog.findViewById(R.id.vg_chart);
        assertTrue(AppHost.waitUntil(() -> chartParent.findViewById(R.id.kv_view) != null
                && ((KLineView) chartParent.findViewById(R.id.kv_view)).getmDataSize() == 3, 5000));
        AppHost.idle(100);
        View chart = chartParent.findViewById(R.id.kv_view);
        assertTrue(chart.isShown() && chart.getWidth() > 0 && chart.getHeight() > 0);

        int header = server.countTo("app/stock/historymin");
        int charts = server.countTo("hangqing/stock/fenshi");
        AppHost.click(dialog.findViewById(R.id.txt_last_day));
        assertTrue(AppHost.waitUntil(() -> server.countTo("app/stock/historymin") == header + 1
                && server.countTo("hangqing/stock/fenshi") == charts + 1, 5000));
    }

    private static void tapForHistoryDetail(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle(400);
    }
}
