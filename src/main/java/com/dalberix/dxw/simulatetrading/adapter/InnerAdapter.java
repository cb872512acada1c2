/*
 * Lists StringAndTagITem entries, each row with an optional coloured tag and an optional styled
 * text. Item clicks are turned off, so rows only display data. A null tag or text hides its view.
 * Otherwise the tag gets its colours and a drawn rectangle background, and the text gets its
 * content, bold flag, colour and font size. The holder remembers the layout's original text size
 * so that a recycled row can go back to it.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.simulatetrading.bean.StringAndTagITem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.utils.DrawableUtils;

import java.util.List;

class InnerAdapter extends BaseNewHolderAdapter<List<StringAndTagITem>, InnerAdapter.Holder> {

    public InnerAdapter(Context context, List<StringAndTagITem> data) {
        super(context, data);
    }

    @Override
    protected boolean isEnableItemClickListener() {
        return false;
    }

    @Override
    protected int getItemCount(List<StringAndTagITem> data) {
        // Unlike ListContentAdapter, a null data list is not checked here and fails on size().
        return data.size();
    }

    @Override
    protected void onBindHolderData(InnerAdapter.Holder holder, int position) {
        // Each row receives its index and the total count along with its entry.
        holder.setData(mData.get(position), position, getCount());
    }

    @Override
    protected InnerAdapter.Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new InnerAdapter.Holder(parent, mInflater);
    }

    public static class Holder extends ButterCommonHolder<StringAndTagITem> {

        @BindView(R.id.tv_tag)
        TextView tvTag;

        @BindView(R.id.tv_text)
        TextView tvText;

        /**
         * Any value below 0 means the layout's own text size has not been read yet; the first
         * fillData with a text reads it once.
         */
        private float mLayoutTextSizePx = -1f;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_simulate_content_inner_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            if (mBean.tag == null) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(mBean.tag.text);
                // Tag colours come from strings parsed by ColorUtils.parseColor. The background
                // rectangle uses bg_color for fill and stroke_color for the border, with 0.5f and
                // 1.5f as the other sizes.
                tvTag.setTextColor(ColorUtils.parseColor(mBean.tag.text_color));

                GradientDrawable drawable = DrawableUtils.getRectangleDrawable(mContext,
                        ColorUtils.parseColor(mBean.tag.bg_color), 0.5f,
                        ColorUtils.parseColor(mBean.tag.stroke_color), 1.5f);
                tvTag.setBackground(drawable);
            }

            if (mBean.text == null) {
                tvText.setVisibility(View.GONE);
            } else {
                tvText.setVisibility(View.VISIBLE);
                tvText.setText(mBean.text.text);
                String color = mBean.text.color;
                // Only is_bold equal to 1 turns on fake bold; any other value turns it off, so a
                // recycled row does not keep bold.
                tvText.getPaint().setFakeBoldText(mBean.text.is_bold == 1);
                // The colour is applied only when it is non-empty and starts with "#"; otherwise
                // the view keeps whatever text colour it already has.
                if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
                    tvText.setTextColor(ColorUtils.parseColor(mBean.text.color));
                }

                // The size is read before any setTextSize call on this holder, so it is the
                // layout's size.
                if (mLayoutTextSizePx < 0) {
                    mLayoutTextSizePx = tvText.getTextSize();
                }
                // A positive font_size is used in dip. Zero or less restores the layout size in
                // px. For example, 14 gives 14dip, and a later entry with 0 goes back to the
                // layout size.
                if (mBean.text.font_size > 0) {
                    tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mBean.text.font_size);
                } else {
                    tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLayoutTextSizePx);
                }
            }
        }
    }
}
