/*
 * A dialog for picking one coupon, or none, from a list and reporting the pick to an Event
 * listener. The constructor wraps each CouponBean in a BeanSelectWrap, marking those whose
 * is_check is 1. It then appends a bean-less "no coupon" wrap, which starts selected only if no
 * coupon was marked, and hands the list to CouponChooseAdapter. Confirm scans the wraps for a
 * selected one and passes its bean to onChooseConfirm; the no-coupon row gives null. show sizes
 * the window to 90% of the screen width.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.coupon.adapter.CouponChooseAdapter;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.library.bean.BeanSelectWrap;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponChooseDialog extends AlertDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private List<CouponBean> coupons;
    private Context context;
    private Event listener;

    public CouponChooseDialog(Context context, List<CouponBean> items, Event event) {
        super(context);
        this.context = context;
        this.coupons = items;
        listener = event;

        // With a null or empty list the constructor stops here, so no view is inflated or set.
        if(coupons == null || coupons.size() == 0) {
            dismiss();
            return;
        }

        View view = View.inflate(this.context, R.layout.dialog_coupon_choose, null);
        ButterKnife.bind(this, view);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        final List<BeanSelectWrap<CouponBean>> wraps = new ArrayList<>();
        boolean hasSelect = false;
        for(int i=0; i< coupons.size(); i++) {
            BeanSelectWrap<CouponBean> wrap = new BeanSelectWrap<>();
            wrap.bean = coupons.get(i);
            // Several beans may arrive with is_check 1; each such wrap starts selected.
            if(wrap.bean.isSelect()) {
                wrap.setSelected(true);
                hasSelect = true;
            }
            wraps.add(wrap);
        }
        
        // 不使用优惠券
        BeanSelectWrap<CouponBean> wrap = new BeanSelectWrap<>();
        if(!hasSelect) {
            wrap.setSelected(true);
        }
        wraps.add(wrap);

        CouponChooseAdapter adapter = new CouponChooseAdapter(context, wraps);
        lvList.setAdapter(adapter);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CouponBean coupon = null;
                // The loop has no break, so the last selected wrap wins. After any click in the
                // adapter, only one wrap is selected.
                for(int i=0; i<wraps.size(); i++) {
                    if(wraps.get(i).isSelected()) {
                        coupon = wraps.get(i).bean;
                    }
                }

                if(listener != null) {
                    listener.onChooseConfirm(coupon);
                }

                dismiss();
            }
        });

        setView(view);
        super.setCancelable(true);
        super.setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // For example, a 1080-pixel-wide screen gives a width of 972.
        int width = (int) (ScreenUtils.getScreenW(context) * 0.9f);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface Event {
        void onChooseConfirm(CouponBean coupon);
    }
}
