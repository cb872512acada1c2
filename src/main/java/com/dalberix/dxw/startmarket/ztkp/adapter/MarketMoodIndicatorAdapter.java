/*
 * Fills the tiles of the market mood indicator list, one per MarketMoodIndicatorItem. Each item's
 * colour strings set the tile background and the text colours. Its rank, which must be 1 to 3,
 * picks a height scale and a top margin for the last text line, so higher-ranked tiles are taller.
 * BaseHolderAdapter supplies the layout and holder through setViewResource and createHolder, then
 * calls bindConvertView for each position.
 */
package com.dalberix.dxw.startmarket.ztkp.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.startmarket.ztkp.bean.MarketMoodIndicatorItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class MarketMoodIndicatorAdapter extends BaseHolderAdapter<MarketMoodIndicatorItem, MarketMoodIndicatorAdapter.Holder> {

    /**
     * Top margins in dp for tvBan, indexed by rank minus one: rank 1 gets 8, rank 3 gets 1.
     */
    private int[] topMarginDips ={8, 4, 1};
    /**
     * Height factors indexed by rank minus one, applied to baseHeight.
     */
    private float[] heightScales={1.0F, 0.9F,0.8F};
    /**
     * Holds 85 in dp until the constructor turns it into pixels for this screen.
     */
    private int baseHeight=85;
    public MarketMoodIndicatorAdapter(Context context,
            List<MarketMoodIndicatorItem> list) {
        super(context, list);
        // Converted once here so each bind only multiplies. At 170 px, rank 2 gives (int)(170 *
        // 0.9) = 153 px.
        baseHeight = ScreenUtils.dip2px(context, baseHeight);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_market_mood_item;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    @Override
    public View bindConvertView(int position, View convertView, MarketMoodIndicatorItem item, Holder holder) {

        int bgColor = ColorUtils.parseColor(item.bg_color);
        int fontColor = ColorUtils.parseColor(item.text_color);
        int titleFontColor = ColorUtils.parseColor(item.title_color);
        // The colour is only applied when the background is a GradientDrawable. Any other
        // background keeps its own colour.
        if(holder.vgParent.getBackground() instanceof GradientDrawable){
            ((GradientDrawable)holder.vgParent.getBackground()).setColor(bgColor);
        }
        // A rank outside 1 to 3 indexes past the three-entry arrays and throws.
        holder.vgParent.getLayoutParams().height=(int) (baseHeight * heightScales[item.rank-1]);

        holder.tvTitle.setText(item.title);
        holder.tvTitle.setTextColor(titleFontColor);
        holder.tvName.setText(item.name);
        holder.tvName.setTextColor(fontColor);
        holder.tvPercent.setText(item.percent);
        holder.tvPercent.setTextColor(fontColor);
        holder.tvBan.setText(item.ban);
        holder.tvBan.setTextColor(fontColor);

        // The margin is set only when the parent layout supports margins. The dp value is
        // converted on every bind.
        ViewGroup.LayoutParams layoutParams = holder.tvBan.getLayoutParams();
        if(layoutParams instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams)layoutParams).topMargin= ScreenUtils.dip2px(context,topMarginDips[item.rank-1]);
        }

        return convertView;
    }

    class Holder extends BaseHolder {
        @BindView(R.id.vg_parent)
        ViewGroup vgParent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_percent)
        TextView tvPercent;

        @BindView(R.id.tv_ban)
        TextView tvBan;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
