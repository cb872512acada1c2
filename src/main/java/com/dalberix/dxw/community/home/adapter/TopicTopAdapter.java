/*
 * Fills one row per pinned topic from the list given at construction. The base adapter inflates
 * the row layout and creates a Holder for each row view. bindConvertView then fills that holder
 * with the item's text and sets a click handler.
 */
package com.dalberix.dxw.community.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.community.common.bean.TopicTopItem;

import java.util.List;

/**
 * 置顶帖子: one row per pinned topic, its text cut to the number of lines the server gives.
 * Tapping a row opens the topic's param.
 */
public class TopicTopAdapter extends BaseHolderAdapter<TopicTopItem, TopicTopAdapter.Holder> {

    public TopicTopAdapter(Context context, List<TopicTopItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_community_topic_top_item;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    @Override
    public View bindConvertView(int position, View convertView, final TopicTopItem item, Holder holder) {
        holder.tvContent.setText(item.text);
        // A line count below 1 shows one line.
        holder.tvContent.setMaxLines(Math.max(1, item.line));
        holder.tvContent.setEllipsize(TextUtils.TruncateAt.END);
        // The listener is set again on every bind, so a reused row view opens the param of the
        // item it now shows rather than one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(item.param);
            }
        });
        return convertView;
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View view) {
            super(view);
            // The row view must contain R.id.tv_content, or binding throws here.
            ButterKnife.bind(this, view);
        }
    }
}
