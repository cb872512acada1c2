/*
 * Opens the watchlist tab of the main screen against a canned list of two stocks and checks the
 * rows, the tap into stock detail, error handling and the floating advert icon. LIST is the shared
 * answer, and tests derive variants by exact string replacement. setUp signs in and clears the
 * activity stack manager before any launch. Each test idles after launch before tapping the tab so
 * the main screen is ready.
 */
package com.dalberix.dxw.main.fragment3.view;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.widget.ObservableScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 自选（作业 38）：点底部“自选”tab，请求自选列表，显示服务器给的股票和行情，点一只股票打开它的详情；服务器回错误码时只提示它的消息，不显示列表。 */
@RunWith(RobolectricTestRunner.class)
public class ZixuanStockTest {
    /**
     * Two rows of three cells, where the first cell carries the stock code in both code and param.
     * Tests rewrite the exact texts of the code/msg pair and of is_all_data, so those fragments
     * must keep this form.
     */
    static final String LIST = "{\"code\":10000,\"msg\":\"\",\"data\":{\"is_all_data\":1,\"stock_list\":{\"multi\":[\"1\",\"1\",\"1\"],"
            + "\"head_info\":[{\"text\":\"名称\"},{\"text\":\"现价\"},{\"text\":\"涨幅\"}],\"list\":["
            + "[{\"text\":\"贵州茅台\",\"code\":\"600519\",\"param\":{\"code\":\"600519\"}},{\"text\":\"1688.50\"},{\"text\":\"+1.20%\"}],"
            + "[{\"text\":\"平安银行\",\"code\":\"000001\",\"param\":{\"code\":\"000001\"}},{\"text\":\"10.10\"},{\"text\":\"-0.50%\"}]]}}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        ActivityStackManager.getInstance().clearActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void watchlistTabShowsTheStocksAndOpensOne() {
        server.answer("dxwapp/zixuan/list", LIST);
        Activity main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        AppHost.idle(500);
        AppHost.click(main.findViewById(R.id.tab_home_zixuan));

        View root = main.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("平安银行"), 5000));
        assertTrue(AppHost.texts(root).contains("1688.50"));

        View row = AppHost.findText(root, "贵州茅台");
        // The found text view may have no click listener itself. Walking up the parents stops at
        // the first ancestor that has one, which is taken as the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppHost.click(row);
        assertEquals(StockDetailActivity.class, AppHost.launchNextStarted().getClass());
    }

    @Test
    public void aServerErrorCodeShowsItsMessageAndNoStocks() {
        // Only the code and msg change, and the stock rows remain in the answer. The row's absence
        // afterwards shows the list is not drawn on an error code.
        server.answer("dxwapp/zixuan/list", LIST.replace("\"code\":10000,\"msg\":\"\"", "\"code\":10001,\"msg\":\"自选服务繁忙\""));
        // The index answer has null data, so the expected toast text can only come from the
        // watchlist answer's msg.
        server.answer("app/stock/zhishu", "{\"code\":10000,\"msg\":\"\",\"data\":null}");
        Activity main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        AppHost.idle(500);
        AppHost.click(main.findViewById(R.id.tab_home_zixuan));

        assertTrue(AppHost.waitUntil(() -> "自选服务繁忙".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(AppHost.texts(main.getWindow().getDecorView()).contains("平安银行"));
    }

    /** 横向拖动一行被打断（收到 CANCEL 而不是抬手）后，滑开的悬浮广告图标要回来，和抬手时一样 */
    @Test
    public void theFloatingAdvertComesBackAfterACancelledSidewaysDrag() {
        // Splices an advert object with empty image fields and an interval in right after
        // is_all_data.
        server.answer("dxwapp/zixuan/list", LIST.replace("\"is_all_data\":1,",
                "\"is_all_data\":1,\"advert\":{\"image\":\"\",\"small_img\":\"\",\"interval\":3600},"));
        Activity main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        AppHost.idle(500);
        AppHost.click(main.findViewById(R.id.tab_home_zixuan));
        View root = main.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("平安银行"), 5000));
        // 关掉弹出的广告，它的小图标留在列表右下角
        AppHost.click(AppHost.latestDialog().findViewById(R.id.iv_close));
        AppHost.idle(500);

        ObservableScrollView row = root.findViewById(R.id.right_row_scrollView);
        View parent = row;
        // Walks up from the row's scroll view to the enclosing NewCHLayout, whose last child is
        // taken as the floating icon.
        while (!(parent instanceof NewCHLayout)) {
            parent = (View) parent.getParent();
        }
        ViewGroup list = (ViewGroup) parent;
        ImageView icon = (ImageView) list.getChildAt(list.getChildCount() - 1);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Before any drag, the icon is visible and not shifted.
        assertEquals(0f, icon.getTranslationX(), 0f);

        // Every event shares one down time t, with event times 20 ms apart. The two moves take x
        // left by 60 and then 120 pixels, a sideways drag.
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 60, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x - 120, y, 0));
        AppHost.idle(1000);
        // 拖动中图标滑到右边屏幕外
        assertEquals(icon.getWidth(), icon.getTranslationX(), 0f);

        // 上层接走了这次触摸：行收到 CANCEL
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_CANCEL, x - 120, y, 0));
        AppHost.idle(1000);
        // A translation back at zero means the CANCEL put the icon back, as lifting the finger
        // would.
        assertEquals(0f, icon.getTranslationX(), 0f);
    }
}
