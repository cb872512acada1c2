/*
 * Fills one item view per user function entry, showing an icon loaded from a URL, a name, an
 * optional tips label and a description.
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

public class UserHotFunctionAdapter extends BaseHolderAdapter<UserFunctionItem, UserHotFunctionAdapter.Holder> {

    public UserHotFunctionAdapter(Context context, List<UserFunctionItem> dataList) {
        super(context, dataList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_user_function_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, UserFunctionItem data, Holder holder) {
        // Every view is written on each bind, so a reused convert view shows only the current
        // entry.
        ImageUtils.loadImageByURL(holder.ivIcon, data.icon);
        holder.tvName.setText(data.name);
        holder.tvTips.setText(data.tips);
        // The tips label is hidden when tips is null or empty and shown otherwise, so a null tips
        // value gives GONE. Setting visibility on every bind keeps a reused view from carrying
        // over the previous entry's state.
        holder.tvTips.setVisibility(TextUtils.isEmpty(data.tips)?View.GONE:View.VISIBLE);
        holder.tvDesc.setText(data.desc);
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public Holder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
