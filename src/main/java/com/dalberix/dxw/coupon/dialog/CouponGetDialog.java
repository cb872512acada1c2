/*
 * Shows a full-width dialog listing coupons through CouponAdapter and passes the caller's Event on
 * to that adapter. With a non-empty list, the constructor inflates the layout, binds the close
 * icon and list, and sets up the window. With a null or empty list, it calls dismiss and sets no
 * view.
 */
package com.dalberix.dxw.coupon.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.coupon.adapter.CouponAdapter;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class CouponGetDialog extends AlertDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.lv_list)
    ListView lvList;

    /**
     * Holds the items given to the constructor; the adapter receives this same list.
     */
    public List<CouponBean> mList;

    private Context context;

    public CouponGetDialog(Context context, List<CouponBean> items, CouponAdapter.Event event) {
        super(context);
        this.context = context;
        this.mList = items;

        if(mList != null && mList.size() != 0) {
            View view = View.inflate(this.context, R.layout.dialog_coupon_get, null);
            ButterKnife.bind(this, view);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            CouponAdapter adapter = new CouponAdapter(context, items);
            adapter.setmListener(event);
            lvList.setAdapter(adapter);

            setView(view);
            super.setCancelable(true);
            super.setCanceledOnTouchOutside(false);

            // The window is configured here in the constructor, before any show: full screen width
            // and match-parent height.
            Window window = this.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ScreenUtils.getScreenW(context), ViewGroup.LayoutParams.MATCH_PARENT);

        } else {
            dismiss();
        }

    }


}
