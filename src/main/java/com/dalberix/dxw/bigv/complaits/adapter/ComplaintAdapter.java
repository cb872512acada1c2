/*
 * Lists complaint entries in rows showing title, time, status, content, a tappable tip and an
 * optional handling result. Status 1 counts as handled and switches the title background, status
 * label and label color; any other value shows the in-progress look. The result text is collapsed
 * to about three lines with a colored expand suffix until tapped. The tap writes is_open into the
 * bean itself, so a recycled row keeps the expanded state while the same list objects are kept.
 */
package com.dalberix.dxw.bigv.complaits.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.bigv.complaits.bean.ComplaintItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

/**
 * 投诉列表
 */
public class ComplaintAdapter extends BaseNewHolderAdapter<List<ComplaintItem>, ComplaintAdapter.Holder> {
    public ComplaintAdapter(Context context, List<ComplaintItem> data) {
        super(context, data);
    }

    @Override
    protected int getItemCount(List<ComplaintItem> data) {
        return data == null ? 0 : data.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(mInflater, parent);
    }


    public static class Holder extends ButterCommonHolder<ComplaintItem> {
        @BindView(R.id.vg_title)
        ViewGroup vgTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.vg_result)
        ViewGroup vgResult;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_tips)
        TextView tvTips;

        public Holder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.adapter_complaint_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            boolean isDone = mBean.status == 1;
            tvTitle.setText(mBean.title);
            vgTitle.setBackgroundResource(isDone ? R.drawable.rectangle_d6e6ff_2_ffffff_corner_7px :
                                                            R.drawable.rectangle_ffe2e2_2_ffffff_corner_7px);
            tvTime.setText(mBean.time);
            tvContent.setText(SpanUtils.htmlToText(mBean.content));
            tvStatus.setText(isDone ? "已处理" : "紧急处理中");
            tvStatus.setTextColor(ResUtils.getColorResource(isDone ? R.color.font_assist_1 : R.color.color_main_red));

            tvTips.setText(SpanUtils.htmlToText(mBean.tips));
            // A new listener is set on every bind and reads mBean when tapped, so a recycled
            // holder opens the param of the item it now shows.
            tvTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivitySwitchCenter.switchByParam(mBean.tips_param);
                }
            });

            refreshResult();
        }

        private void refreshResult() {
            //结果
            if (TextUtils.isEmpty(mBean.result)) {
                vgResult.setVisibility(View.GONE);
            } else {
                vgResult.setVisibility(View.VISIBLE);

                // The width is fixed to the screen width minus 80dp; for example, 1080px minus
                // 240px at density 3 gives exactly 840px. The 100000px height limit leaves the
                // text effectively unclipped.
                int fixWidth = View.MeasureSpec.makeMeasureSpec(
                        ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 80),
                        View.MeasureSpec.EXACTLY);
                int fixHeight = View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST);
                tvResult.setText(mBean.result);
                // Measuring right away builds the text layout at that width, so line breaks can be
                // read before the view is drawn.
                tvResult.measure(fixWidth, fixHeight);
                Layout layout = tvResult.getLayout();
                // Collapses only text longer than three lines that the user has not expanded;
                // short or expanded text takes the else branch.
                if (layout.getLineCount() > 3 && mBean.is_open == 0) {
                    // getLineEnd(2) is the character offset where the third line ends. For
                    // example, if it ends at 60, the first 56 characters are kept, leaving room
                    // for the suffix on that line.
                    int index = layout.getLineEnd(2) - 4;

                    String result = mBean.result.substring(0, index);
                    tvResult.setText(SpanUtils.rightColor(result, "...展开", ColorUtils.parseColor("#4e86e2")));
                    tvResult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Marking the bean expanded and re-running this method shows the full
                            // text and clears the listener through the else branch.
                            mBean.is_open = 1;
                            refreshResult();
                        }
                    });
                } else {
                    tvResult.setOnClickListener(null);
                }
            }
        }
    }
}
