/*
 * Delete action of the long-press popup, holding the fragment, the optional tips text and the
 * stock code it was built with.
 */
package com.dalberix.dxw.main.fragment3.view;

import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.common.DialogUtils;

class DeleteOptionalClickListener implements View.OnClickListener {
    final String deleteTips;
    final String stockCode;

    DeleteOptionalClickListener(FragmentZixuanStockBase outer, String tips, String code) {
        this.outer = outer;
        this.deleteTips = tips;
        this.stockCode = code;
    }

    @Override
    public void onClick(View v) {
        // With no tips the deletion runs at once and the popup closes; otherwise a dialog shows
        // the tips and the deletion waits for its confirm button, which ConfirmDeleteClickListener
        // handles.
        if (TextUtils.isEmpty(deleteTips)) {
            if (outer.operateHandler != null) {
                outer.operateHandler.deleteOptional(stockCode, outer.getCurrentGroupId());
            }
            outer.dismissFilterPopup();
        } else {
            DialogUtils.showBaseDialog(outer.getContext(), "温馨提示", deleteTips, "", "确定", new ConfirmDeleteClickListener(this));
        }
    }

    final FragmentZixuanStockBase outer;
}
