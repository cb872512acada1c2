/*
 * A compact version of StareItemAdapter for market treasure rows. Each row shows HTML text with an
 * optional clickable orange tag, which is bottom-aligned and shrunk by 3 px instead of 7. There is
 * no unlock button and no divider. The holder is public with public fields, so code outside this
 * class can reach the row's views.
 */
package com.dalberix.dxw.startmarket.markettreasure.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.text.DxwSpanTextView;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.ClickableImageSpan;

import java.util.List;

public class StareItemSmallAdapter extends BaseHolderAdapter<MarketTreasureItem, StareItemSmallAdapter.Holder> {


    public StareItemSmallAdapter(Context context, List<MarketTreasureItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stare_market_treasure_small_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, final MarketTreasureItem model, Holder holder) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpanUtils.htmlToText(model.text));
        // Items without ext_click show only their converted text.
        if (model.ext_click != null) {
            try {
                ClickableImageSpan imgSpan;
                Drawable drawableSearch = context.getResources().getDrawable(R.drawable.bg_retancle_coner_3_ff9800);
                String txt = model.ext_click.text;
                Rect boundsSearch = new Rect();
                // The tag background is the measured text bounds plus 5 px of width and 10 px of
                // height. A 30 by 18 px label becomes 35 by 28 px.
                holder.tvContent.getPaint().getTextBounds(txt, 0, txt.length(), boundsSearch);
                drawableSearch.setBounds(0, 0, boundsSearch.width() + 5, boundsSearch.height() + 10);
                // ALIGN_BOTTOM puts the tag on the line's bottom, unlike the ALIGN_CENTER used by
                // StareItemAdapter.
                imgSpan = new ClickableImageSpan(drawableSearch, ImageSpan.ALIGN_BOTTOM) {

                    @Override
                    public void onClick(View view) {
                        ActivitySwitchCenter.switchByParam(model.ext_click.param);
                    }
                };
                imgSpan.setText(model.ext_click.text);
                // The tag text is 3 px smaller than the content text, so 36 px content gives a 33
                // px tag.
                imgSpan.setTextSize(holder.tvContent.getTextSize() - 3);
                imgSpan.setTextColor(ResUtils.getColorResource(R.color.color_ff9800));

                SpannableString spanExt = new SpannableString("  ");

                // Only index 0 carries the image, so the second space stays as trailing spacing.
                spanExt.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.append(spanExt);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        holder.tvContent.setText(builder);
        holder.tvContent.setSpanStyle();

        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    public static class Holder extends BaseHolder {
        @BindView(R.id.tv_content)
        public
        DxwSpanTextView tvContent;
        @BindView(R.id.vg_parent)
        public
        ViewGroup vgParent;
        @BindView(R.id.iv_arrow)
        public ImageView ivArrow;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
