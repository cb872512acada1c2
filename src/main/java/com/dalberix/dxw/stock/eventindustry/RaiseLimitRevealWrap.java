/*
 * Builds an event detail card: the constructor inflates one layout and binds the annotated fields,
 * and setData fills its sections from a RaiseLimitRevealData. The analysis block appears only when
 * raise_content exists. BanTimeDrawProvider draws the ban-time strip as coloured segments whose
 * widths follow each item's end minus start. The detail section is hidden for a null or empty
 * list, the summary section when CollectionUtils.isEmtpy reports its list, and otherwise
 * ListLinearLayout fills them through BanDetailAdapter and BanSummaryAdapter. Both adapters use
 * BanDetailItem, but with different row layouts.
 */
package com.dalberix.dxw.stock.eventindustry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.stock.eventindustry.bean.RaiseLimitRevealData;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.DxwViewDraw;

import java.util.List;

public class RaiseLimitRevealWrap {

    @BindView(R.id.tv_raise_title)
    TextView tvRaiseTitle;
    @BindView(R.id.vg_raise)
    ViewGroup vgRaise;
    @BindView(R.id.tv_analysis_content)
    TextView tvAnalysisContent;
    @BindView(R.id.tv_analysis_desc)
    TextView tvAnalysisDesc;
    @BindView(R.id.tv_ban_time)
    DxwViewDraw tvBanTime;
    @BindView(R.id.v_indicator)
    View vIndicator;
    @BindView(R.id.tv_kai_ban)
    TextView tvKaiBan;
    @BindView(R.id.tv_feng_ban)
    TextView tvFengBan;
    @BindView(R.id.ll_ban_list)
    ListLinearLayout llBanList;
    @BindView(R.id.vg_detail_list)
    ViewGroup vgDetailList;
    @BindView(R.id.vg_summary)
    ViewGroup vgSummary;
    @BindView(R.id.tv_ban_summary)
    TextView tvBanSummary;
    @BindView(R.id.ll_summary_list)
    ListLinearLayout llSummaryList;

    private LayoutInflater inflater;
    private View itemView;
    private Context context;
    public RaiseLimitRevealWrap(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        itemView = inflater.inflate(R.layout.layout_event_reveal_detail,null);
        // Binding runs right after inflation, so every @BindView field refers to a view inside
        // itemView before setData can be called.
        ButterKnife.bind(this,itemView);
    }

    public View getmItemView() {
        return itemView;
    }

