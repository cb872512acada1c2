package com.dalberix.dxw.community.live;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.account.account.bean.PopDialogData;
import com.dalberix.dxw.account.account.wrap.HexunAuthorizePopWrap;
import com.dalberix.dxw.account.account.wrap.LoginPromtWrap;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;

import java.util.Map;

/**
 * 直播页基类. Live pages draw under a transparent status bar, where the window's adjust-resize
 * mode has no effect; in soft-key auto-adjust mode this class shrinks the page itself while the
 * keyboard is up. Also holds the prompts and the follow-before-send dialog the live pages share.
 */
public abstract class BaseLiveActivity extends BaseShareActivity {
    private HexunAuthorizePopWrap authorizePromt;
    private LoginPromtWrap loginPromt;
    /**
     * Bottom of the visible window area at the last layout, 0 before the first.
     */
    private int usableHeightPrevious;

    @Override
    protected boolean isNeedTransparentStatusBar() {
        return true;
    }

    /**
     * Whether this class resizes the page for the keyboard. Pages that move their own views when
     * the keyboard shows return false.
     */
    protected boolean isSoftkeyAutoAdjustMode() {
        return true;
    }

    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();
        if (isSoftkeyAutoAdjustMode()) {
            resizeForSoftKeyboard();
        }
    }

    /**
     * Gives the page the height above the keyboard while the keyboard covers more than a quarter
     * of the window, and the full height again once it is gone.
     */
    private void resizeForSoftKeyboard() {
        View content = getLayoutContentView();
        if (content == null || content.getLayoutParams() == null) {
            return;
        }
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeight;
        int fullHeight = content.getRootView().getHeight();
        int hiddenHeight = fullHeight - usableHeight;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.height = hiddenHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
    }

    /**
     * 和讯授权 and 登录 prompts. Each prompt shows only when its data asks for it.
     */
    protected void showPromt(PopDialogData data, PopDialogData loginPromtData) {
        if (authorizePromt == null) {
            authorizePromt = new HexunAuthorizePopWrap(getContext());
        }
        authorizePromt.showIf(data);

        if (loginPromt == null) {
            loginPromt = new LoginPromtWrap(getContext());
        }
        loginPromt.showIf(loginPromtData);
    }

    /**
     * 显示关注并发送的窗口: the user follows the author with map as the follow request, and
     * listener is told once the follow succeeded.
     */
    public void startFollow(String content, final Map<String, String> map, final SuccessOperateListener listener) {
        final OperateListener operateListener = new OperateListener() {
            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }

            @Override
            public void onSuccess(Object t) {
                // The page closed while the request was in flight.
                if (isFinishing()) {
                    return;
                }
                listener.onSuccess(null);
            }
        };
        DialogUtils.showCommonDialog(getContext(), "提示", content, "关注并发送",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveModel.followTopic(map, true, operateListener);
                    }
                }, null, null, true).setCanceledOnTouchOutside(true);
    }
}
