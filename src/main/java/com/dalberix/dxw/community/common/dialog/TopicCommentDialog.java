package com.dalberix.dxw.community.common.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.community.common.bean.CommentStockItem;
import com.dalberix.dxw.community.common.cash.CommentCashManager;
import com.dalberix.dxw.utils.ToastUtils;

import java.util.HashMap;

/**
 * 评论输入框, at the bottom of the screen with the keyboard open. Unsent text is kept in
 * CommentCashManager and comes back the next time the dialog opens; the page clears it once a
 * comment has been posted.
 */
public class TopicCommentDialog extends AlertDialog {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private final CommentListener listener;
    /**
     * 评论中引用的股票, by the text that stands for each one in the comment. This dialog offers no
     * stock picker, so it stays empty.
     */
    private final HashMap<String, CommentStockItem> stockMap = new HashMap<>();

    public interface CommentListener {
        void onCommentSend(String text, HashMap<String, CommentStockItem> stockMap);
    }

    /**
     * @param hint 输入框提示, e.g. "回复张三"; an empty hint shows the layout's default
     */
    public TopicCommentDialog(@NonNull BaseActivity activity, String hint, CommentListener listener) {
        super(activity);
        this.listener = listener;
        View root = View.inflate(activity, R.layout.dialog_topic_comment, null);
        ButterKnife.bind(this, root);
        if (!TextUtils.isEmpty(hint)) {
            etContent.setHint(hint);
        }
        String draft = CommentCashManager.getInstance().getmCashComment();
        if (!TextUtils.isEmpty(draft)) {
            etContent.setText(draft);
            etContent.setSelection(draft.length());
        }
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        setView(root);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // An AlertDialog keeps the keyboard away from its window until this flag is cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etContent.requestFocus();
    }

    /**
     * Keeps whatever is typed as the draft, so closing the dialog, or a failed post, loses
     * nothing.
     */
    @Override
    public void dismiss() {
        CommentCashManager.getInstance().setmCashComment(etContent.getText().toString());
        super.dismiss();
    }

    private void send() {
        String text = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showSingleToast(getContext().getString(R.string.topic_comment_empty));
            return;
        }
        dismiss();
        if (listener != null) {
            listener.onCommentSend(text, stockMap);
        }
    }
}
