/*
 * A BaseDialogFragment: getView inflates the layout, initLayoutParam centers the window at 300 dp
 * wide with wrap-content height, and initView fills it from mData. setmData must be called before
 * the fragment builds its view, because initView reads the field once.
 */
package com.dalberix.dxw.pay.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.pay.adapter.GiftCouponAdapter;
import com.dalberix.dxw.pay.bean.GiftCouponData;
import com.dalberix.library.utils.ScreenUtils;

/**
 * The coupons given with a payment (pay result "gift coupon", PayDialogUtils): title, text and the
 * coupon rows. The button opens the data's param (e.g. my coupons) and closes; the close icon only
 * closes.
 */
public class CouponGiftDialog extends BaseDialogFragment {
    /**
     * Null until setmData; when it is still null, initView closes the dialog at once.
     */
    private GiftCouponData mData;

    public void setmData(GiftCouponData mData) {
        this.mData = mData;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_coupon_gift, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams layoutParam) {
        layoutParam.gravity = Gravity.CENTER;
        layoutParam.width = ScreenUtils.dip2px(getContext(), 300f);
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView(View contentView) {
        if (mData == null) {
            // dismissAllowingStateLoss lets the dialog close even after the host's state was
            // saved, where a plain dismiss would throw.
            dismissAllowingStateLoss();
            return;
        }
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(mData.title);
        ((TextView) contentView.findViewById(R.id.tv_desc)).setText(mData.desc);
        ((ListView) contentView.findViewById(R.id.lv_list)).setAdapter(new GiftCouponAdapter(getContext(), mData.list));
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then opens the target; when param is null the button only closes.
                dismissAllowingStateLoss();
                if (mData.param != null) {
                    ActivitySwitchCenter.switchByParam(mData.param);
                }
            }
        });
    }
}
