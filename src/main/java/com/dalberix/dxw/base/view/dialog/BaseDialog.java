/*
 * Base class for picker dialogs anchored at the bottom of the screen. Subclasses supply a content
 * view and a title through the two abstract methods, and the shared frame adds cancel and confirm
 * buttons around them. The frame is built lazily on the first showDialog call, so setOkStr,
 * setCancelStr and the subclass's own state must be ready before then; later calls only show the
 * dialog again. Confirm runs the listener given to setOkListener and then dismisses; cancel calls
 * cancel(), so cancel listeners fire.
 */
package com.dalberix.dxw.base.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;

/**
 * 屏幕底部的选择弹框：顶部为取消、标题、确定，下面是子类给出的内容视图。
 * 内容与标题在第一次显示时取自子类的 setContentView() / setTitle()。点击确定先调用确定监听再关闭，点击取消直接关闭。
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Used only to inflate the frame in buildView.
     */
    private final Context mContext;
    private View.OnClickListener mOkListener;
    private String mOkStr;
    private String mCancelStr;
    /**
     * Guards buildView, so the frame and the content are attached only once even if showDialog
     * runs many times.
     */
    private boolean mBuilt = false;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
        this.mContext = context;
    }

    /**
     * 内容视图
     */
    public abstract View setContentView();

    /**
     * 标题
     */
    public abstract CharSequence setTitle();

    public void setOkListener(View.OnClickListener okListener) {
        this.mOkListener = okListener;
    }

    public void setOkStr(String okStr) {
        this.mOkStr = okStr;
    }

    public void setCancelStr(String cancelStr) {
        this.mCancelStr = cancelStr;
    }

    /**
     * 在页面上显示，页面已关闭时不显示
     */
    public void showDialog(Context context) {
        // A context that is not an Activity skips the lifecycle check and is shown directly.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (!mBuilt) {
            buildView();
            mBuilt = true;
        }
        show();
    }

    private void buildView() {
        View frame = LayoutInflater.from(mContext).inflate(R.layout.dialog_base_picker, null);
        TextView tvTitle = frame.findViewById(R.id.tv_dialog_title);
        TextView tvOk = frame.findViewById(R.id.tv_dialog_ok);
        TextView tvCancel = frame.findViewById(R.id.tv_dialog_cancel);
        FrameLayout flContent = frame.findViewById(R.id.fl_picker_content);

        // The abstract setTitle and setContentView are called here, not in the constructor, so
        // subclasses can fill their fields first.
        tvTitle.setText(setTitle());
        if (!TextUtils.isEmpty(mOkStr)) {
            tvOk.setText(mOkStr);
        }
        if (!TextUtils.isEmpty(mCancelStr)) {
            tvCancel.setText(mCancelStr);
        }
        View content = setContentView();
        if (content != null) {
            // A content view that already has a parent is detached first, because addView throws
            // for a child that has a parent.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            flContent.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOkListener != null) {
                    mOkListener.onClick(v);
                }
                // dismiss always runs after the listener, so the listener cannot keep the dialog
                // open.
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel() rather than dismiss(), so an OnCancelListener is notified as well
                // as the dismiss listeners.
                cancel();
            }
        });

        setContentView(frame);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // The dialog takes the full width at the bottom of the screen, with its height taken
            // from the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
