// Stand-in for the broker trading SDK (com.hx168.newms), not in this tree and served by no registry: the dialog identifiers passed to TradeCallBackBase.startDialog.
package com.hx168.newms.viewmodel.constants;

public final class DialogID {

    private DialogID() {
    }

    /** Kind of dialog to show. */
    public static class DialogType {
    }
}
