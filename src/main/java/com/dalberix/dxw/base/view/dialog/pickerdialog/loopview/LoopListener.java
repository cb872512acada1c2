/*
 * Callback that LoopView uses to report the index a finished scroll settled on.
 */
package com.dalberix.dxw.base.view.dialog.pickerdialog.loopview;

/**
 * 滚轮停止后选中项的回调
 */
public interface LoopListener {
    void onItemSelect(int item);
}
