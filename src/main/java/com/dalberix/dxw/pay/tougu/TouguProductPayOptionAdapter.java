/*
 * Shows a list of pay options where each row displays the option's text, price, unit and an
 * optional discount label, plus a check icon. Tapping the icon on an unselected row marks it as
 * the only current option in the model list, redraws the list and then calls the overridable
 * onSelectedChange() hook. The selection lives in each option's current field (1 selected,
 * anything else not), so that state survives row recycling.
 */
package com.dalberix.dxw.pay.tougu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.pay.bean.ProductPayOption;

import java.util.List;

public class TouguProductPayOptionAdapter extends BaseHolderAdapter<ProductPayOption, TouguProductPayOptionAdapter.Holder> {
    /**
     * Row view holder whose fields are filled by ButterKnife.bind in its constructor.
     */
    static class Holder extends BaseHolder{
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.tv_option_discounts)
        TextView tvOptionDiscounts;
        @BindView(R.id.tv_option_price)
        TextView tvOptionPrice;
        @BindView(R.id.tv_option_unit)
        TextView tvOptionUnit;
        @BindView(R.id.iv_option_check)
        ImageView ivOptionCheck;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public TouguProductPayOptionAdapter(Context context, List<ProductPayOption> modelList) {
        super(context, modelList);
    }

    /**
     * Only the value 1 shows the checked drawable; 0 or any other value shows the empty select
     * box.
     */
    private void setCheckIcon(ImageView iv, int check) {
        if (check == 1) {
            iv.setBackgroundResource(R.drawable.ic_checked_big);
        } else {
            iv.setBackgroundResource(R.drawable.ic_optional_select_box);
        }
    }

    /**
     * Empty by default; subclasses override it to react after the selection has changed and the
     * list has been told to redraw.
     */
    protected void onSelectedChange() {}

    @Override
    protected int setViewResource() {
        return R.layout.adapter_tougu_product_pay_option;
    }

    @Override
    public View bindConvertView(final int position, View view, final ProductPayOption option, Holder holder) {
        holder.tvOptionName.setText(option.text);
        holder.tvOptionPrice.setText(option.price);
        holder.tvOptionUnit.setText(option.unit);
        // A null or empty discount hides the label entirely; VISIBLE is set again otherwise
        // because a recycled row may have been hidden earlier.
        if (TextUtils.isEmpty(option.discounts)) {
            holder.tvOptionDiscounts.setVisibility(View.GONE);
        } else {
            holder.tvOptionDiscounts.setVisibility(View.VISIBLE);
            holder.tvOptionDiscounts.setText(option.discounts);
        }
        setCheckIcon(holder.ivOptionCheck, option.current);
        // A new listener is attached on every bind, so the captured position and option always
        // match the row currently shown.
        holder.ivOptionCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already selected option does nothing: no model change, no redraw and
                // no hook call.
                if (option.current == 1){
                    return;
                }
                // Rewrites every entry, not only the old and new choice, so exactly one option
                // ends up selected; for example, tapping position 2 of four options gives current
                // values 0, 0, 1, 0.
                for (int i = 0;i < getCount();i ++) {
                    if (i != position) {
                        modelList.get(i).current = 0;
                    } else {
                        modelList.get(i).current = 1;
                    }
                }
                TouguProductPayOptionAdapter.this.notifyDataSetChanged();
                onSelectedChange();
            }
        });
        return view;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }
}
