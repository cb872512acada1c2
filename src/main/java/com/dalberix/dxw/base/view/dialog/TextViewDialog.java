/*
 * A centred text dialog configured entirely through its Builder. The constructor inflates a fixed
 * layout, fills in the title, the description or HTML body and the button texts, hides whatever is
 * empty, and wires up the two buttons. The click handlers read the instance fields, not the
 * builder, so the public setters can change the listeners and the dismiss behaviour after
 * building. Subclasses call the protected constructor with a prepared Builder, while other callers
 * use Builder.build(). showDialog is the guarded way to show the dialog on an activity.
 */
package com.dalberix.dxw.base.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalberix.dxw.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

/**
 * 通用文字弹框：标题、一到两段说明（或一段HTML），确定与取消两个按钮（也可只显示确定）。
 * 按钮点击先调用各自的监听，再按 okClickDismiss / cacelClickDismiss 决定是否关闭；
 * 取消按钮在不关闭时也会通知 setOnCancelListener 设置的监听。
 */
public class TextViewDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvDesc1;
    private TextView tvDesc2;
    private HtmlTextView htvContent;
    private TextView tvOk;
    private TextView tvCancel;
    private View vBtnLine;
    private View vTopLine;

    /**
     * Copied from the builder but changeable afterwards; the button handlers read these fields at
     * click time.
     */
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    /**
     * Kept alongside the platform's own copy, so the cancel button can call it directly when the
     * button is set not to cancel the dialog.
     */
    private DialogInterface.OnCancelListener onCancelListener;
    private boolean okClickDismiss = true;
    private boolean cacelClickDismiss = true;

    protected TextViewDialog(Builder builder) {
        super(builder.context, R.style.TextViewDialogTheme);
        View contentView = LayoutInflater.from(builder.context).inflate(R.layout.dialog_text_view_common, null);
        tvTitle = contentView.findViewById(R.id.tv_dialog_title);
        tvDesc1 = contentView.findViewById(R.id.tv_dialog_desc1);
        tvDesc2 = contentView.findViewById(R.id.tv_dialog_desc2);
        htvContent = contentView.findViewById(R.id.htv_dialog_content);
        tvOk = contentView.findViewById(R.id.tv_dialog_ok);
        tvCancel = contentView.findViewById(R.id.tv_dialog_cancel);
        vBtnLine = contentView.findViewById(R.id.v_dialog_btn_line);
        vTopLine = contentView.findViewById(R.id.v_dialog_top_line);

        // 标题为空时不显示
        if (TextUtils.isEmpty(builder.titleStr)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(builder.titleStr);
        }
        // 有HTML内容时以HTML代替第一段说明
        if (builder.contentHtml != null) {
            // Only null counts as no HTML: an empty HTML string still hides the first description
            // and shows an empty HTML view.
            tvDesc1.setVisibility(View.GONE);
            htvContent.setVisibility(View.VISIBLE);
            htvContent.setOnClickATagListener(builder.onClickATagListener);
            htvContent.setHtml(builder.contentHtml);
        } else if (TextUtils.isEmpty(builder.descStr1)) {
            tvDesc1.setVisibility(View.GONE);
        } else {
            tvDesc1.setText(builder.descStr1);
        }
        // The second description is made visible only when it has text; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(builder.descStr2)) {
            tvDesc2.setVisibility(View.VISIBLE);
            tvDesc2.setText(builder.descStr2);
        }
        // Empty button texts leave the layout's default labels in place.
        if (!TextUtils.isEmpty(builder.okStr)) {
            tvOk.setText(builder.okStr);
        }
        if (!TextUtils.isEmpty(builder.cancelStr)) {
            tvCancel.setText(builder.cancelStr);
        }
        // One-button mode hides both the cancel button and the divider between the buttons.
        if (builder.showOneBtn) {
            tvCancel.setVisibility(View.GONE);
            vBtnLine.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the line's space, so the button area does not shift
        // when the line is off.
        vTopLine.setVisibility(builder.showTopLine ? View.VISIBLE : View.INVISIBLE);

        okListener = builder.okListener;
        cancelListener = builder.cancelListener;
        okClickDismiss = builder.okClickDismiss;
        cacelClickDismiss = builder.cacelClickDismiss;

        // The listener runs first, and the dialog is dismissed only if okClickDismiss is set, so a
        // caller can keep the dialog open, e.g. while validating.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onClick(v);
                }
                if (okClickDismiss) {
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                // cancel() fires the OnCancelListener itself; when the dialog stays open, the
                // listener is called directly, so it hears the cancel button in both cases.
                if (cacelClickDismiss) {
                    cancel();
                } else if (onCancelListener != null) {
                    onCancelListener.onCancel(TextViewDialog.this);
                }
            }
        });

        setContentView(contentView);
        // The back key and outside touches are both allowed by the Builder defaults.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // 宽度为屏幕宽度的5/6
            int width = builder.context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            // A resource id of 0 clears the window animations, so the dialog appears and
            // disappears without animation.
            if (!builder.showAnim) {
                window.setWindowAnimations(0);
            }
        }
    }

    /**
     * 在页面上显示，页面已关闭时不显示
     */
    public void showDialog(Activity activity) {
        // Returns without showing for a null, finishing or destroyed activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        show();
    }

    /**
     * Replacing a listener after construction works because the button handler reads the field on
     * each click.
     */
    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOkClickDismiss(boolean okClickDismiss) {
        this.okClickDismiss = okClickDismiss;
    }

    public void setCacelClickDismiss(boolean cacelClickDismiss) {
        this.cacelClickDismiss = cacelClickDismiss;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        this.onCancelListener = listener;
    }

    /**
     * Collects every option, with defaults of two buttons that both dismiss, back key and outside
     * touch enabled, and both the top line and the window animation shown. Each setter returns the
     * builder for chaining.
     */
    public static class Builder {
        private final Context context;
        private CharSequence titleStr;
        private CharSequence descStr1;
        private CharSequence descStr2;
        private String contentHtml;
        private OnClickATagListener onClickATagListener;
        private CharSequence okStr;
        private CharSequence cancelStr;
        private View.OnClickListener okListener;
        private View.OnClickListener cancelListener;
        private boolean showOneBtn = false;
        private boolean okClickDismiss = true;
        private boolean cacelClickDismiss = true;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean showTopLine = true;
        private boolean showAnim = true;

        /**
         * The activity's resources supply the screen width that the dialog uses for its size.
         */
        public Builder(Activity activity) {
            this.context = activity;
        }

        public Builder setTitleStr(CharSequence titleStr) {
            this.titleStr = titleStr;
            return this;
        }

        public Builder setDescStr1(CharSequence descStr1) {
            this.descStr1 = descStr1;
            return this;
        }

        public Builder setDescStr2(CharSequence descStr2) {
            this.descStr2 = descStr2;
            return this;
        }

        /**
         * Non-null HTML takes the place of descStr1 in the dialog.
         */
        public Builder setContentHtml(String contentHtml) {
            this.contentHtml = contentHtml;
            return this;
        }

        public Builder setOnClickATagListener(OnClickATagListener onClickATagListener) {
            this.onClickATagListener = onClickATagListener;
            return this;
        }

        public Builder setOkStr(CharSequence okStr) {
            this.okStr = okStr;
            return this;
        }

        public Builder setCancelStr(CharSequence cancelStr) {
            this.cancelStr = cancelStr;
            return this;
        }

        public Builder setOkListener(View.OnClickListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * 只显示确定按钮
         */
        public Builder setShowOneBtn(boolean showOneBtn) {
            this.showOneBtn = showOneBtn;
            return this;
        }

        public Builder setOkClickDismiss(boolean okClickDismiss) {
            this.okClickDismiss = okClickDismiss;
            return this;
        }

        public Builder setCacelClickDismiss(boolean cacelClickDismiss) {
            this.cacelClickDismiss = cacelClickDismiss;
            return this;
        }

        /**
         * 返回键是否可关闭
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 按钮上方的分隔线
         */
        public Builder setShowTopLine(boolean showTopLine) {
            this.showTopLine = showTopLine;
            return this;
        }

        /**
         * 显示与关闭时的窗口动画
         */
        public Builder setShowAnim(boolean showAnim) {
            this.showAnim = showAnim;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current settings.
         */
        public TextViewDialog build() {
            return new TextViewDialog(this);
        }
    }
}
