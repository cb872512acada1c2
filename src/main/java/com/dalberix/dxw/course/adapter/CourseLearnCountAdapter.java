/*
 * List adapter that shows each string as one row of adapter_course_learn_count_item, with the text
 * placed in the row's tv_content view. BaseHolderAdapter receives the layout through
 * setViewResource and a holder factory through createHolder. bindConvertView only sets the text
 * and returns the same view it was given.
 */
package com.dalberix.dxw.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;

import java.util.List;

public class CourseLearnCountAdapter extends BaseHolderAdapter<String, CourseLearnCountAdapter.LearnCountHolder>{

    public CourseLearnCountAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_course_learn_count_item;
    }

    @Override
    public LearnCountHolder createHolder(View convertView) {
        return new LearnCountHolder(convertView);
    }

    @Override
    public View bindConvertView(int position, View convertView, String item, LearnCountHolder holder) {
        holder.tvContent.setText(item);
        return convertView;
    }

    class LearnCountHolder extends BaseHolder {

        TextView tvContent;

        public LearnCountHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and cast, so each later bind only sets text and needs no
            // view search.
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
