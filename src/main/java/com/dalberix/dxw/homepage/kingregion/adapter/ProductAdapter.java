/*
 * List adapter that renders each ProducePayItem into adapter_product_item, with its icon loaded by
 * URL and its name, price and description texts. Holder caches the four views, which ButterKnife
 * binds when the Holder is built, and bindConvertView fills them for each position.
 */
package com.dalberix.dxw.homepage.kingregion.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.homepage.kingregion.bean.ProducePayItem;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

public class ProductAdapter extends BaseHolderAdapter<ProducePayItem, ProductAdapter.Holder> {

    public ProductAdapter(Context context, List<ProducePayItem> data) {
        super(context, data);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_product_item;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    @Override
    public View bindConvertView(int position, View convertView, ProducePayItem item, Holder holder) {

        // Every field is set on each bind, so a reused view never keeps the previous item's
        // values.
        ImageUtils.loadImageByURL(holder.ivProductIcon, item.icon);
        holder.tvProductName.setText(item.name);
        holder.tvProductPrice.setText(item.price);
        holder.tvProductDesc.setText(item.desc);
        return convertView;
    }

    static class Holder extends BaseHolder {

        @BindView(R.id.iv_product_icon)
        ImageView ivProductIcon;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_product_desc)
        TextView tvProductDesc;

        public Holder(View itemView) {
            super(itemView);
            // Each binding is required, so construction fails if any @BindView id is missing from
            // itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
