/*
 * Adapter for a set of tabs. Each TabItem becomes a text view showing its title, marked selected
 * when the item reports itself selected.
 */
package com.dalberix.dxw.stock.fund.adapter;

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

public class FundTabAdapter extends BaseHolderAdapter<TabItem, FundTabAdapter.Holder> {

    public FundTabAdapter(Context context, List<TabItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_tab_blue_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, final TabItem item, Holder holder) {
        holder.tvContent.setText(item.t);
        // Selection is written on every bind, both true and false, so a recycled row never keeps
        // the highlight of the tab it showed before.
        holder.tvContent.setSelected(item.isSelected());
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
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
