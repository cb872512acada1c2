/*
 * Shows guess records as list rows. The adapter counts and binds GuessRecord items, and the Holder
 * paints one record: status-indexed colors and icon, the index line with its price and percent,
 * the summary, and optional award text. Taps on the index line and the award are routed through
 * ActivitySwitchCenter. Only the row at position 0 shows the extra background view.
 */
package com.dalberix.dxw.startmarket.guess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.startmarket.guess.bean.GuessMarketData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class GuessRecordAdapter extends BaseNewHolderAdapter<List<GuessMarketData.GuessRecord>, GuessRecordAdapter.Holder>{
    public GuessRecordAdapter(Context ctx, List<GuessMarketData.GuessRecord> data) {
        super(ctx, data);
    }

    @Override
    protected int getItemCount(List<GuessMarketData.GuessRecord> data) {
        // A null list counts as zero rows.
        return data == null ? 0: data.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        GuessMarketData.GuessRecord item = mData.get(position);
        holder.setData(item);
        // The position counts within the record list, so the first record gets the extra
        // background; it is set on every bind so recycled holders are reset.
        holder.showBgExtra(position == 0);
    }

    @Override
    protected Holder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(viewGroup, mInflater);
    }

    public static class Holder extends ButterCommonHolder<GuessMarketData.GuessRecord>{
        /**
         * Arrays are indexed directly by a status value, so statuses must lie in 0..3; any other
         * value throws ArrayIndexOutOfBoundsException.
         */
        private String [] statusColors = {"#8d939d","#eb3233","#fb8c00","#1fa261"};  // 进行中，涨，平，跌
        private int[] statusIcons = {0, R.drawable.ic_raise, R.drawable.ic_ping,R.drawable.ic_fall};  // 进行中，涨，平，跌
        private String[] backgroundColors = {"","#facdcd","#f8e6cf","#d3f2e2"};

        @BindView(R.id.vg_title)
        ViewGroup vgTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_user_guess)
        TextView tvUserGuess;
        @BindView(R.id.iv_result)
        ImageView ivResult;
        @BindView(R.id.tv_zhishu)
        TextView tvZhishu;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.tv_award)
        TextView tvAward;
        @BindView(R.id.iv_award)
        ImageView ivAward;
        @BindView(R.id.v_bg_extra)
        View vBgExtra;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_guess_record_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            // The record's own status picks the title background color, which is combined with
            // white and a four-value float array into the drawable.
            String backgroundColor = backgroundColors[mBean.status];
            vgTitle.setBackground(DrawableUtils.getRectangleDrawable(mContext, new int[]{
                            ColorUtils.parseColor(backgroundColor),
                            ResUtils.getColorResource(R.color.pure_white)},
                    new float[]{7.5f,7.5f,0,0}));

            tvTitle.setText(mBean.title);
            // The pill color follows the user's guess status, while the result icon below follows
            // the record status.
            String statusColor = statusColors[mBean.user_guess_data.status];
            // A 0 resource clears the left drawable, so a recycled row that showed the check mark
            // loses it when the new record was not guessed.
            tvUserGuess.setCompoundDrawablesWithIntrinsicBounds(mBean.user_guess_data.isGugessed() ? R.drawable.ic_gou_2: 0, 0,0,0);
            tvUserGuess.setText(mBean.user_guess_data.content);
            tvUserGuess.setBackground(DrawableUtils.getRectangleDrawable(mContext, ColorUtils.parseColor(statusColor),
                    new float[]{13,0,0,13}));

            ivResult.setBackgroundResource(statusIcons[mBean.status]);
            // TxtUtils derives the color from the percent text; for example name "A", price "3000"
            // and percent "+1.2%" build "A" followed by "  3000  +1.2%" for rightColor.
            int color = TxtUtils.getColor(mContext, "-1", mBean.zhishu.percent);
            tvZhishu.setText(SpanUtils.rightColor(mBean.zhishu.name, "  " + mBean.zhishu.price + "  "+ mBean.zhishu.percent, color));
            // The listener reads mBean when tapped, so a recycled holder opens the param of the
            // record it currently shows.
            tvZhishu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(mBean.zhishu.param);
                }
            });
            tvSummary.setText(SpanUtils.htmlToText(mBean.summary));
            // Visibility is set in both branches because holders are reused and a row without an
            // award must hide text left by an earlier record.
            if(mBean.award == null){
                tvAward.setVisibility(View.GONE);
            }else {
                tvAward.setVisibility(View.VISIBLE);
                tvAward.setText(SpanUtils.htmlToText(mBean.award.text));
                tvAward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(mBean.award.param);
                    }
                });
            }

            // The award icon shows only when the two statuses are equal: record status 1 with
            // guess status 1 shows it, while guess status 3 hides it.
            ivAward.setVisibility(mBean.status != mBean.user_guess_data.status ? View.GONE : View.VISIBLE);
        }

        public void showBgExtra(boolean show) {
            vBgExtra.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
