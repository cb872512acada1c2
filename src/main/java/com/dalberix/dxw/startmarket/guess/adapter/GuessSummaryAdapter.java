/*
 * Shows how the guesses split across the three types, one row per GuessSummaryItem. The adapter
 * binds each item to a Holder, and the Holder uses the item's type to pick a box color and a
 * label. The label is followed by the item's percent and a percent sign.
 */
package com.dalberix.dxw.startmarket.guess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.startmarket.guess.bean.GuessMarketData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.utils.DrawableUtils;

import java.util.List;

/*
  看涨vs 看跌
 */
public class GuessSummaryAdapter extends BaseNewHolderAdapter<List<GuessMarketData.GuessSummaryItem>, GuessSummaryAdapter.Holder>{
    public GuessSummaryAdapter(Context ctx, List<GuessMarketData.GuessSummaryItem> users) {
        super(ctx, users);
    }

    @Override
    protected int getItemCount(List<GuessMarketData.GuessSummaryItem> data) {
        // A null list counts as zero rows.
        return data == null ? 0: data.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        GuessMarketData.GuessSummaryItem item = mData.get(position);
        holder.setData(item);
    }

    @Override
    protected Holder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(viewGroup, mInflater);
    }

    public static class Holder extends ButterCommonHolder<GuessMarketData.GuessSummaryItem>{
        /**
         * Both arrays are read with type - 1, so type must be 1, 2 or 3; a type of 0 or 4 throws
         * ArrayIndexOutOfBoundsException.
         */
        private String[] typeColors = {"#e62325","#ff7702","#1b9b5c"};  // 1:看涨, 2:看平，3：看跌
        private String[] typeLabels = {"看涨","看平","看跌"};  // 1:看涨, 2:看平，3：看跌
        @BindView(R.id.v_box)
        View vBox;
        @BindView(R.id.tv_text)
        TextView tvText;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_guess_summary_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            // The box drawable uses the type's color with a 2.5 value passed to DrawableUtils.
            vBox.setBackground(DrawableUtils.getRectangleDrawable(mContext,
                    ColorUtils.parseColor(typeColors[mBean.type - 1]), 2.5f));
            // The percent is concatenated as given, so type 2 with percent 35 shows typeLabels[1]
            // followed by "35%", and any rounding must already be in the data.
            tvText.setText(typeLabels[mBean.type -1] + mBean.percent + "%");
        }
    }
}
