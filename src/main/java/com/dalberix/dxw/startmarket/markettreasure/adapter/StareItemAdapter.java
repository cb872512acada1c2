/*
 * Fills list rows for market treasure items. Each row shows the item's HTML text, followed by an
 * orange clickable tag when the item has ext_click. An unlock button appears for hidden items, and
 * a divider is shown under every row except the last. The layout id comes from setViewResource and
 * holders come from createHolder. bindConvertView fills one row from its model.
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
import android.widget.TextView;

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

public class StareItemAdapter extends BaseHolderAdapter<MarketTreasureItem, StareItemAdapter.Holder> {


    public StareItemAdapter(Context context, List<MarketTreasureItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stare_market_treasure_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, final MarketTreasureItem model, Holder holder) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The HTML is converted to styled text first, so the tag span is appended after the whole
        // message.
        builder.append(SpanUtils.htmlToText(model.text));
        if (model.ext_click != null) {
            // Any exception while building the tag is printed and swallowed, and the row then
            // shows only the text. For example, a null ext_click.text makes txt.length() throw.
            try {
                ClickableImageSpan imgSpan;
                Drawable drawableSearch = context.getResources().getDrawable(R.drawable.bg_retancle_coner_3_ff9800);
                String txt = model.ext_click.text;
                Rect boundsSearch = new Rect();
                // The background drawable is sized to the measured tag text plus padding. Text
                // measuring 40 by 20 px gives a 45 by 30 px drawable.
                holder.tvContent.getPaint().getTextBounds(txt, 0, txt.length(), boundsSearch);
                drawableSearch.setBounds(0, 0, boundsSearch.width() + 5, boundsSearch.height() + 10);
                imgSpan = new ClickableImageSpan(drawableSearch, ImageSpan.ALIGN_CENTER) {

                    @Override
                    public void onClick(View view) {
                        ActivitySwitchCenter.switchByParam(model.ext_click.param);
                    }
                };
                imgSpan.setText(model.ext_click.text);
                // getTextSize is in pixels, so a 42 px content size draws the tag text at 35 px.
                imgSpan.setTextSize(holder.tvContent.getTextSize() - 7);
                imgSpan.setTextColor(ResUtils.getColorResource(R.color.color_ff9800));

                // The image span covers only the first of the two spaces, which it replaces. The
                // second space remains as a gap after the tag.
                SpannableString spanExt = new SpannableString("  ");

                spanExt.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.append(spanExt);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        holder.tvContent.setText(builder);
        holder.tvContent.setSpanStyle();

        // Both branches set visibility explicitly because a row view may be reused for another
        // item. Without the else branch, a reused row could keep a stale unlock button.
        if (model.isHide()) {
            holder.tvUnlock.setVisibility(View.VISIBLE);
            holder.tvUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByUrl("/dpbvip");
                }
            });
        } else {
            holder.tvUnlock.setVisibility(View.GONE);
        }

        // With 5 items, only position 4 hides its divider. INVISIBLE keeps the divider's space, so
        // the last row keeps the same height.
        if (position == getCount() - 1) {
            holder.vBottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    /**
     * Its fields are filled by ButterKnife through StareItemAdapter$Holder_ViewBinding, so their
     * names and types must match that class.
     */
    static class Holder extends BaseHolder {
        @BindView(R.id.tv_content)
        DxwSpanTextView tvContent;
        @BindView(R.id.tv_unlock)
        TextView tvUnlock;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
