/*
 * Renders questions and their optional answers as list rows. For each QustionItem, the ask line
 * starts with the guest name in a highlight colour. Images go into a grid whose width comes from
 * the screen width, and TopicRenderHelper lays them out. The answer block, the recommend label and
 * the bottom divider are shown or hidden from the item's data and its position. A listener set
 * through setImageListener reaches only rows bound after the call, so set it before the list
 * binds.
 */
package com.dalberix.dxw.community.question.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.community.question.bean.QustionItem;
import com.dalberix.dxw.community.utils.TopicRenderHelper;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class QustionListAdapter extends BaseRVAdapter<QustionListAdapter.Holder, QustionItem> {
    /**
     * Null until setImageListener runs, and handed unchanged to TopicRenderHelper on each bind.
     */
    private TopicRenderHelper.ImageListener imageListener;
    /**
     * Resolved once when the adapter is built and reused for both the question and answer
     * prefixes.
     */
    private int highlightColor = ResUtils.getColorResource(R.color.fa1_to_w40);
    public QustionListAdapter(Context context, List<QustionItem> list){
        super(context, list);
    }
    public void setImageListener(TopicRenderHelper.ImageListener listener) {
        imageListener = listener;
    }
    @Override
    public void onBindViewHolder(Holder holder, int position, QustionItem item) {
        // The question text gets a prefix of '@', the guest name and a space, with highlightColor
        // passed for that prefix; guest "Li" gives the prefix "@Li ".
        holder.tvAskContent.setText(SpanUtils.leftColor("@" + item.guest + " ", item.question, highlightColor));
        // Grid width is the screen width minus 60dp; a 1080px screen at density 3 gives 1080 - 180
        // = 900px.
        int width = ScreenUtils.getScreenW(mContext) - ScreenUtils.dip2px(mContext, 60);
        TopicRenderHelper.renderTopicImage(mContext, holder.glQuestionImgs, width, item.img_list, imageListener);
        holder.tvAskTime.setText(item.question_time);
        // Only recommend == 1 shows the label, and GONE removes its space for every other value.
        if (item.recommend == 1) {
            holder.tvAskRecmmond.setVisibility(View.VISIBLE);
        } else {
            holder.tvAskRecmmond.setVisibility(View.GONE);
        }
        // An empty or null answer hides the whole answer group, so its text views are written only
        // when the group is shown.
        if (TextUtils.isEmpty(item.answer)) {
            holder.vgQustionAnswer.setVisibility(View.GONE);
        } else {
            holder.vgQustionAnswer.setVisibility(View.VISIBLE);
            // Unlike the question line, the answer prefix is the guest name and a space with no
            // '@'.
            holder.tvAnserContent.setText(SpanUtils.leftColor(item.guest + " ", item.answer, highlightColor));
            holder.tvAnswerTime.setText(item.answer_time);
        }

        // The last row hides its divider with INVISIBLE, which keeps the divider's space so the
        // row height stays the same as the others.
        if (position == getItemCount() - 1) {
            holder.vBottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the layout_ attributes of the row's XML root are not applied.
        View root = View.inflate(mContext, R.layout.adapter_question_list_item, null);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_ask_content)
        TextView tvAskContent;
        @BindView(R.id.gl_qustions_imgs)
        GridLayout glQuestionImgs;
        @BindView(R.id.tv_ask_time)
        TextView tvAskTime;
        @BindView(R.id.tv_ask_recommond)
        TextView tvAskRecmmond;
        @BindView(R.id.vg_question_answer)
        ViewGroup vgQustionAnswer;
        @BindView(R.id.tv_answer_content)
        TextView tvAnserContent;
        @BindView(R.id.tv_answer_time)
        TextView tvAnswerTime;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
