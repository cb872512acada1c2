/*
 * Adapter that shows function entries as rows with an icon, a name and optional tips. It gives
 * BaseHolderAdapter a row layout, a factory for Holder and a bind step that copies one
 * UserFunctionItem into the holder's views.
 */
package com.dalberix.dxw.uc.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.uc.mine.bean.UserFunctionItem;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

/**
 * 用户-功能效列表adapter
 */
public class UserMoreFunctionAdapter extends BaseHolderAdapter<UserFunctionItem, UserMoreFunctionAdapter.Holder> {

    public UserMoreFunctionAdapter(Context context, List<UserFunctionItem> list){
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_user_more_function_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, UserFunctionItem item, UserMoreFunctionAdapter.Holder holder) {
        ImageUtils.loadImageByURL(holder.ivIcon, item.icon);
        holder.tvName.setText(item.name);
        holder.tvTips.setText(item.tips);
        // Visibility is set in both cases, so a row view bound earlier with tips does not keep
        // showing them; null or empty tips hide the view.
        holder.tvTips.setVisibility(TextUtils.isEmpty(item.tips) ? View.GONE : View.VISIBLE);

        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }



    class Holder extends BaseHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tips)
        TextView tvTips;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView, so their ids must exist in the row
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
