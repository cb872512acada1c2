/*
 * Abstracts a dialog-like view behind show, dismiss, a showing check and a DialogInterface dismiss
 * listener.
 */
package com.dalberix.dxw.base.interfaces;

import android.content.DialogInterface;

public interface DialogView {
    void show();
    void dismiss();
    boolean isShowing();
    void setOnDismissListener(DialogInterface.OnDismissListener listener);
}
