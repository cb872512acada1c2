/*
 * Exercises the simulated buy, sell and reset flows against a mock API server. setUp starts the
 * server and stubs the overview, buy-data and order endpoints with success answers, and a test may
 * re-answer one of them before opening a page. Most tests go through openBuyWithVolume, which
 * loads the buy page and presses buy, then confirm in the dialog and check the recorded requests,
 * often by their position in the log through lastIndexOf. buyButton and assertWholeLevel walk the
 * view tree to find the buy or sell button and to check that an order-book row lies inside its
 * page.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.dxw.uc.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 模拟交易的规则：买入先确认再发委托并刷新买入页；委托被拒时显示原因；未登录点买入去登录；重置账户确认后发重置并刷新首页；
 * 盘口十档在卖出页和主屏的买入页上都整行显示。 */
@RunWith(RobolectricTestRunner.class)
public class SimulateOrderTest {
    /**
     * Buy-page data: balance 100000 at price 10.5 with a 100-share unit; the awaited 可买 9500股 line
     * matches 100000 / 10.5 ≈ 9523 taken down to a multiple of 100. The single strategy group g1
     * is current, and the order body is later checked for group_id=g1.
     */
    private static final String BUY = "{\"code\":10000,\"msg\":\"\",\"data\":{\"refresh_time\":0,\"balance\":100000,"
            + "\"pankou\":{\"code\":\"600519\",\"name\":\"贵州茅台\",\"price\":10.5,\"pre_close\":10.0},"
            + "\"data\":{\"price_change_unit\":0.01,\"num_change_unit\":100,\"policy_group_max_num\":5,"
            + "\"policy_group_list\":[{\"id\":\"g1\",\"name\":\"默认策略\",\"current\":1}]}}}";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Defaults for every test: overview, buy data and a successful order. A test overrides one
        // of them with server.answer before opening the page.
        server.answer("dxwapp/Mocktrading/index", SimulateTradeTest.INDEX);
        server.answer("dxwapp/mocktrading/buy", BUY);
        server.answer("dxwapp/mocktrading/weituoBuy", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Opens the buy route for stock 600519, waits for the buyable-quantity line as the sign the
     * buy data has loaded, types the volume and presses the buy button. What follows depends on
     * the test: when signed in a confirm dialog opens, and when signed out the login page is
     * started.
     */
    private Activity openBuyWithVolume(String volume) {
        Map<String, String> params = new HashMap<>();
        params.put("code", "600519");
        params.put("name", "贵州茅台");
        Activity page = AppHost.openRoute("/mocktrading/buy", params);
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "可买 9500股") != null, 5000));
        ((EditText) page.findViewById(R.id.et_volumn)).setText(volume);
        AppHost.click(buyButton(decor, "买入"));
        return page;
    }

    @Test
    public void confirmedBuySendsTheOrderAndReloads() {
        AppHost.signIn();
        Activity page = openBuyWithVolume("200");
        assertTrue(AppHost.findText(page.getWindow().getDecorView(), "买5") != null);   // 一档一行，十档都在盘口列表里
        Dialog confirm = AppHost.latestDialog();
        AppHost.click(AppHost.findText(confirm.getWindow().getDecorView(), "确认买入"));
        // The order goes out asynchronously, so the test polls for the request before reading its
        // body.
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/mocktrading/weituoBuy") != null, 5000));
        RecordedRequest order = server.requestTo("dxwapp/mocktrading/weituoBuy");
        String body = order.getBody().readUtf8();
        // The quote price 10.5 is expected to be sent with two decimals, next to the typed volume
        // and the current group id.
        for (String field : new String[]{"code=600519", "price=10.50", "volume=200", "group_id=g1"}) {
            assertTrue(body, body.contains(field));
        }
        // The order's position in the request log must be lower than the last buy-data request's,
        // which means the buy page was fetched again after the order was sent.
        assertTrue(AppHost.waitUntil(() -> server.requests().indexOf(order) < lastIndexOf("dxwapp/mocktrading/buy"), 5000));
    }

    /** 只有价格下限（9.50）时：下限显示出来，现价 10.50 照常可买，低于下限的 9.00 超过委托价限制 */
    @Test
    public void aLowerLimitAloneBoundsOnlyTheLowSide() {
        AppHost.signIn();
        // Inserts the lower-limit fields into the inner data object just before price_change_unit,
        // leaving the rest of the buy response unchanged.
        server.answer("dxwapp/mocktrading/buy", BUY.replace("\"price_change_unit\"",
                "\"has_lower_limit\":1,\"lower_limit\":9.5,\"lower_text\":\"下限\",\"price_change_unit\""));
        Activity page = openBuyWithVolume("200");
        View decor = page.getWindow().getDecorView();
        assertNotNull(AppHost.findText(decor, "下限 9.50"));
        ((EditText) page.findViewById(R.id.et_price)).setText("9.00");
        AppHost.idle(100);
        assertNotNull(AppHost.findText(decor, "超过委托价限制"));
    }

    @Test
    public void wholeBookShowsOnTheSellPageAndOnTheMainTabsBuyPage() {
        AppHost.signIn();
        // The sell page is fed the same body as the buy page, so both show the same order book.
        server.answer("dxwapp/mocktrading/sell", BUY);
        Map<String, String> params = new HashMap<>();
        params.put("code", "600519");
        params.put("name", "贵州茅台");
        View sell = AppHost.openRoute("/mocktrading/sell", params).getWindow().getDecorView();
        // The sell page's quantity line marks that its data has loaded before its layout is
        // measured.
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(sell, "可卖 0股") != null, 5000));
        assertWholeLevel(sell, "卖出", "买5");

        // 主屏 自选 → 模拟 → 买入
        View home = SimulateTradeTest.openSimulateTab();
        // The clickable tab sits two levels above its text view.
        AppHost.click((View) AppHost.findText(home, "买入").getParent().getParent());
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(home, "可买 9500股") != null, 5000));
        assertWholeLevel(home, "买入", "买5");
    }

    /** 按钮写着 button 的那一页（页签 ViewPager 的一页）：盘口里 level 这一档整行在列表之内，列表在页之内（只比纵向，页签切换的横移不算） */
    private static void assertWholeLevel(View decor, String button, String level) {
        View page = buyButton(decor, button);
        // The loop needs the button to sit inside a ViewPager; it climbs until the parent is the
        // pager, so page ends as the pager's direct child.
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        ListView book = page.findViewById(R.id.lv_weito);
        assertNotNull(level + " is not in the book", AppHost.findText(book, level));
        // The row is taken as the grandparent of the level's text view.
        View row = (View) AppHost.findText(book, level).getParent().getParent();
        int[] bookAt = new int[2];
        int[] pageAt = new int[2];
        book.getLocationOnScreen(bookAt);
        page.getLocationOnScreen(pageAt);
        // Worked example: with the book at screen y 300 and 500 high and the page at y 200 and 700
        // high, 300 + 500 = 800 ≤ 900 passes; a row ending at 520 inside that 500-high book fails.
        assertTrue(level + " " + row.getTop() + ".." + row.getBottom() + " in book of " + book.getHeight(),
                row.getHeight() > 0 && row.getBottom() <= book.getHeight()
                        && bookAt[1] + book.getHeight() <= pageAt[1] + page.getHeight());
    }

    @Test
    public void buyWhenLoggedOutOpensLogin() {
        AppHost.signOut();
        openBuyWithVolume("200");
        // Signed out, pressing buy starts the login activity, and no order request is recorded.
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.requestTo("dxwapp/mocktrading/weituoBuy"));
    }

    @Test
    public void rejectedOrderShowsTheServersReason() {
        AppHost.signIn();
        // Code 10001 with a message: the test expects a dialog that carries both the server's
        // message and the 委托失败 text.
        server.answer("dxwapp/mocktrading/weituoBuy", "{\"code\":10001,\"msg\":\"可用资金不足\",\"data\":{}}");
        openBuyWithVolume("200");
        AppHost.click(AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "确认买入"));
        assertTrue(AppHost.waitUntil(() -> AppHost.latestDialog() != null
                && AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "可用资金不足") != null, 5000));
        assertTrue(AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "委托失败") != null);
    }

    @Test
    public void confirmedResetSendsTheResetAndReloadsTheOverview() {
        AppHost.signIn();
        server.answer("dxwapp/mocktrading/resetTrade", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        // Opens the overview directly by route with no parameters; the account name from INDEX
        // marks that it has loaded.
        Activity page = AppHost.openRoute("/mocktrading", new HashMap<>());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(decor, "模拟账户A") != null, 5000));
        AppHost.click(decor.findViewById(R.id.tv_reset));
        AppHost.click(AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/mocktrading/resetTrade") != null, 5000));
        // Passes once an overview request lands after the reset request in the log, that is, the
        // page reloaded after the reset.
        assertTrue(AppHost.waitUntil(() -> lastIndexOf("dxwapp/Mocktrading/index")
                > server.requests().indexOf(server.requestTo("dxwapp/mocktrading/resetTrade")), 5000));
    }

    /** 买入页、卖出页的按钮（同一个 id，写着“买入”或“卖出”） */
    private static View buyButton(View view, String word) {
        // Depth-first, pre-order search: a view matches only if it has the shared buy/sell id and
        // its text equals word exactly. The first match in child order is returned, and null when
        // the subtree has none.
        if (view.getId() == R.id.tv_buy && word.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = buyButton(((android.view.ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the position of the latest recorded request whose path starts with '/' + path + '?',
     * or -1 if none; for a log of index, buy, weituoBuy, buy it gives 3 for the buy path. A path
     * with no query string is not counted, and the match is case-sensitive, which is why the
     * overview is looked up as dxwapp/Mocktrading/index.
     */
    private int lastIndexOf(String path) {
        int last = -1;
        for (int i = 0; i < server.requests().size(); i++) {
            if (server.requests().get(i).getPath().startsWith("/" + path + "?")) {
                last = i;
            }
        }
        return last;
    }

    /** 委托因网络断开而失败后，再点买入能重新发出委托，不会一直提示“正在提交订单”。 */
    @Test
    public void anOrderLostToTheNetworkCanBeSentAgain() {
        AppHost.signIn();
        Activity page = openBuyWithVolume("200");
        // Saves the current server address so it can be restored after the failed attempt.
        String live = UrlConfig.getServerIp();
        // Points the app at an address other than the mock server; the test expects the order to
        // fail with the network-error toast.
        AppHost.pointServerAt("127.0.0.1:9");
        AppHost.click(AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "确认买入"));
        assertTrue(AppHost.waitUntil(() -> "网络连接失败，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppHost.pointServerAt(live);
        // With the address restored, pressing buy again must open a fresh confirm dialog; the
        // recorded order shows the second attempt reached the mock server, since the first went to
        // the other address.
        AppHost.click(buyButton(page.getWindow().getDecorView(), "买入"));
        AppHost.click(AppHost.findText(AppHost.latestDialog().getWindow().getDecorView(), "确认买入"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/mocktrading/weituoBuy") != null, 5000));
    }
}
