/*
 * Fills rows of a timeline of market treasure items. A date header opens each new day, and each
 * row shows the item's time, a dashed line, and its HTML text with an optional clickable orange
 * tag. Whether the header shows depends on the previous entry in modelList, so the list must be
 * ordered by day for each day to get one header.
 */
package com.dalberix.dxw.startmarket.markettreasure.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.text.DxwSpanTextView;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.ClickableImageSpan;
import com.dalberix.library.widget.DxwDashView;

import java.util.List;

public class StareMarketTimeAdapter extends BaseHolderAdapter<MarketTreasureItem, StareMarketTimeAdapter.Holder> {


    public StareMarketTimeAdapter(Context context, List<MarketTreasureItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stare_market_time_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, final MarketTreasureItem model, Holder holder) {
        // The header shows only when time_day differs from the previous item's. Position 0 never
        // shows one. Days A, A, B give a header only at position 2.
        boolean showHeader = false;
        if (position != 0) {
            MarketTreasureItem preModel = modelList.get(position - 1);
            // time_day must not be null, because equals is called on it.
            if (!model.time_day.equals(preModel.time_day)) {
                showHeader = true;
            }
        }
        if (showHeader) {
            holder.vgHeader.setVisibility(View.VISIBLE);
            holder.tvDate.setText(model.time_day);
        } else {
            // The header is hidden explicitly so a reused row does not keep another item's header.
            holder.vgHeader.setVisibility(View.GONE);
        }

        holder.tvTime.setText(model.min);
        // The dash parameters are set again on every bind.
        holder.dvLine.setParam(ColorUtils.parseColor("#757575"), 2, 2, 4);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpanUtils.htmlToText(model.text));
        // Here the ext_click check is inside the try, so any failure while building the tag leaves
        // just the text.
        try {
            ClickableImageSpan imgSpan;
            if (model.ext_click != null) {
                Drawable drawableSearch = context.getResources().getDrawable(R.drawable.bg_retancle_coner_3_ff9800);
                String txt = model.ext_click.text;
                Rect boundsSearch = new Rect();
                holder.tvContent.getPaint().getTextBounds(txt, 0, txt.length(), boundsSearch);
                // The background is sized to the measured tag text plus 5 px of width and 10 px of
                // height.
                drawableSearch.setBounds(0, 0, boundsSearch.width() + 5, boundsSearch.height() + 10);
                imgSpan = new ClickableImageSpan(drawableSearch, DynamicDrawableSpan.ALIGN_BOTTOM) {

                    @Override
                    public void onClick(View view) {
                        ActivitySwitchCenter.switchByParam(model.ext_click.param);
                    }
                };
                imgSpan.setText(txt);
                // The tag text is 7 px below the content size, so 40 px content gives 33 px.
                imgSpan.setTextSize(holder.tvContent.getTextSize() - 7);
                imgSpan.setTextColor(ResUtils.getColorResource(R.color.color_ff9800));
                // The span covers only the first space, and the second space remains as a gap
                // after the tag.
                SpannableString spanExt = new SpannableString("  ");

                spanExt.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.append(spanExt);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.tvContent.setText(builder);
        holder.tvContent.setSpanStyle();

        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    /**
     * ButterKnife binds to itemView from BaseHolder rather than to the view argument.
     */
    class Holder extends BaseHolder {
        @BindView(R.id.vg_header)
        ViewGroup vgHeader;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.dv_line)
        DxwDashView dvLine;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        DxwSpanTextView tvContent;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
