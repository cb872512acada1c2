/*
 * Shows a list of TabItem entries as single text rows, using the adapter_input_text layout, with
 * each row's text taken from the item's t field. The holder binds its own views in its
 * constructor. bindConvertView only sets the text and returns the same row view.
 */
package com.dalberix.dxw.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.holder.BaseHolder;

import java.util.List;

public class PopTextAdapter extends BaseHolderAdapter<TabItem, PopTextAdapter.Holder> {

    public PopTextAdapter(Context context, List<TabItem> modelList) {
        super(context, modelList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_input_text;
    }

    @Override
    public View bindConvertView(int position, View convertView, TabItem model, Holder holder) {
        holder.tvContent.setText(model.t);
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }


    /**
     * This is an inner, non-static class, so each holder keeps a reference to its enclosing
     * adapter.
     */
    class Holder extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
