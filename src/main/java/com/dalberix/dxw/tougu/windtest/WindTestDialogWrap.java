/*
 * Keeps at most one tips dialog for an activity, together with a flag marking whether the user is
 * going to the wind test. showTipDialog replaces the dialog or closes it, and closing also resets
 * the flag.
 */
package com.dalberix.dxw.tougu.windtest;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.library.bean.DialogTipsInfo;

public class WindTestDialogWrap {

    protected BaseActivity mContext;
    protected TextViewDialog mTipDialog;
    protected boolean mIsGotoWindTest = false;

    public WindTestDialogWrap(BaseActivity activity) {
        mContext = activity;
    }

    /**
     * Returns true while a dialog reference is kept, even if that dialog is no longer showing.
     */
    public boolean isProcessWindTest() {
        return mTipDialog != null;
    }

    public boolean ismIsGotoWindTest() {
        return mIsGotoWindTest;
    }

    public void setmIsGotoWindTest(boolean isGotoWindTest) {
        this.mIsGotoWindTest = isGotoWindTest;
    }

    /**
     * Shows the tips dialog for the given info, or dismisses the current one when info is null.
     */
    public void showTipDialog(DialogTipsInfo dialogInfo) {

        if (dialogInfo != null) {
            if (mTipDialog != null && mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }

            mTipDialog = DialogUtils.showTipsDialog(mContext, dialogInfo);
        }
        else {
            // A dialog already closed some other way (back, outside tap) is forgotten as well, so
            // isProcessWindTest returns false afterwards.
            if (mTipDialog != null && mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }
            mTipDialog = null;

            mIsGotoWindTest = false;
        }
    }
    
}
