/*
 * Overrides the layout, holder and bind hooks of BaseHolderAdapter so that each string in the list
 * becomes the text of one adapter_input_text row. A Holder binds its TextView once when it is
 * created, and bindConvertView only writes the item string into it.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;

import java.util.List;

public class InputTextAdapter extends BaseHolderAdapter<String, InputTextAdapter.Holder> {

    public InputTextAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_input_text;
    }

    @Override
    public View bindConvertView(int position, View convertView, String item, Holder holder) {
        holder.tvContent.setText(item);
        // Returns the same view it received, since the holder already points into it.
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder{
        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            // Fills tvContent from the row view; bindConvertView depends on this having run.
            ButterKnife.bind(this, itemView);
        }
    }
}
