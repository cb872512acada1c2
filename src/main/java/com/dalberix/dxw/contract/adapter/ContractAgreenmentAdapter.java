/*
 * Renders the agreements nested in one contract row, where each row shows the agreement title and
 * a divider line that is hidden on the last row. ContractAdapter creates one of these for each
 * contract and sets it on a ListLinearLayout, and Holder gets its two views through ButterKnife.
 */
package com.dalberix.dxw.contract.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.contract.bean.ContractAgreenmentItem;

import java.util.List;

public class ContractAgreenmentAdapter extends BaseHolderAdapter<ContractAgreenmentItem, ContractAgreenmentAdapter.Holder> {
    public ContractAgreenmentAdapter(Context context, List<ContractAgreenmentItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_contract_agreenment_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, ContractAgreenmentItem contractAgreenmentItem, Holder holder) {
        holder.tvName.setText(contractAgreenmentItem.title);
        // With three items, positions 0 and 1 show the divider and position 2 hides it, so no line
        // trails below the final agreement.
        holder.vBottomLine.setVisibility(position == this.getCount() -1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
