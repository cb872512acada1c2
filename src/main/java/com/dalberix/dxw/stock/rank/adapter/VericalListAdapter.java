/*
 * Shows a ranked list of BangdanListData.StockItem rows, each with a position number, name, rank
 * icon, rank text and a colored percentage. The adapter hands each item and its index to a Holder,
 * whose fillData writes them into views bound through ButterKnife annotations.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.stock.rank.bean.BangdanListData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.image.GlideImageUtils;

import java.util.List;

class VericalListAdapter extends BaseNewHolderAdapter<List<BangdanListData.StockItem>, VericalListAdapter.Holder> {
    public VericalListAdapter(Context context, List<BangdanListData.StockItem> mData) {
        super(context, mData);
    }

    @Override
    protected void onBindHolderData(VericalListAdapter.Holder holder, int position) {
        // Passes the row's item and index to the holder; the third setData argument is null here.
        holder.setData(mData.get(position), position, null);
    }

    @Override
    protected VericalListAdapter.Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    @Override
    protected int getItemCount(List<BangdanListData.StockItem> mData) {
        // A null list yields zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    class Holder extends ButterCommonHolder<BangdanListData.StockItem> {
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_change)
        ImageView ivChange;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.tv_percent)
        TextView tvPercent;

        /**
         * Rank number colors, chosen by row index: row 0 takes the first entry, row 1 the second,
         * row 2 the third.
         */
        private String[] colors = {"#f23031", "#ff5826", "#f4a11e"};

        public Holder(ViewGroup viewGroup, LayoutInflater inflater) {
            // Inflating against the parent without attaching it lets the layout parameters resolve
            // against the parent while the adapter decides when the row is added.
            super(inflater.inflate(R.layout.adapter_bang_dan_verical_list_item, viewGroup, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            // Ranks are shown one-based: position 0 reads "1", position 2 reads "3".
            tvRank.setText("" + (mPosition + 1));
            tvRank.setTextColor(ColorUtils.parseColor(colors[mPosition]));
            tvName.setText(mBean.name);
            // ivChange gets the image at the item's rank_icon through GlideImageUtils.
            GlideImageUtils.loadImage(mContext, mBean.rank_icon, ivChange);
            tvChange.setText(mBean.rank);
            tvPercent.setText(mBean.percent);
            // The percent color comes from the item itself as a color string parsed by ColorUtils.
            tvPercent.setTextColor(ColorUtils.parseColor(mBean.percent_color));
        }
    }
}
