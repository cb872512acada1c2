/*
 * Lists topic tag strings in adapter_topic_tag views. setViewResource names the layout,
 * createHolder wraps a view in a Holder, and bindConvertView writes each string into that holder's
 * text view.
 */
package com.dalberix.dxw.community.publish.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;

import java.util.List;

public class TopicTagAdapter extends BaseHolderAdapter<String, TopicTagAdapter.Holder> {
    public TopicTagAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_topic_tag;
    }

    /**
     * Only the tag text is set here, and the view passed in is returned unchanged.
     */
    @Override
    public View bindConvertView(int position, View convertView, String item, Holder holder) {
        holder.tvTopicTag.setText(item);
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_topic_tag)
        TextView tvTopicTag;

        /**
         * ButterKnife fills tvTopicTag from the view during construction, so the field is ready
         * before any bind.
         */
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
