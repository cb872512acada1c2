/*
 * Shows a bottom-anchored dialog where the user types a live-session password. initView binds the
 * views, makes a phrase in the tips text clickable so it reports onChatGo, and lets the OK button
 * pass a trimmed, non-empty password to onConfirm. The needFocus flag makes the password field
 * take focus on the first onResume after it is set, and showNow sets it again. Callbacks go to an
 * Event set through setmEventListener, and a null listener makes the clicks do nothing past the
 * empty-password check.
 */
package com.dalberix.dxw.community.live.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.utils.SpanUtils;

/**
 * 确认密码
 */
public class DialogConfirmLivePwd extends BaseDialogFragment{
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Starts true so the first onResume focuses the field; onResume clears it and showNow sets it
     * back.
     */
    private boolean needFocus = true;

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_live_confirm_pwd, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);
        // Fills the screen width, takes only the height of its content and sits at the bottom
        // edge.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    protected void initView(View view) {
        // Binding has to come first, because every field used below is null until it runs.
        ButterKnife.bind(this,view);

        // Takes the tips text from the layout and replaces it with the span SpanUtils.clickSpan
        // builds from that text, the colour and the phrase, whose click goes to onChatGo.
        String tips = tvTips.getText().toString();
        tvTips.setText(SpanUtils.clickSpan(tips,
                ColorUtils.parseColor("#f23031"),
                "私聊讲师获取",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null)
                            eventListener.onChatGo();
                    }
                }));
        // A TextView passes taps on clickable spans only when its movement method is
        // LinkMovementMethod.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());

        tvOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Trimming makes input such as "  " count as empty, so it shows the toast instead
                // of reaching onConfirm.
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showSingleToast("密码不能为空");
                    return;
                }
                if (eventListener != null)
                    eventListener.onConfirm(pwd);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested once per arming, so later resumes, for example after returning from
        // another screen, do not pull focus back.
        if (needFocus) {
            etPwd.requestFocus();
            needFocus = false;
        }
    }

    private Event eventListener;

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        super.showNow(manager, tag);
        needFocus = true;
    }

    /**
     * onConfirm receives the trimmed, non-empty password, and onChatGo fires when the tips link is
     * tapped.
     */
    public interface Event {
        void onConfirm(String pwd);
        void onChatGo();
    }
}
