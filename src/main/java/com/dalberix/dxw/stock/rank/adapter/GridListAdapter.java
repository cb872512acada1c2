/*
 * Renders rank stock items as grid cells, each showing the item's name, its percent coloured from
 * the item's colour string, and a text line. The adapter holds one topMode flag and copies it into
 * every Holder before giving it the item, so the holder needs no link back to the adapter. In top
 * mode a cell is lifted on the Z axis and gets a background tinted by rank, a rank badge and a
 * rank-dependent top margin. Otherwise it gets a plain rounded background, no badge and the
 * default margins.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.stock.rank.bean.BangdanListData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

/**
 * 图形列表
 */
class GridListAdapter extends BaseNewHolderAdapter<List<BangdanListData.StockItem>, GridListAdapter.Holder> {
    /**
     * Changing this through setTopMode affects only holders bound afterwards. Nothing here
     * requests a rebind.
     */
    private boolean topMode;

    public GridListAdapter(Context context, List<BangdanListData.StockItem> stockItems){
        super(context, stockItems);
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        // Set before setData because fillData reads the holder's own topMode when choosing the
        // cell's background, badge and margins.
        holder.setTopMode(topMode);
        holder.setData(mData.get(position), position, null);
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public void setTopMode(boolean topMode) {
        this.topMode = topMode;
    }

    @Override
    protected int getItemCount(List<BangdanListData.StockItem> data) {
        // A null list counts as empty, giving zero cells instead of a NullPointerException.
        return data == null ? 0 : data.size();
    }

    class Holder extends ButterCommonHolder<BangdanListData.StockItem> {
        @BindView(R.id.iv_top_tag)
        ImageView ivTopTag;
        @BindView(R.id.vg_content)
        ViewGroup vgContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_text)
        TextView tvText;

        private boolean topMode;
        /**
         * Indexed by rank. Slot 0 is transparent and slots 1 to 3 hold the per-rank tints placed
         * first in the colour pair for the top-mode background.
         */
        private int[] topColors = new int[] {Color.TRANSPARENT, ResUtils.getColorResource(R.color.color_ffeccc_2_33),
                ResUtils.getColorResource(R.color.color_ecf1f8_2_4a3414), ResUtils.getColorResource(R.color.color_ffe5d5_2_3e2312)};
        /**
         * Slot 0 holds 0 and is never shown, because the badge is visible only in top mode. Slots
         * 1 to 3 are the badges for ranks 1 to 3.
         */
        private int[] topIcons = new int[] {0, R.drawable.ic_top_1, R.drawable.ic_top_2, R.drawable.ic_top_3};
        /**
         * Top margins in dp for vgContent, indexed like topIcons. Outside top mode index stays 0,
         * giving 10 dp. In top mode rank 1 gives 24 dp and rank 3 gives 12 dp.
         */
        private int[] topMargins = new int[]{10, 24, 18, 12};

        public Holder(ViewGroup parent, LayoutInflater inflater){
            super(inflater.inflate(R.layout.adapter_bang_dan_grid_list_item, parent, false));
        }

        public void setTopMode(boolean topMode) {
            this.topMode = topMode;
        }

        @Override
        protected void fillData() {
            super.fillData();

            // Lifts top-mode cells by 5 pixels on the Z axis. Other cells are reset to 0, since a
            // reused holder may have been lifted before.
            itemView.setTranslationZ(topMode ? 5 : 0);

            int white = ResUtils.getColorResource(R.color.color_ffffff_2_19);
            int index = 0;
            if (topMode){
                // The rank string is parsed and used directly as an array index, so in top mode it
                // must lie between 0 and 3. For example, rank "2" pairs topColors[2] with the
                // theme white for the rectangle, then selects topIcons[2] and an 18 dp margin.
                itemView.setBackground(DrawableUtils.getRectangleDrawable(mContext, new int[]{topColors[NumberUtils.parsetInteger(mBean.rank)], white}, 2.5f, 0, 0));
                index = NumberUtils.parsetInteger(mBean.rank);
                ivTopTag.setVisibility(View.VISIBLE);
                ivTopTag.setImageResource(topIcons[index]);
            }else {
                itemView.setBackgroundResource(R.drawable.rectangle_f5_coner_5);
                ivTopTag.setVisibility(View.GONE);
            }
            // Only MarginLayoutParams carry margins, so under any other parent layout the cell
            // keeps its XML spacing.
            if (vgContent.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vgContent.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.dip2px(mContext, topMargins[index]);
                // The bottom margin is 8 dp in top mode and 14 dp otherwise, converted to pixels
                // for the current screen density.
                layoutParams.bottomMargin = ScreenUtils.dip2px(mContext, topMode ? 8f : 14f);
            }

            tvName.setText(mBean.name);
            tvPercent.setText(mBean.percent);
            // percent_color arrives as a string and is turned into a colour int by
            // ColorUtils.parseColor.
            tvPercent.setTextColor(ColorUtils.parseColor(mBean.percent_color));
            tvText.setText(mBean.text);
        }
    }
}
