/*
 * Robolectric tests for the profile page and the nickname editor, run with a signed-in app and a
 * local ApiServer. The first test follows the nickname from social/user/info onto the page,
 * through the editor to user/updateinfo, and back onto the page. The second drives the editor
 * alone to check its input filtering, its cursor and its clear icon.
 */
package com.dalberix.dxw.uc.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.testing.ApiServer;
import com.dalberix.dxw.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 基本信息（/wd/jbxx）：显示服务器的昵称与用户 ID；改昵称把新昵称发到 user/updateinfo，回到资料页显示新昵称。 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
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
    public void nicknameChangeIsSentAndShown() throws Exception {
        server.answer("social/user/info", "{\"code\":10000,\"msg\":\"\",\"data\":{\"base_info\":{\"nickname\":\"老张\","
                + "\"user_id\":\"10001\",\"mobile\":\"138****8000\",\"register_day\":\"已注册365天\"}}}");
        server.answer("user/updateinfo", "{\"code\":10000,\"msg\":\"\",\"data\":{}}");
        Activity profile = AppHost.openRoute("/wd/jbxx", null);
        View root = profile.getWindow().getDecorView();
        // Profile data arrives asynchronously, so the test polls the texts under the page's decor
        // view.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(root).contains("老张"), 5000));
        assertTrue(AppHost.texts(root).contains("10001"));

        AppHost.click(profile.findViewById(R.id.rl_nickname));
        // The row click requests the editor, which opens holding the current nickname.
        Activity edit = AppHost.launchNextStarted();
        EditText name = edit.findViewById(R.id.et_modify_nickname);
        assertEquals("老张", name.getText().toString());
        name.setText("张三丰");
        ViewGroup titleBar = edit.findViewById(R.id.title_bar_modify_nickname);
        // Saving is done with the title bar's right-hand text button.
        AppHost.click(rightButton(titleBar));

        assertTrue(AppHost.waitUntil(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The body is form-encoded, so it is compared with the UTF-8 URL-encoding of the new name.
        assertTrue(server.requestTo("user/updateinfo").getBody().readUtf8().contains("nickname=" + java.net.URLEncoder.encode("张三丰", "UTF-8")));
        // The same root, taken from the profile page, now shows the new nickname.
        assertTrue(AppHost.texts(root).contains("张三丰"));
    }

    /** 标题栏右边的文字按钮（布局给了文字时才显示） */
    private static View rightButton(ViewGroup titleBar) {
        // Relies on the title bar's second child holding the right-side buttons, with the text
        // button first.
        ViewGroup right = (ViewGroup) titleBar.getChildAt(1);
        return right.getChildAt(0);
    }

    /** 昵称页：带空格的昵称过滤后光标在末尾；输入的字符全被过滤、输入框变空时清除按钮隐藏 */
    @Test
    public void nicknameEditorFiltersAndKeepsCursorAndClearIconRight() throws Exception {
        Intent intent = new Intent(AppHost.app(), NicknameModifyActivity.class)
                .putExtra(NicknameModifyActivity.NICK_NAME, "老张 88");
        Activity edit = AppHost.launch(NicknameModifyActivity.class, intent);
        EditText name = edit.findViewById(R.id.et_modify_nickname);
        assertEquals("老张88", name.getText().toString());
        // The space is removed, leaving 4 characters, and the cursor sits at 4, the end of the
        // filtered text.
        assertEquals(4, name.getSelectionStart());

        name.setText("!?");
        assertEquals("", name.getText().toString());
        // Both characters are filtered out, so the field is empty and the clear icon is GONE.
        assertEquals(View.GONE, edit.findViewById(R.id.img_clear_et).getVisibility());
    }
}
