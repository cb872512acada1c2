/*
 * Robolectric tests cover the collections list, reached by routing from a launched MainActivity
 * against a local ApiServer. page builds answer bodies of consecutive items, dragUp feeds a raw
 * upward drag to the scroll container, and openCollections routes and waits for the first item.
 * The paging test scrolls the RecyclerView to its last row and then drags. It then checks both the
 * appended row and the page=2 request.
 */
package com.dalberix.dxw.uc.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的收藏（/shoucang）：列出收藏的文章；翻到底时请求下一页，接在后面。 */
@RunWith(RobolectricTestRunner.class)
public class CollectListTest {
    private static final String PATH = "user/collect/mycollect";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Builds count items numbered from the given start, each with id i and text 收藏i; page(21, 1)
     * gives one item with id 21 and text 收藏21. A comma goes before every item but the first.
     */
    private static String page(int from, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            list.append(i > from ? "," : "").append("{\"id\":\"").append(i).append("\",\"content\":{\"text\":\"收藏").append(i).append("\"}}");
        }
        return "{\"code\":10000,\"msg\":\"\",\"data\":{\"list\":[" + list + "]}}";
    }

    /** 手指在列表上往上拖 */
    private static void dragUp(View view) {
        // All four events share downTime t and move from y 300 to y 100 in 50 ms steps, a
        // 200-pixel upward drag at x 100.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
        // The idle lets the gesture's effects run before the caller starts waiting.
        AppHost.idle(100);
    }

    private Activity openCollections() {
        ActivitySwitchCenter.switchAllActivityByTag("/shoucang", null);
        Activity page = AppHost.launchNextStarted();
        // 收藏1 is the first item of any page that starts at 1, so both tests can wait on it.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("收藏1"), 5000));
        return page;
    }

    @Test
    public void theCollectedArticlesAreListed() {
        server.answer(PATH, page(1, 2));
        Activity page = openCollections();
        assertTrue(server.requestTo(PATH).getPath().contains("page=1"));
    }

    /** 满一页（20 条）才有下一页；滚到底请求 page=2，新的一条接在原来 20 条后面。 */
    @Test
    public void scrollingToTheEndAppendsTheNextPage() {
        server.answer(PATH, page(1, 20));
        Activity page = openCollections();
        RecyclerView list = page.findViewById(R.id.rv_topic);
        int before = list.getAdapter().getItemCount();

        server.answer(PATH, page(21, 1));
        // Scrolling to the last row first puts the list at its end, so the drag that follows
        // happens at the bottom.
        list.scrollToPosition(before - 1);
        AppHost.idle(100);
        dragUp(page.findViewById(R.id.sl_parent));
        assertTrue(AppHost.waitUntil(() -> list.getAdapter().getItemCount() == before + 1, 5000));
        assertTrue(server.requests().stream().anyMatch(r -> r.getPath().startsWith("/" + PATH) && r.getPath().contains("page=2")));
        // Scrolling to the new row lets it be laid out so its text can be found.
        list.scrollToPosition(before);
        AppHost.idle(100);
        assertTrue(AppHost.texts(list).contains("收藏21"));
        // The count is still exactly one more, so the next page was appended once, not twice.
        assertEquals(before + 1, list.getAdapter().getItemCount());
    }
}
