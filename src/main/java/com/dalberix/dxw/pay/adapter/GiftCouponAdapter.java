/*
 * Shows gift coupons as a list, one row per GiftCouponItem, on top of the project's
 * BaseHolderAdapter. setViewResource supplies the row layout id. createHolder wraps a row view in
 * a Holder, whose text views Butter Knife binds. bindConvertView fills that holder from one item
 * and hands back the row view it was given.
 */
package com.dalberix.dxw.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.pay.bean.GiftCouponItem;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class GiftCouponAdapter extends BaseHolderAdapter<GiftCouponItem, GiftCouponAdapter.Holder> {

    public GiftCouponAdapter(Context context, List<GiftCouponItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_gift_coupon_item;
    }

    @Override
    public View bindConvertView(int position, View view, GiftCouponItem bean, GiftCouponAdapter.Holder holder) {
        holder.tvName.setText(bean.name);
        // Only price is passed through SpanUtils.htmlToText before display. The other three fields
        // are set as the item holds them.
        holder.tvPrice.setText(SpanUtils.htmlToText(bean.price));
        holder.tvDesc.setText(bean.money_over);
        holder.tvExpire.setText(bean.expire_desc);

        return view;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_expire)
        TextView tvExpire;

        public Holder(View itemView) {
            super(itemView);
            // The four @BindView fields stay null until this call fills them from itemView, so
            // bindConvertView depends on it having run.
            ButterKnife.bind(this, itemView);
        }
    }
}
