/*
 * Wraps EditorTagDialog for search keywords. Each key in the list gets one input box, and the
 * inner dialog's callbacks are relayed to this class's own listener, which receives the
 * comma-joined non-empty keywords.
 */
package com.dalberix.dxw.base.view.dialog;

import androidx.fragment.app.FragmentActivity;

import com.dalberix.dxw.base.view.dialog.edit.EditorTagDialog;
import com.dalberix.dxw.base.view.dialog.edit.EditorTagBean;

import java.util.List;

/**
 * 编辑关注关键词：每个关键词一个输入框，确定时把非空关键词用","连接交给 successClick
 */
public class SearchKeysEditDialog extends EditorTagDialog {

    public interface OnClickListener {
        void successClick(String searchKeys);

        void cancelClick();
    }

    public SearchKeysEditDialog(FragmentActivity activity, String title, final OnClickListener listener, List<String> keys) {
        super(activity, title, new EditorTagDialog.OnClickListener() {
            @Override
            public void successClick(String content) {
                if (listener != null) {
                    listener.successClick(content);
                }
            }

            @Override
            public void cancelClick() {
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        }, toBean(keys));
    }

    /**
     * A null list gives an empty bean, so the dialog shows no input boxes; null entries are turned
     * into empty text by EditorTagDialog.
     */
    private static EditorTagBean toBean(List<String> keys) {
        EditorTagBean bean = new EditorTagBean();
        if (keys != null) {
            bean.tags.addAll(keys);
        }
        return bean;
    }
}