    /**
     * Expects data.raise_ban_content and its raise_ban_list to be non-null, because both are read
     * without checks and the list is iterated when the draw provider is built. Calling setData
     * again replaces the provider and both list adapters.
     */
    public void setData(RaiseLimitRevealData data){
        if (data.raise_content == null){
            tvRaiseTitle.setVisibility(View.GONE);
            vgRaise.setVisibility(View.GONE);
        }else {
            tvRaiseTitle.setVisibility(View.VISIBLE);
            vgRaise.setVisibility(View.VISIBLE);
            tvAnalysisContent.setText(data.raise_content.title);
            tvAnalysisDesc.setText(data.raise_content.content);
        }

        RaiseLimitRevealData.RaiseBanData raiseBan = data.raise_ban_content;

        // A new provider is built on each call, and building it writes diff into every BanItem of
        // the list.
        BanTimeDrawProvider banTimeDrawProvider = new BanTimeDrawProvider(raiseBan.raise_ban_list);
        tvBanTime.setmDrawContentProvider(banTimeDrawProvider);

        // With no detail rows, the indicator and the detail group are hidden, and tvKaiBan and
        // tvFengBan keep whatever text they had.
        if (raiseBan.detail_list == null || raiseBan.detail_list.size() == 0) {
            vIndicator.setVisibility(View.GONE);
            vgDetailList.setVisibility(View.GONE);
        }else {
            vIndicator.setVisibility(View.VISIBLE);
            vgDetailList.setVisibility(View.VISIBLE);
            tvKaiBan.setText(raiseBan.kai_ban_desc);
            tvFengBan.setText(raiseBan.feng_ban_desc);
            // Every row except the last gets an 11 bottom margin from dip2px, so rows are spaced
            // with no trailing gap; the position is compared with the list size at the moment the
            // callback runs.
            llBanList.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View childView, LinearLayout.LayoutParams layoutParams, int position) {
                    if (position != raiseBan.detail_list.size() - 1){
                        layoutParams.bottomMargin = ScreenUtils.dip2px(context,11);
                    }
                }
            });
            llBanList.setAdapter(new BanDetailAdapter(context,raiseBan.detail_list));
        }

        if (CollectionUtils.isEmtpy(raiseBan.feng_ban_summary_list)){
            vgSummary.setVisibility(View.GONE);
        }else {
            vgSummary.setVisibility(View.VISIBLE);
            tvBanSummary.setText(raiseBan.feng_ban_summary_title);
            int bgRes;
            // Type 3 picks the orange background and 4 the blue one; 0 and any other value fall
            // back to red.
            switch (raiseBan.feng_ban_summary_type){
                case 3:
                    bgRes = R.drawable.bg_orange_top;
                    break;
                case 4:
                    bgRes = R.drawable.bg_blue_top_1;
                    break;
                case 0:
                default:
                    bgRes = R.drawable.bg_red_top_1;
                    break;
            }
            tvBanSummary.setBackgroundResource(bgRes);
            // Same spacing rule as the detail list, measured against the summary list.
            llSummaryList.setmEventListener(new ListLinearLayout.Event() {
                @Override
                public void onAddView(View childView, LinearLayout.LayoutParams layoutParams, int position) {
                    if (position != raiseBan.feng_ban_summary_list.size() - 1){
                        layoutParams.bottomMargin = ScreenUtils.dip2px(context,11);
                    }
                }
            });
            llSummaryList.setAdapter(new BanSummaryAdapter(context,raiseBan.feng_ban_summary_list));
        }
    }

    /**
     * Draws the ban-time strip as a row of adjacent segments, one per BanItem, each as wide as its
     * share of totalDiff.
     */
    private class BanTimeDrawProvider implements DxwViewDraw.DrawContentProvider{

        private Paint paint;
        private List<RaiseLimitRevealData.BanItem> banItems;
        /**
         * Filled once in the constructor; onDraw uses it as the divisor for every segment.
         */
        public long totalDiff; //总差值
        public BanTimeDrawProvider(List<RaiseLimitRevealData.BanItem> banItems) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.banItems = banItems;
            paint.setStyle(Paint.Style.FILL);
            // Example: items spanning 0–30, 30–90 and 90–100 get diff 30, 60 and 10, so totalDiff
            // is 100.
            for (int i=0;i<banItems.size();i++){
                RaiseLimitRevealData.BanItem item = banItems.get(i);
                item.diff = item.end - item.start;
                totalDiff += item.diff;
            }
        }

        /**
         * Fills a rectangle whose two left corners use leftRadius and whose two right corners use
         * rightRadius. The eight values follow Path.addRoundRect's order of x/y radius pairs:
         * top-left, top-right, bottom-right, bottom-left.
         */
        private void drawRoundRect(int left, int top, int right, int bottom, int leftRadius, int rightRadius, int color, Canvas canvas) {
            float[] f = new float[8];
            f[0] = leftRadius;
            f[1] = leftRadius;

            f[2] = rightRadius;
            f[3] = rightRadius;
            f[4] = rightRadius;
            f[5] = rightRadius;

            f[6] = leftRadius;
            f[7] = leftRadius;

            RectF rect = new RectF(left,top,right,bottom);
            Path path = new Path();
            path.addRoundRect(rect, f, Path.Direction.CW);
            // The single shared paint is recoloured on every call.
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }

        @Override
        public void onDraw(DxwViewDraw view, Canvas canvas) {
            int radius = ScreenUtils.dip2px(view.getContext(), 2.5f);
            int start = view.getPaddingLeft();
            for (int i=0;i<banItems.size();i++){
                RaiseLimitRevealData.BanItem item = banItems.get(i);
                // Segment width is the item's share of the content width inside the padding,
                // truncated to an int. With the example diffs and 200 px of content, the segments
                // are 60, 120 and 20 px wide, each starting where the previous one ended. Because
                // each width is truncated separately, the segments can end a few pixels short of
                // the right padding.
                int end = start + (int) (item.diff * 1.0f / totalDiff * (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()));
                // Only the first segment rounds its left corners and only the last rounds its
                // right corners, so the strip reads as one rounded bar; a single item gets both.
                boolean isFirst = i == 0;
                boolean isLast = i == banItems.size() - 1;
                int color;
                // Type 0 uses the ed_2_19 colour, and every other type uses the main red.
                if (item.type == 0 ){
                    color = ResUtils.getColorResource(R.color.ed_2_19);
                }else {
                    color = ResUtils.getColorResource(R.color.color_main_red);
                }
                drawRoundRect(
                        start,
                        view.getPaddingTop(),
                        end,
                        view.getHeight() - view.getPaddingBottom(),
                        isFirst ? radius : 0,
                        isLast ? radius : 0,
                        color,
                        canvas
                );
                start = end;
            }
        }
    }

    /**
     * Feeds BanDetailItem rows to a list: setViewResource supplies the row layout, createHolder
     * wraps a row view, and bindConvertView fills the holder and returns the same view.
     */
    public static class BanDetailAdapter extends BaseHolderAdapter<RaiseLimitRevealData.BanDetailItem,BanDetailAdapter.Holder>{

        public BanDetailAdapter(Context context, List<RaiseLimitRevealData.BanDetailItem> beans) {
            super(context, beans);
        }

        @Override
        protected int setViewResource() {
            return Holder.getLayoutId();
        }

        @Override
        public View bindConvertView(int position, View convertView, RaiseLimitRevealData.BanDetailItem item, Holder holder) {
            holder.setData(item);
            return convertView;
        }

        @Override
        public Holder createHolder(View convertView) {
            return new Holder(convertView);
        }

        public static class Holder extends ButterCommonHolder<RaiseLimitRevealData.BanDetailItem>{

            @BindView(R.id.tv_key)
            TextView tvKey;
            @BindView(R.id.tv_value)
            TextView tvValue;
            @BindView(R.id.ll_right)
            LinearLayout llRight;

            public Holder(View view) {
                super(view);
            }

            /**
             * Inflates with the parent so the row gets its layout params, but does not attach it;
             * attaching is left to the caller.
             */
            public static Holder getHolder(ViewGroup parent, LayoutInflater inflater){
                return new Holder(inflater.inflate(getLayoutId(),parent,false));
            }

            public static int getLayoutId(){
                return R.layout.adapter_event_raise_ban_detail_item;
            }

            @Override
            public void setData(RaiseLimitRevealData.BanDetailItem data) {
                tvKey.setText(data.key);
                tvValue.setText(data.value);
                // The right column is emptied first, so repeated setData calls rebuild it rather
                // than append to it; a null info_list leaves it empty.
                llRight.removeAllViews();
                if (data.info_list == null) return;
                for (int i=0;i<data.info_list.size();i++){
                    TextView textView = new TextView(mContext);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    textView.setTextColor(ResUtils.getColorResource(R.color.font_main_1));
                    textView.setMaxLines(1);
                    textView.setText(SpanUtils.htmlToText(data.info_list.get(i)));
                    textView.setCompoundDrawablePadding(ScreenUtils.dip2px(mContext,3.5f));
                    Drawable drawable = DrawableUtils.getCircleDrawable(mContext,ResUtils.getColorResource(R.color.font_assist_2),3f,3f);
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.bottomMargin = ScreenUtils.dip2px(mContext,3);
                    llRight.addView(textView,layoutParams);
                }
            }
        }
    }

    /**
     * Built like BanDetailAdapter, but its rows use the summary layout and show only key and
     * value.
     */
    public static class BanSummaryAdapter extends BaseHolderAdapter<RaiseLimitRevealData.BanDetailItem,BanSummaryAdapter.Holder>{

        public BanSummaryAdapter(Context context, List<RaiseLimitRevealData.BanDetailItem> beans) {
            super(context, beans);
        }

        @Override
        protected int setViewResource() {
            return Holder.getLayoutId();
        }

        @Override
        public View bindConvertView(int position, View convertView, RaiseLimitRevealData.BanDetailItem item, Holder holder) {
            holder.setData(item);
            return convertView;
        }

        @Override
        public Holder createHolder(View convertView) {
            return new Holder(convertView);
        }

        public static class Holder extends ButterCommonHolder<RaiseLimitRevealData.BanDetailItem> {

            @BindView(R.id.tv_key)
            TextView tvKey;
            @BindView(R.id.tv_value)
            TextView tvValue;

            public Holder(View view) {
                super(view);
            }

            public static Holder getHolder(ViewGroup parent, LayoutInflater inflater){
                return new Holder(inflater.inflate(getLayoutId(),parent,false));
            }

            public static int getLayoutId(){
                return R.layout.adapter_event_feng_ban_summary_item;
            }

            @Override
            public void setData(RaiseLimitRevealData.BanDetailItem data) {
                tvKey.setText(data.key);
                // Only the value is converted from HTML; the key is shown as plain text.
                tvValue.setText(SpanUtils.htmlToText(data.value));
            }
        }
    }
}
