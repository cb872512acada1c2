/*
 * Covers three course pages. The ApiServer is fed per test, and the user is signed in during setUp
 * after the activity stack is cleared. The list test resets the saved tab key, loads a ranking
 * with two tabs, selects the second tab and reads the key back from preferences. The detail test
 * checks the chapter text, the disabled previous button, a comment-like request and the follow-up
 * chapter request. The live test checks that a VIP lesson of an unsubscribed course stays behind
 * the subscribe cover and that subscribing asks for pay options.
 */
package com.dalberix.dxw.course;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;
import com.dalberix.library.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 课程：榜单页（/kecheng/list）显示服务器给的课程并记住所选 tab；课程详情（/kecheng/detail）显示章节和留言，点赞留言发出请求，点“下一章”加载下一章；
 * 课程直播（/kecheng/zhibo）里未订阅的 VIP 课时盖着订阅封面，点订阅去取支付选项。
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        ActivityStackManager.getInstance().clearActivities();
        server = new ApiServer().start();
        AppHost.agreedBefore();
        AppHost.signIn();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void courseListShowsTheServersCoursesAndRemembersTheTab() {
        // Stored as empty first, so the later assertion can only pass if selecting a tab writes
        // the key.
        SPUtils.putString(AppHost.app(), "KeyCourseListRecordType", "");
        // The first tab is marked current. The second tab's v value, new, is the value expected in
        // preferences after it is selected. learn_count 128 feeds the per-digit count row checked
        // below.
        server.answer("book/book/bookBangdan", "{\"code\":10000,\"msg\":\"\",\"data\":{\"title\":\"课程榜单\",\"learn_count\":\"128\","
                + "\"tab_list\":[{\"t\":\"热门\",\"v\":\"hot\",\"current\":1},{\"t\":\"新课\",\"v\":\"new\"}],"
                + "\"list\":[{\"name\":\"龙头战法十讲\",\"price\":\"99\",\"button_text\":\"订阅\"}]}}");
        Activity page = AppHost.openRoute("/kecheng/list", new HashMap<>());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("龙头战法十讲"), 5000));
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).contains("课程榜单"));
        // 学习人数 128 一字一格横排，每格都有宽度
        assertTrue(((ViewGroup) page.findViewById(R.id.ll_count)).getChildAt(1).getWidth() > 0);

        ((TabLayout) page.findViewById(R.id.tb_layout)).getTabAt(1).select();
        // Gives the tab listener time to store the choice before the preference is read back.
        AppHost.idle(100);
        assertEquals("new", SPUtils.getString(page, "KeyCourseListRecordType", ""));
    }

    @Test
    public void courseDetailShowsTheChapterAndNextLoadsTheNextChapter() {
        // previo_course has no param, and the page must render it as a disabled previous button.
        // next_course carries chapter_id 2 for the following request. The comment list holds one
        // comment, c1, which the like test targets.
        server.answer("book/book/bookDetail", "{\"code\":10000,\"msg\":\"\",\"data\":{\"name\":\"龙头战法\",\"tab_type\":\"1\",\"chapter_title\":\"第一章 识别龙头\","
                + "\"previo_course\":{\"text\":\"上一章\"},\"next_course\":{\"text\":\"下一章\",\"param\":{\"chapter_id\":\"2\"}},"
                + "\"comment_list\":{\"total\":\"1\",\"list\":[{\"comment_id\":\"c1\",\"comment\":\"讲得透\",\"is_like\":0,\"like_num\":2}]}}}");
        server.answer("dxwapp/comment/like", "{\"code\":10000,\"msg\":\"\",\"data\":null}");
        HashMap<String, String> params = new HashMap<>();
        params.put("chapter_id", "1");
        Activity page = AppHost.openRoute("/kecheng/detail", params);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("第一章 识别龙头"), 5000));
        // The previous button is disabled for this first chapter.
        assertFalse(page.findViewById(R.id.tv_course_prev).isEnabled());

        assertTrue(AppHost.waitUntil(() -> AppHost.texts(page.getWindow().getDecorView()).contains("讲得透"), 5000));
        AppHost.click(page.findViewById(R.id.tv_message_like));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("dxwapp/comment/like") != null, 5000));
        // The like request body must name the comment by id, comment_id=c1.
        assertTrue(server.requestTo("dxwapp/comment/like").getBody().readUtf8().contains("comment_id=c1"));

        // Clearing the recorded requests drops the first bookDetail call, so the bookDetail
        // request found next can only be the one the next-chapter click sent.
        server.requests().clear();
        AppHost.click(AppHost.findText(page.getWindow().getDecorView(), "下一章"));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("book/book/bookDetail") != null, 5000));
        RecordedRequest next = server.requestTo("book/book/bookDetail");
        // The next chapter is asked for by the chapter_id that next_course carried, 2, not by the
        // opening value 1.
        assertEquals("2", next.getRequestUrl().queryParameter("chapter_id"));
        // The next-chapter request must also carry a font_size query parameter, whatever its
        // value.
        assertNotNull(next.getRequestUrl().queryParameter("font_size"));
    }

    @Test
    public void courseLiveKeepsAVipLessonLockedAndItsSubscribeAsksForPayOptions() {
        // is_sub 0 on the course and is_vip 1 on the single outline item are what keep the lesson
        // locked. subscribe.id 88 is the value the pay request must carry as its type.
        server.answer("dxwapp/live/bookLive", "{\"code\":10000,\"msg\":\"\",\"data\":{\"is_sub\":0,\"is_show_outline\":1,\"author_info\":{\"author_id\":\"5\"},"
                + "\"course_info\":{\"name\":\"涨停复盘课\",\"book_type\":1,\"class_hour\":\"10课时\"},\"subscribe\":{\"id\":\"88\"},"
                + "\"outline_list\":[{\"id\":\"1\",\"type\":2,\"name\":\"第1课\",\"title\":\"第1课 复盘方法\",\"is_vip\":1,\"is_play\":1,"
                + "\"live\":{\"live_status\":0}}]}}");
        Activity page = AppHost.openRoute("/kecheng/zhibo", new HashMap<>());
        // Lets the page process the reply before tv_tips is looked up. The wait below then polls
        // until the lesson title appears in it.
        AppHost.idle(300);
        TextView tips = page.findViewById(R.id.tv_tips);
        assertTrue(AppHost.waitUntil(() -> "第1课 复盘方法".equals(tips.getText().toString()), 5000));
        assertTrue(page.findViewById(R.id.vg_subscribe).isShown());

        AppHost.click(page.findViewById(R.id.tv_subscribe));
        assertTrue(AppHost.waitUntil(() -> server.requestTo("app/pay/detail") != null, 5000));
        // The subscribe id from the live reply, 88, is passed on as the type query of the
        // pay-detail request.
        assertEquals("88", server.requestTo("app/pay/detail").getRequestUrl().queryParameter("type"));
    }
}
