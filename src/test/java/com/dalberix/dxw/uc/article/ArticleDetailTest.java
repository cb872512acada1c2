/*
 * Robolectric tests cover the article detail screen, reached through ActivitySwitchCenter routing
 * with id 9 and fed by a local ApiServer. setUp launches MainActivity before any routing and
 * registers a default detail answer whose content comes as a body array; one test replaces it with
 * html_content. openArticle routes, launches the activity that routing started and waits for the
 * title, so every test begins with the article rendered. Sign-in state is set in each test,
 * because collecting behaves differently signed in and signed out.
 */
package com.dalberix.dxw.uc.article;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.main.MainActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 文章详情（/native_news/detail）：按 id 取文章、显示标题和正文；收藏要登录。 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        server.answer("news/getNewsDetail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"北向资金净流入百亿\","
                + "\"pub_time\":\"09:30\",\"read_num\":\"12\",\"is_collect\":0,\"body\":[\"<p>午后资金加速流入。</p>\"]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Routes to the detail tag with id=9, launches the activity that routing started and blocks
     * until the server's title appears; the test fails after 5 seconds otherwise.
     */
    private Activity openArticle() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "9");
        ActivitySwitchCenter.switchAllActivityByTag("/native_news/detail", params);
        Activity article = AppHost.launchNextStarted();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(article.getWindow().getDecorView()).contains("北向资金净流入百亿"), 5000));
        return article;
    }

    @Test
    public void theArticleTheServerSendsIsShown() {
        Activity article = openArticle();
        // The id travels in the request path, while the collect request below carries it in the
        // body.
        assertTrue(server.requestTo("news/getNewsDetail").getPath().contains("id=9"));
        // The first text under ll_article_content must hold the paragraph from the body array.
        assertTrue(AppHost.texts(article.findViewById(R.id.ll_article_content)).get(0).contains("午后资金加速流入。"));
        assertEquals(View.VISIBLE, article.findViewById(R.id.vg_article_like).getVisibility());
    }

    @Test
    public void collectingSendsTheArticleWhenSignedIn() {
        AppHost.signIn();
        server.answer("dxwapp/art/collect", "{\"code\":10000,\"msg\":\"\"}");
        Activity article = openArticle();
        AppHost.click(article.findViewById(R.id.iv_collect));
        assertTrue(AppHost.waitUntil(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        assertTrue(server.requestTo("dxwapp/art/collect").getBody().readUtf8().contains("id=9"));
    }

    @Test
    public void collectingSignedOutOpensLoginInstead() {
        AppHost.signOut();
        Activity article = openArticle();
        AppHost.click(article.findViewById(R.id.iv_collect));
        // Signed out, the click starts LoginActivity, recorded on the application, instead of
        // sending a request.
        Intent next = Shadows.shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Waiting 500 ms gives a stray collect request time to arrive before the test asserts
        // there was none.
        AppHost.idle(500);
        assertNull(server.requestTo("dxwapp/art/collect"));
    }

    @Test
    public void aWebViewArticleRefetchedAfterLoginIsShownOnce() {
        // This answer replaces the one from setUp, giving an article whose content is html_content
        // instead of a body array.
        server.answer("news/getNewsDetail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"北向资金净流入百亿\","
                + "\"pub_time\":\"09:30\",\"read_num\":\"12\",\"is_collect\":0,\"html_content\":\"<p>午后资金加速流入。</p>\"}}");
        Activity article = openArticle();
        ViewGroup content = article.findViewById(R.id.ll_article_content);
        assertEquals(1, content.getChildCount());

        // Counting first lets the wait below detect the extra fetch that the login event triggers.
        int loads = server.countTo("news/getNewsDetail");
        BusProvider.getInstance().post(new LoginSuccEvent());
        assertTrue(AppHost.waitUntil(() -> server.countTo("news/getNewsDetail") > loads, 5000));
        // The extra 500 ms lets the refetched article render; a child count that stays at 1 shows
        // the reload replaces the content view instead of adding a second one.
        AppHost.idle(500);
        assertEquals(1, content.getChildCount());
    }
}
