/*
 * Drives the market-guess page through the app's route table against a local mock HTTP server.
 * Before each test, setUp starts the server, marks consent as agreed, signs in and launches the
 * main activity; tearDown stops the server afterwards. The test serves one canned guess answer and
 * waits for a past round's title to render. It then taps the up-vote view and scans the recorded
 * requests for the reload that carries the vote.
 */
package com.dalberix.dxw.startmarket.guess;

import android.app.Activity;
import android.content.Intent;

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

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;

/** 猜大盘（/dpjc）：请求 dxwapp/dapan/guess，显示往期竞猜；登录用户点“看涨”，带 guess_type=1 重新请求第一页。 */
@RunWith(RobolectricTestRunner.class)
public class GuessMarketTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        // Runs signed in, since the class comment describes voting as something a logged-in user
        // does.
        AppHost.signIn();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void marketGuessShowsPastRoundsAndSendsTheVote() {
        server.answer("dxwapp/dapan/guess", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"猜大盘\",\"can_guess\":1,\"num_list\":[\"1\",\"2\"],"
                + "\"summary_list\":[{\"type\":1,\"percent\":\"60\"},{\"type\":3,\"percent\":\"40\"}],"
                + "\"list\":[{\"title\":\"5月17日竞猜\",\"status\":1,\"summary\":\"上证涨0.5%\","
                + "\"user_guess_data\":{\"status\":1,\"content\":\"看涨\",\"is_guessed\":1},"
                + "\"zhishu\":{\"name\":\"上证指数\",\"price\":\"3154.03\",\"percent\":\"0.5%\"}}]}}");
        Activity page = AppHost.openRoute("/dpjc", new HashMap<>());
        // A short idle gives the page time to send its first request before polling starts;
        // waitUntil then keeps checking for up to 5000 ms.
        AppHost.idle(300);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("5月17日竞猜"), 5000));

        AppHost.click(page.findViewById(R.id.tv_guess_up));
        assertTrue(AppHost.waitUntil(() -> voteSent() != null, 5000));
        // The vote reload must ask for the first page again, so its path has to carry page=1.
        assertTrue(voteSent().getPath().contains("page=1"));
    }

    /**
     * Returns the first recorded guess request whose path carries guess_type=1, or null while none
     * has arrived. The prefix includes the leading slash because recorded paths start with one.
     */
    private RecordedRequest voteSent() {
        for (RecordedRequest request : server.requests()) {
            if (request.getPath().startsWith("/dxwapp/dapan/guess") && request.getPath().contains("guess_type=1")) {
                return request;
            }
        }
        return null;
    }
}
