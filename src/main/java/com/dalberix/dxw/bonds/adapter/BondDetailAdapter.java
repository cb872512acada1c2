/*
 * Shows a list of BondItem rows as key and value pairs, using the holder pattern of
 * BaseHolderAdapter. createHolder builds a Holder for each inflated row, and bindConvertView fills
 * that holder for one position. Each Holder finds its two text views through ButterKnife when it
 * is constructed.
 */
package com.dalberix.dxw.bonds.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.bonds.bean.BondItem;

import java.util.List;

public class BondDetailAdapter extends BaseHolderAdapter<BondItem,BondDetailAdapter.Holder> {

    public BondDetailAdapter(Context context, List<BondItem> listData) {
        super(context, listData);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_hangqing_detail_item;
    }

    @Override
    public View bindConvertView(int position, View layoutView, BondItem adapterData, Holder holder) {
        // The key view gets the item's t and the value view gets its v. Only the value text is
        // tinted, and setTextColor takes color_int as a color value, not a resource id.
        holder.tvKey.setText(adapterData.t);
        holder.tvVal.setText(adapterData.v);
        holder.tvVal.setTextColor(adapterData.color_int);
        return layoutView;
    }

    @Override
    public Holder createHolder(View layoutView) {
        return new Holder(layoutView);
    }

    class Holder extends BaseHolder{

        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_val)
        TextView tvVal;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
