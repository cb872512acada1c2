/*
 * Binds one index tile from an IndexItem: the name, the price, and a percent line made of zde
 * followed by p_change. TxtUtils colours both the price and the percent line from p_change. The
 * percent text grows when there is no price to show.
 */
package com.dalberix.dxw.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.index.bean.IndexItem;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class IndexItemAdapter extends BaseRVAdapter<IndexItemAdapter.Holder, IndexItem> {
    public IndexItemAdapter(Context context, List<IndexItem> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, IndexItem item) {
        holder.tvIndexName.setText(item.name);
        holder.tvIndexValue.setText(item.price);
        // This colour call gets p_change before it is normalised below, so it may receive null.
        TxtUtils.setTxtColor(mContext, holder.tvIndexValue, item.p_change);

        // Both branches set the visibility and the text size, so a recycled holder is fully reset.
        // Without a price, the value view is hidden and the percent line grows from 12dp to 18dp.
        if (!TextUtils.isEmpty(item.price)) {
            holder.tvIndexValue.setVisibility(View.VISIBLE);
            holder.tvIndexPercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else {
            holder.tvIndexValue.setVisibility(View.GONE);
            holder.tvIndexPercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }

        // p_change is replaced by "" in the bean itself, so later binds of the same item also see
        // a non-null value.
        item.p_change = null == item.p_change ? "" : item.p_change;
        // kept local so rebinding the same item does not keep appending the separator
        String zde = null == item.zde ? "" : item.zde + "  ";
        // With zde "+12.3" and p_change "0.5%", this shows "+12.3  0.5%"; with zde null it shows
        // just "0.5%".
        holder.tvIndexPercent.setText(zde + item.p_change);
        TxtUtils.setTxtColor(mContext, holder.tvIndexPercent, item.p_change);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adapter_index_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index_name)
        TextView tvIndexName;
        @BindView(R.id.tv_index_value)
        TextView tvIndexValue;
        @BindView(R.id.tv_index_percent)
        TextView tvIndexPercent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
