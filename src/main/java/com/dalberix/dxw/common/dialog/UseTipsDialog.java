/*
 * Builds a fixed-size consent dialog in its constructor, so it is ready as soon as it is created;
 * callers only add a listener with setmEventListener and show it. SpanUtils.clickSpan is given the
 * body text, the two bracketed titles and one click listener per title, and each listener opens
 * its document in the in-app web page. The agree button hands control to the listener, and the
 * disagree button clears the activity stack and finishes the host activity.
 */
package com.dalberix.dxw.common.dialog;

import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * First-launch consent to the user agreement and the privacy policy (StartDialog). It cannot be
 * dismissed by back or an outside tap. Agreeing closes it and calls the AgreenEvent, whose owner
 * stores "KeyUserAgree" and goes on with the start. Disagreeing stores nothing and closes the app,
 * so the prompt comes again on the next start and no consent-gated init has run.
 */
public class UseTipsDialog extends AlertDialog {
    private static final String URL_USER_AGREEMENT = "https://api.app.example/agreement/detail?id=1210535";
    private static final String URL_PRIVACY_POLICY = "https://api.app.example/agreement/detail?id=1209951";

    /**
     * The host activity supplies the context for inflation and sizing. Web pages are launched from
     * it, and it is finished on disagree.
     */
    private final BaseActivity activity;
    private AgreenEvent mEventListener;

    public UseTipsDialog(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setupView();
    }

    public void setmEventListener(AgreenEvent mEventListener) {
        this.mEventListener = mEventListener;
    }

    private void setupView() {
        View view = View.inflate(activity, R.layout.dialog_use_tips, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        // keys and clicks are paired by index: the first title opens the user agreement and the
        // second the privacy policy. Adding a title needs a listener at the same position.
        List<String> keys = new ArrayList<>();
        keys.add("《用户协议》");
        keys.add("《隐私政策》");
        List<View.OnClickListener> clicks = new ArrayList<>();
        clicks.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToWeb(activity, URL_USER_AGREEMENT);
            }
        });
        clicks.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToWeb(activity, URL_PRIVACY_POLICY);
            }
        });
        tvContent.setText(SpanUtils.clickSpan(activity.getString(R.string.use_tips_content),
                ResUtils.getColorResource(R.color.color_2765b9), keys, clicks));
        // Without LinkMovementMethod the click spans in the text do not react to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs; with no listener set, agreeing only
                // closes the dialog.
                dismiss();
                if (mEventListener != null) {
                    mEventListener.onAgreen();
                }
            }
        });
        view.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The stack manager's activities are cleared and the host activity is finished as
                // well, without any choice being stored.
                ActivityStackManager.getInstance().clearActivities();
                activity.finish();
            }
        });

        setView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The window settings come after setView: a transparent background so only the layout's
        // own background shows, and a width fixed at 300dp converted to pixels.
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils.dip2px(activity, 300f), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
