/*
 * Confirm-button handler for the delete-tips dialog: it closes the long-press popup, then has the
 * fragment's operate handler delete the parent's stock code from the selected group.
 */
package com.dalberix.dxw.main.fragment3.view;

import android.view.View;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final DeleteOptionalClickListener parent;

    ConfirmDeleteClickListener(DeleteOptionalClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.outer.dismissFilterPopup();
        if (parent.outer.operateHandler != null) {
            parent.outer.operateHandler.deleteOptional(parent.stockCode, parent.outer.getCurrentGroupId());
        }
    }
}
