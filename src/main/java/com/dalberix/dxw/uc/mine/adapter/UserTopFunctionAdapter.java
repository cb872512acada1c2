/*
 * Adapter for the top row of user functions, each shown as a name and a number. It supplies
 * BaseHolderAdapter with a row layout, a Holder factory and a bind step that copies one
 * UserFunctionItem into the holder.
 */
package com.dalberix.dxw.uc.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.uc.mine.bean.UserFunctionItem;

import java.util.List;

/**
 * 用户中心-系统功能列表adapter
 */
public class UserTopFunctionAdapter extends BaseHolderAdapter<UserFunctionItem, UserTopFunctionAdapter.Holder> {

    public UserTopFunctionAdapter(Context context, List<UserFunctionItem> list){
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_user_top_function_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, UserFunctionItem item, UserTopFunctionAdapter.Holder holder) {
        holder.tvName.setText(item.name);
        // The number view shows the item's tips string. Unlike the more-functions adapter, this
        // view is never hidden, and icon and desc are not used.
        holder.tvNum.setText(item.tips);

        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Binding needs tv_name and tv_num in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
