/*
 * Lists the payment options for a product as a single-choice list driven by each option's current
 * flag. Each row shows the option's text, price and unit, either a discount text or a tag, and a
 * check icon. Tapping the icon of an unselected row moves the current mark to that row in the
 * shared model list. It then redraws the list and calls onSelectChanged, which subclasses can
 * override to react.
 */
package com.dalberix.dxw.homepage.kingregion.adapter;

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

public class ProductPayOptionAdapter extends BaseHolderAdapter<ProductPayOption, ProductPayOptionAdapter.Holder> {

    public ProductPayOptionAdapter(Context context, List<ProductPayOption> list) {
        super(context, list);
    }

    /**
     * Only current == 1 shows the selected box; 0 and any other value show the empty box.
     */
    private void setCheckIcon(ImageView view, int current) {
        if (current == 1) {
            view.setBackgroundResource(R.drawable.ic_optional_select_box2);
        } else {
            view.setBackgroundResource(R.drawable.ic_optional_select_box);
        }
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_product_pay_option;
    }

    @Override
    public View bindConvertView(final int position, View view, final ProductPayOption option, Holder holder) {
        holder.tvOptionName.setText(option.text);
        holder.tvOptionPrice.setText(option.price);
        holder.tvOptionUnit.setText(option.unit);

        // Discounts take precedence. When discounts is present the tag is hidden, and the tag
        // appears only when discounts is empty and the tag itself is non-empty.
        if (TextUtils.isEmpty(option.discounts)) {
            holder.tvOptionDiscounts.setVisibility(View.GONE);
            holder.tvOptionTag.setText(option.tag);
            holder.tvOptionTag.setVisibility(TextUtils.isEmpty(option.tag) ? View.GONE : View.VISIBLE);
        } else {
            holder.tvOptionDiscounts.setVisibility(View.VISIBLE);
            holder.tvOptionTag.setVisibility(View.GONE);
            holder.tvOptionDiscounts.setText(option.discounts);
        }

        setCheckIcon(holder.ivOptionCheck, option.current);
        holder.ivOptionCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option that is already selected changes nothing and does not fire
                // onSelectChanged.
                if (option.current == 1) {
                    return;
                }
                // 先将已选中的改为未选中，再将已选中的改为选中后刷新界面
                for (int i = 0; i < getCount(); i++) {
                    /**
                     * 将选中变为未选中
                     */
                    if (i != position) {
                        // Example: with three options and option 0 current, tapping row 2 leaves
                        // the flags as 0, 0, 1, so the old selection is cleared and only the
                        // tapped row is marked.
                        modelList.get(i).current = 0;
                    } else {
                        modelList.get(i).current = 1;
                    }

                }
                notifyDataSetChanged();

                /**
                 * 选中发生变化挥手事件通知外部使用者
                 */
                onSelectChanged();
            }
        });

        return view;
    }

    /**
     * 选中状态发生变化
     */
    protected void onSelectChanged(){}

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    /**
     * Fields are filled by ProductPayOptionAdapter$Holder_ViewBinding, which ButterKnife.bind
     * locates from this class's name.
     */
    static class Holder extends BaseHolder {

        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        @BindView(R.id.tv_option_discounts)
        TextView tvOptionDiscounts;

        @BindView(R.id.tv_option_tag)
        TextView tvOptionTag;

        @BindView(R.id.tv_option_price)
        TextView tvOptionPrice;

        @BindView(R.id.tv_option_unit)
        TextView tvOptionUnit;

        @BindView(R.id.iv_option_check)
        ImageView ivOptionCheck;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
