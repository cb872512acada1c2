/*
 * Shows outline entries from any OutLineDataProvider, one adapter_course_outline_item row each.
 * Selected entries get the black_trans_50 background, and each entry's text has its tag icon
 * appended by loadTailSpanIcon.
 */
package com.dalberix.dxw.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.course.dataprovider.OutLineDataProvider;
import com.dalberix.library.image.ImageLoaderUtil;

import java.util.List;

public class CourseOutlineAdapter<T extends OutLineDataProvider, H extends CourseOutlineAdapter.Holder> extends BaseRVAdapter<H, T> {

    public static class Holder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Found by hand with findViewById, so the row layout must contain tv_content.
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
    public CourseOutlineAdapter(Context ctx, List<T> models) {
        super(ctx, models);
    }

    @Override
    public void onBindViewHolder(H holder, int position, T model) {
        // The background is set on every bind in both cases, so a recycled row never keeps the
        // highlight from an earlier selected entry.
        holder.itemView.setBackgroundResource(model.isSelect() ? R.color.black_trans_50 : R.color.transparent);
        holder.tvContent.setText(model.getText());
        ImageLoaderUtil.loadTailSpanIcon(mContext, holder.tvContent, model.getText(), model.getTag(), 16);
    }

    @NonNull
    @Override
    public H onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Always builds a base Holder and casts it without a check to H.
        return (H) new Holder(mInflater.inflate(R.layout.adapter_course_outline_item, viewGroup, false));
    }

}
