/*
 * Recycler adapter for ranked recommendation rows. onCreateViewHolder inflates a Holder through
 * Holder.getHolder. onBindViewHolder hands the bean, its position and the item count to the
 * holder's setData. The overridden fillData then reads mPosition and mBean from the base holder
 * and draws the row: a 1-based rank number coloured by rank, the bean's title converted from HTML,
 * and an optional coloured tag.
 */
package com.dalberix.dxw.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class RecomendBandangAdapter extends BaseRVAdapter<RecomendBandangAdapter.Holder,SearchCommonItem> {


    public RecomendBandangAdapter(Context context, List<SearchCommonItem> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, SearchCommonItem bean) {
        // The total count is passed along with the position, so the holder knows where the row
        // sits in the whole list.
        holder.setData(bean, position, getItemCount());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return Holder.getHolder(mInflater, parent);
    }

    public static class Holder extends ButterCommonHolder<SearchCommonItem> {
        /**
         * The first three entries colour ranks 1 to 3. The last entry is shared by every rank from
         * 4 onward.
         */
        private static int[] rankColors = {
                ColorUtils.parseColor("#f23032"),
                ColorUtils.parseColor("#f25d30"),
                ColorUtils.parseColor("#fb8c00"),
                ResUtils.getColorResource(R.color.font_assist_1),
        };
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public Holder(View itemView) {
            super(itemView);
        }

        public static int getLayoutId() {
            return R.layout.adapter_search_recommend_text_item;
        }

        @Override
        protected void fillData() {
            super.fillData();
            // The index is clamped to the last entry. Position 0 gives the first colour, and
            // position 5 gives index 3 (length 4 minus 1).
            int color = rankColors[mPosition >= rankColors.length ? rankColors.length - 1 : mPosition];
            // Java evaluates this left to right, so the integer sum comes before the string
            // concatenation. Position 0 shows "1", not "01".
            tvNum.setText(mPosition + 1 + "");
            tvNum.setTextColor(color);
            tvText.setText(SpanUtils.htmlToText(mBean.title));

            // The tag appears only when text_tips is present. Otherwise it is set to GONE, so a
            // recycled row does not keep an earlier item's tag.
            if (mBean.text_tips != null) {
                tvTag.setVisibility(View.VISIBLE);
                // The tag's background and text colours both come from the tip's colour strings,
                // parsed the same way as the rank colours.
                tvTag.setBackground(DrawableUtils.getRectangleDrawable(mContext, ColorUtils.parseColor(mBean.text_tips.bg_color), 2.5f));
                tvTag.setText(mBean.text_tips.text);
                tvTag.setTextColor(ColorUtils.parseColor(mBean.text_tips.text_color));
            } else {
                tvTag.setVisibility(View.GONE);
            }
        }

        public static Holder getHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself. Passing the
            // parent still gives the row the parent's layout params.
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new Holder(view);
        }

        /**
         * Replaces the shown title with other HTML content, converted the same way fillData
         * converts it.
         */
        public void setText(String content) {
            tvText.setText(SpanUtils.htmlToText(content));
        }

    }
}
