/*
 * Fills popup list rows for tab choices. Each row shows a TabItem's t text and marks the view
 * selected when the item is selected, so state-based drawables or colours can show the current
 * choice.
 */
package com.dalberix.dxw.startmarket.markettreasure.adapter;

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

public class StarePopSelectAdapter extends BaseHolderAdapter<TabItem, StarePopSelectAdapter.Holder> {

    public StarePopSelectAdapter(Context context, List<TabItem> modelList) {
        super(context, modelList);

    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stare_market_popup_select_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, TabItem model, Holder holder) {
        holder.tvContent.setText(model.t);

        // The selected state is set on every bind because row views may be reused, so each row
        // matches its current model.
        holder.tvContent.setSelected(model.isSelected());


        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
