/*
 * Opens the block tab of the market screen by route and checks the block groups built by board.
 * The tests cover the closed state's view-all row and the open request it triggers, a closed list
 * shorter than four groups, and groups reappearing after an empty answer. Tests marked with a tall
 * screen qualifier need every group on screen at once.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** 看盘 tab 的“板块”（/kp/0）：列出各组板块；收起时第四组后面是“查看全部”，点它按展开重新请求。 */
@RunWith(RobolectricTestRunner.class)
public class BlockBoardTest {
    private ApiServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppHost.agreedBefore();
        main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * For groups 2, rank holds two one-block arrays named 板块1 and 板块2 with leaders 龙头1 and 龙头2.
     * For groups 0, rank is empty.
     */
    private static String board(String isOpen, int groups) {
        StringBuilder stock = new StringBuilder();
        for (int i = 1; i <= groups; i++) {
            // The comma goes before every group except the first, which keeps the JSON array
            // valid.
            stock.append(i > 1 ? "," : "").append("[{\"name\":\"板块").append(i).append("\",\"percent\":\"3.2%\",\"text\":\"龙头").append(i)
                    .append("\",\"bgcolor\":\"#ffffff\",\"color\":\"#e93030\",\"para\":{\"code\":\"BK0").append(i).append("\"}}]");
        }
        // column is fixed at 4 and one tab, hy, is active. groupsComeBackAfterAnEmptyAnswer
        // replaces this tab text exactly, so the two must stay in step.
        return "{\"code\":10000,\"msg\":\"\",\"data\":{\"column\":\"4\",\"isOpen\":\"" + isOpen + "\","
                + "\"tab_type\":[{\"t\":\"行业\",\"type\":\"hy\",\"act\":1}],\"rank\":[" + stock + "]}}";
    }


    private void openBlockTab() {
        ActivitySwitchCenter.switchAllActivityByTag("/kp/0", null);
        // The route only starts an activity; delivering it to main shows the tab inside main,
        // where 板块1 is awaited.
        AppHost.deliverNextStartedTo(main);
        assertTrue(AppHost.waitUntil(() -> AppHost.findText(main.getWindow().getDecorView(), "板块1") != null, 5000));
    }

    @Test
    public void theBlocksTheServerSendsAreListed() {
        server.answer("app/subject/billboard", board("1", 2));
        openBlockTab();
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("龙头1"));
    }

    /** 收起状态（isOpen 0）下第四组后面是“点击查看全部”；点它，同一个分组按展开（isOpen 1）再请求一次。（高屏，四组都在屏上） */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void viewAllAsksForTheOpenList() {
        server.answer("app/subject/billboard", board("0", 4));
        openBlockTab();
        // The first request must ask for the closed list.
        assertTrue(server.requestTo("app/subject/billboard").getPath().contains("isOpen=0"));
        // Only requests made after this count can satisfy the open-list check below.
        int before = server.requests().size();
        AppHost.click(AppHost.findText(main.findViewById(R.id.xlistview_block_fragment), "点击查看全部"));
        assertTrue(AppHost.waitUntil(() -> server.requests().stream().skip(before)
                .anyMatch(r -> r.getPath().startsWith("/app/subject/billboard") && r.getPath().contains("isOpen=1")), 5000));
    }

    /** 收起状态下只有两组：两组都列出，“点击查看全部”排在它们后面。 */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aClosedListWithFewerThanFourGroupsShowsThemAll() {
        server.answer("app/subject/billboard", board("0", 2));
        openBlockTab();
        View list = main.findViewById(R.id.xlistview_block_fragment);
        assertTrue(AppHost.texts(list).contains("龙头2"));
        assertTrue(AppHost.texts(list).contains("点击查看全部"));
    }

    /** 换到一个没有板块的分组，再换回来：新给的板块列出来。 */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void groupsComeBackAfterAnEmptyAnswer() {
        String twoTabs = "\"tab_type\":[{\"t\":\"行业\",\"type\":\"hy\",\"act\":1},{\"t\":\"概念\",\"type\":\"gn\",\"act\":0}]";
        String oneTab = "\"tab_type\":[{\"t\":\"行业\",\"type\":\"hy\",\"act\":1}]";
        server.answer("app/subject/billboard", board("1", 2).replace(oneTab, twoTabs));
        openBlockTab();
        View list = main.findViewById(R.id.xlistview_block_fragment);

        // The second tab answers with no groups. The wait below shows the old rows are cleared.
        server.answer("app/subject/billboard", board("1", 0).replace(oneTab, twoTabs));
        // The tab label's parent is the view that gets tapped.
        AppHost.click((View) AppHost.findText(main.getWindow().getDecorView(), "概念").getParent());
        assertTrue(AppHost.waitUntil(() -> !AppHost.texts(list).contains("龙头1"), 5000));

        server.answer("app/subject/billboard", board("1", 3).replace(oneTab, twoTabs));
        // 龙头3 exists only in this three-group answer, so seeing it proves new groups are drawn
        // after the empty answer.
        AppHost.click((View) AppHost.findText(main.getWindow().getDecorView(), "概念").getParent());
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(list).contains("龙头3"), 5000));
    }
}
