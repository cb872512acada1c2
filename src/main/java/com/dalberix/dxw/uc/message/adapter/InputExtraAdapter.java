/*
 * Shows a list of input extras, where each row is an icon loaded through GlideImageUtils from the
 * item's icon value plus the item's name. Every position uses the same Holder type, which this
 * adapter fills through setData and which draws itself in fillData.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.uc.message.bean.InputExtraItem;
import com.dalberix.library.image.GlideImageUtils;

import java.util.List;

public class InputExtraAdapter extends BaseNewHolderAdapter<List<InputExtraItem>, InputExtraAdapter.Holder> {

    public InputExtraAdapter(Context context, List<InputExtraItem> data) {
        super(context, data);

    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int position) {
        return new Holder(parent, mInflater);
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        // Reads mData directly at the bound position, so position must be below the count from
        // getItemCount.
        holder.setData(mData.get(position));
    }

    @Override
    protected int getItemCount(List<InputExtraItem> data) {
        // A null list counts as empty, giving zero rows instead of a NullPointerException.
        return data == null ? 0 : data.size();
    }

    /**
     * Declared static, so the holder keeps no reference to the adapter. Its views are bound by id
     * from the adapter_input_extra_item layout.
     */
    public static class Holder extends ButterCommonHolder<InputExtraItem> {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_input_extra_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            GlideImageUtils.loadImage(mContext, mBean.icon, ivIcon);
            tvName.setText(mBean.name);
        }
    }
}
