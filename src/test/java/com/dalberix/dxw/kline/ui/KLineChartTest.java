package com.dalberix.dxw.kline.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.kline.widget.KLineView;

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
}
