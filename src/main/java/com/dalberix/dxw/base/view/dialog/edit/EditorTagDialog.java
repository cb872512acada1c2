/*
 * Turns an EditorTagBean into a column of single-line EditTexts inside the dialog_edit_keys
 * layout, keeping them in a list so that getContent can read them back in order when OK is
 * pressed. The OK and cancel buttons only forward to the listener and never dismiss, so the
 * listener decides when the dialog closes. The window is centred and sized in the constructor, and
 * nothing else needs to be called before show.
 */
package com.dalberix.dxw.base.view.dialog.edit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑标签弹框：每个标签一个输入框，确定时把非空的内容去掉首尾空格后用","连接交给 successClick，
 * 取消回调 cancelClick；是否关闭由回调方决定。
 */
public class EditorTagDialog extends Dialog {

    public interface OnClickListener {
        void successClick(String content);

        void cancelClick();
    }

    /**
     * Kept in the same order as bean.tags, so the joined result keeps the original tag order.
     */
    private final List<EditText> editTexts = new ArrayList<>();

    public EditorTagDialog(Context context, String title, final OnClickListener listener, EditorTagBean bean) {
        super(context, R.style.TextViewDialogTheme);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_keys, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_dialog_title);
        LinearLayout llKeys = contentView.findViewById(R.id.ll_edit_keys);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        // A null bean or tag list gives no inputs, and confirm then passes an empty string.
        if (bean != null && bean.tags != null) {
            for (String value : bean.tags) {
                EditText editText = new EditText(context);
                editText.setSingleLine(true);
                editText.setTextSize(14);
                // Null tags become empty boxes, which getContent later skips.
                editText.setText(value == null ? "" : value);
                llKeys.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                editTexts.add(editText);
            }
        }
        contentView.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, both buttons do nothing, and the dialog can still be
                // closed by the back key or an outside touch, since this class leaves the Dialog
                // defaults in place.
                if (listener != null) {
                    listener.successClick(getContent());
                }
            }
        });
        contentView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        });
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Five sixths of the screen width, with the height taken from the content.
            int width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 非空输入用","连接，如 "a", "", " b " 得到 "a,b"
     */
    private String getContent() {
        StringBuilder builder = new StringBuilder();
        for (EditText editText : editTexts) {
            // Trimming happens before the emptiness check, so boxes that hold only whitespace are
            // dropped too.
            String text = editText.getText().toString().trim();
            if (text.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(text);
        }
        return builder.toString();
    }
}
