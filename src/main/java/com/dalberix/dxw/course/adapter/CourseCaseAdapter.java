/*
 * RecyclerView adapter that shows each CourseCaseItem as one line of text: its time, two spaces,
 * then its title, styled by SpanUtils.leftColor with the blue_2371e9 color. Rows are inflated from
 * adapter_course_case_item, and Holder finds their text view through Butter Knife.
 */
package com.dalberix.dxw.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.course.bean.CourseCaseItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class CourseCaseAdapter extends BaseRVAdapter<CourseCaseAdapter.Holder, CourseCaseItem> {

    public CourseCaseAdapter(Context context, List<CourseCaseItem> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on the item layout's root are dropped
        // and the layout manager's default params apply.
        return new Holder(View.inflate(mContext, R.layout.adapter_course_case_item, null));
    }

    @Override
    public void onBindViewHolder(Holder vh, int position, CourseCaseItem item) {
        // For example, time "09:00" and title "Intro" give the text "09:00  Intro".
        vh.tvContent.setText(SpanUtils.leftColor(item.time + "  ", item.title, ResUtils.getColorResource(R.color.blue_2371e9)));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
