/*
 * Fills a RecyclerView of header rows, each showing an item's label and a coloured value.
 * BaseRVAdapter calls onCreateViewHolder to inflate a row, and the Holder constructor has
 * ButterKnife fill its two text views. onBindViewHolder then copies item fields t, num and color
 * into those views.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.stock.detail.bean.GuxingHeaderItem;

import java.util.List;

public class GuxingHeaderAdapter extends BaseRVAdapter<GuxingHeaderAdapter.Holder, GuxingHeaderItem> {


    public GuxingHeaderAdapter(Context context, List<GuxingHeaderItem> datas,
            BaseRVAdapter.BaseOnItemClickListener<GuxingHeaderItem> listener) {
        super(context, datas, listener);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, GuxingHeaderItem bean) {
        holder.tvName.setText(bean.t);
        holder.tvDesc.setText(bean.num);
        // The color field must be a string Color.parseColor accepts, such as "#FF0000"; an
        // unparseable value throws IllegalArgumentException during binding.
        holder.tvDesc.setTextColor(Color.parseColor(bean.color));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout params come from no parent, so
        // the layout's own width and height attributes on the root are not applied.
        View view = View.inflate(mContext, R.layout.adapter_guxing_header_item, null);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public Holder(View itemView) {
            super(itemView);
            // Bind must run here, before any onBindViewHolder call reads tvName or tvDesc.
            ButterKnife.bind(this, itemView);
        }
    }
}
