/*
 * Lists a product's sub-items through BaseHolderAdapter, one row per ProductSubBean. Each row
 * shows a numbered position, a name with a price suffix, a description and optional tips.
 * createHolder wraps a row view in a Holder bound by Butter Knife, and bindConvertView fills it
 * from the item at the given position.
 */
package com.dalberix.dxw.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.pay.bean.ProductSubBean;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class ProductSubItemAdapter extends BaseHolderAdapter<ProductSubBean, ProductSubItemAdapter.Holder> {

    public ProductSubItemAdapter(Context context, List<ProductSubBean> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_recommend_product_sub_item;
    }

    @Override
    public View bindConvertView(int position, View view, ProductSubBean bean, ProductSubItemAdapter.Holder holder) {

        int pos = position + 1;
        // Shows the position counting from one, padded to two digits. Position 0 gives "01", 8
        // gives "09" and 9 gives "10". From position 99 on, the text grows to three digits.
        String posStr = pos < 10 ? "0" + pos : pos + "";
        holder.tvPosition.setText(posStr);

        // The price description is joined to the name after a space, and both go to
        // SpanUtils.rightSize with a factor of 0.85f.
        holder.tvProductName.setText(SpanUtils.rightSize(bean.name, " " + bean.price_desc, 0.85f));
        // Only the first row (position 0) gets color_966403; every later row uses font_main_1.
        int colorRes = position == 0 ? R.color.color_966403 : R.color.font_main_1;
        int ticolor = ResUtils.getColorResource(colorRes);
        holder.tvProductName.setTextColor(ticolor);

        holder.tvProductDesc.setText(bean.desc);
        holder.tvProductTips.setText(bean.tips);
        // Tips are hidden with GONE, taking no space, when they are null or empty.
        holder.tvProductTips.setVisibility(TextUtils.isEmpty(bean.tips) ? View.GONE : View.VISIBLE);

        return view;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }


    class Holder extends BaseHolder {
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_tips)
        TextView tvProductTips;
        @BindView(R.id.tv_product_desc)
        TextView tvProductDesc;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
