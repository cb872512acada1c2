/*
 * Shows the two dialogs used after a payment, the gift-coupon dialog and the WeChat add-tips
 * dialog, on an activity's support fragment manager under the tags "coupon" and "weixin". Each
 * method silently does nothing when the activity or its data is null, which lets callers pass
 * result fields straight through.
 */
package com.dalberix.dxw.pay.utils;

import com.dalberix.dxw.account.bean.WxAddTips;
import com.dalberix.dxw.account.dialog.DialogWeiXinTips;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.pay.bean.GiftCouponData;
import com.dalberix.dxw.pay.dialog.CouponGiftDialog;

public class PayDialogUtils {

    public static void showGiftCouponDialog(BaseActivity activity, GiftCouponData couponData) {
        // A null coupon means there is nothing to show, so no dialog is created.
        if(activity == null || couponData == null) return;
        CouponGiftDialog mCouponGiftDialog = new CouponGiftDialog();
        mCouponGiftDialog.setmData(couponData);
        mCouponGiftDialog.show(activity.getSupportFragmentManager(), "coupon");

    }

    public static void showWxAddDialog(BaseActivity activity, WxAddTips wxAddTips) {
        // Same null rule as the coupon dialog; callers may call both methods in a row and only the
        // dialogs with data appear.
        if(activity == null || wxAddTips == null) return;
        DialogWeiXinTips dialog = new DialogWeiXinTips(activity, wxAddTips);
        dialog.show(activity.getSupportFragmentManager(), "weixin");

    }

}
