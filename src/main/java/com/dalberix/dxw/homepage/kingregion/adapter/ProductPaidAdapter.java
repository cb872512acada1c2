/*
 * List adapter for PaidItem rows in adapter_king_region_paid, showing the name, price, expire date
 * and a renew control. The renew control is active only when the item's subscribe info has enable
 * equal to 1. A click then passes the item to the PayEventListener set through
 * setPayEventListener. The divider under each row is hidden for the last position.
 */
package com.dalberix.dxw.homepage.kingregion.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.homepage.kingregion.bean.PaidItem;
import com.dalberix.dxw.homepage.kingregion.bean.SubscribeButtonInfo;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

public class ProductPaidAdapter extends BaseHolderAdapter<PaidItem, ProductPaidAdapter.Holder> {

    /**
     * Optional; while it is null, renew clicks do nothing.
     */
    private PayEventListener payEventListener;

    public ProductPaidAdapter(Context context, List<PaidItem> data) {
        super(context, data);
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    public void setPayEventListener(PayEventListener payEventListener) {
        this.payEventListener = payEventListener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_king_region_paid;
    }

    @Override
    public View bindConvertView(int position, View convertView, PaidItem item, Holder holder) {
        holder.tvProdectName.setText(item.name);
        holder.tvProdectPrice.setText(item.price);
        holder.tvProdectExpiredDate.setText(item.expire_date);
        SubscribeButtonInfo subscribe = item.subscribe;
        // A missing subscribe, or any enable value other than 1 such as 0 or 2, gives the gray,
        // disabled style.
        if (subscribe != null && subscribe.enable == 1) {
            holder.tvProdectRenew.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.renewal_arrow_blue, 0);
            holder.tvProdectRenew.setTextColor(ResUtils.getColorResource(R.color.font_blue));
            holder.tvProdectRenew.setEnabled(true);
            // The listener captures this position's item, so a new listener is set on each enabled
            // bind.
            holder.tvProdectRenew.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (payEventListener != null) {
                        payEventListener.onRenew(item);
                    }
                }
            });
        } else {
            // The drawable, color and enabled state are all reset here, so a reused view that came
            // from an enabled row shows as disabled.
            holder.tvProdectRenew.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.renewal_arrow_gray, 0);
            holder.tvProdectRenew.setTextColor(ResUtils.getColorResource(R.color.fa1_to_w40));
            holder.tvProdectRenew.setEnabled(false);
        }

        // With 3 rows, positions 0 and 1 show the line and position 2 hides it. Both branches set
        // visibility, so recycled views are corrected.
        if (position == getCount() - 1) {
            holder.vBottomLine.setVisibility(View.GONE);
        } else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public interface PayEventListener {
        void onRenew(PaidItem item);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProdectName;
        @BindView(R.id.tv_product_price)
        TextView tvProdectPrice;
        @BindView(R.id.tv_product_expired_date)
        TextView tvProdectExpiredDate;
        @BindView(R.id.tv_product_renew)
        TextView tvProdectRenew;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
