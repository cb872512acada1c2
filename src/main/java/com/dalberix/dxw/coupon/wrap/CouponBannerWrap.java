/*
 * Fills a coupon banner view. It either inflates layout_coupon_get or adopts a given view, then
 * binds its fields through ButterKnife. setData shows the title, one child view per coupon built
 * by CouponBannerAdapter, the right-hand text and a click listener. Null data hides the whole root
 * view, and hideBottomLine toggles the divider separately.
 */
package com.dalberix.dxw.coupon.wrap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.coupon.adapter.CouponBannerAdapter;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.library.utils.ScreenUtils;

public class CouponBannerWrap {

    private Context context;
    private View rootView;
    @BindView(R.id.vg_coupon_banner_parent)
    ViewGroup vgCouponBannerParent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.v_bottom_line)
    View vBottomLine;

    public CouponBannerWrap(Context context) {
        this.context = context;
        // Inflated without a parent, so the view has no layout params until the caller adds it to
        // one.
        this.rootView = View.inflate(context, R.layout.layout_coupon_get, null);
        ButterKnife.bind(this, rootView);
    }

    /**
     * The given view must contain every bound id, because binding fails on any missing one.
     */
    public CouponBannerWrap(Context context, View view) {
        this.context = context;
        this.rootView = view;
        ButterKnife.bind(this, rootView);
    }

    public View getView() {
        return rootView;
    }

    /**
     * 控制底部线
     */
    public void hideBottomLine(boolean isHide) {
        if (isHide) {
            vBottomLine.setVisibility(View.GONE);
        } else {
            vBottomLine.setVisibility(View.VISIBLE);
        }
    }
    public void setData(CouponBannerData data, View.OnClickListener listener) {
        if (data == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        tvName.setText(data.title);
        // Cleared first so a repeated setData replaces the coupons instead of appending to them.
        llCoupons.removeAllViews();
        CouponBannerAdapter adapter = new CouponBannerAdapter(context, data.list);
        int space = ScreenUtils.dip2px(context, 5);
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter serves only as a view factory: with no convertView and no parent, each
            // coupon gets a fresh view.
            View view = adapter.getView(i, null, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every coupon gets a 5dp left margin, the first one included, so three coupons give
            // three 5dp gaps.
            lp.leftMargin = space;
            llCoupons.addView(view,lp);
        }
        tvGet.setText(data.right_text);
        // The listener goes on the inner parent group, not on rootView.
        vgCouponBannerParent.setOnClickListener(listener);
    }

}
