/*
 * Shows one list row per EventProductBean by overriding the three hooks of BaseHolderAdapter.
 * setViewResource gives the row layout, createHolder wraps a row view in a Holder, and
 * bindConvertView fills the holder from the bean.
 */
package com.dalberix.dxw.trade.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.trade.bean.EventProductBean;
import com.dalberix.library.image.ImageLoaderUtil;

import java.util.List;

public class KaihuEventProductAdapter extends BaseHolderAdapter<EventProductBean, KaihuEventProductAdapter.Holder> {

    public KaihuEventProductAdapter(Context context, List<EventProductBean> list) {
        super(context, list);
    }

    @Override // com.dalberix.dxw.base.BaseHolderAdapter
    protected int setViewResource() {
        return R.layout.adapter_kaihu_product_item;
    }

    @Override // com.dalberix.dxw.base.BaseHolderAdapter
    public View bindConvertView(int i, View view, EventProductBean eventProductBean, Holder holder) {
        holder.tvProductName.setText(eventProductBean.name);
        holder.tvProductDesc.setText(eventProductBean.desc);
        holder.tvProductPrice.setText(eventProductBean.price);
        ImageLoaderUtil.displayImage(holder.ivProductImage, eventProductBean.img);
        return view;
    }

    @Override // com.dalberix.dxw.base.BaseHolderAdapter
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    /**
     * ButterKnife.bind fills the four annotated fields from itemView in the constructor, so the
     * fields are ready as soon as the holder exists.
     */
    class Holder extends BaseHolder {
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_product_desc)
        TextView tvProductDesc;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, this.itemView);
        }
    }
}
