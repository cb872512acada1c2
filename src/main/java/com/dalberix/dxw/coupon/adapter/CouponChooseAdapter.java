/*
 * Shows a single-choice list of coupons. Each row wraps a CouponBean in a BeanSelectWrap, and a
 * wrap with no bean stands for a "no coupon" row. getView picks one of two layouts through
 * getItemViewType, fills the row, and attaches a click listener. A click runs selectWrap, which
 * marks only the clicked wrap selected and redraws the list, so the caller's shared wraps hold the
 * choice.
 */
package com.dalberix.dxw.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.library.bean.BeanSelectWrap;

import java.util.List;

public class CouponChooseAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference: selectWrap changes the flags in these same objects, and the owner reads
     * them back.
     */
    private List<BeanSelectWrap<CouponBean>> items;

    public CouponChooseAdapter(Context context, List<BeanSelectWrap<CouponBean>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a coupon row; type 1 is the bean-less "no coupon" row.
        if(items.get(position).bean != null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BeanSelectWrap<CouponBean> item = items.get(position);
        if(getItemViewType(position) == 0) {
            Holder holder = null;
            // A recycled view is reused only when its tag is a Holder. A view from the no-coupon
            // layout has no tag, so a fresh coupon row is inflated instead.
            if(convertView != null) {
                Object object = convertView.getTag();
                if(object instanceof Holder) {
                    holder = (Holder) object;
                }
            }

            if(holder == null) {
                convertView = View.inflate(context, R.layout.adapter_coupon_choose_item, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }

            holder.tvName.setText(item.bean.name);
            holder.tvPrice.setText(item.bean.price);
            holder.tvUnit.setText(item.bean.unit);
            holder.tvMoneyOver.setText(item.bean.money_over);
            holder.tvExpireDesc.setText(item.bean.expire_desc);
            holder.cbState.setChecked(item.isSelected());

            // The listener is replaced on every bind, so a recycled view always selects its
            // current item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectWrap(item);
                }
            });
        } else {
            convertView = View.inflate(context, R.layout.adapter_coupon_choose_none, null);
            CheckBox cbState = convertView.findViewById(R.id.cb_state);
            cbState.setChecked(item.isSelected());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectWrap(item);
                }
            });
        }



        return convertView;
    }

    private void selectWrap(BeanSelectWrap<CouponBean> wrap) {
        // Clicking the row that is already selected changes nothing and skips the redraw.
        if(wrap.isSelected()) {
            return;
        }

        // Wraps are compared by identity. For example, with wraps A (selected), B and none,
        // clicking B clears A and A's bean is_check, leaving only B selected.
        for(int i=0; i<items.size(); i++) {
            if(wrap != items.get(i)){
                items.get(i).setSelected(false);
                if(items.get(i).bean != null){
                    items.get(i).bean.setSelect(false);
                }
            }
        }

        wrap.setSelected(true);
        if(wrap.bean != null){
            wrap.bean.setSelect(true);
        }

        // Redraws every row so each checkbox follows the new flags.
        notifyDataSetChanged();
    }

    class Holder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_money_over)
        TextView tvMoneyOver;
        @BindView(R.id.tv_expire_desc)
        TextView tvExpireDesc;
        @BindView(R.id.cb_state)
        CheckBox cbState;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
