/*
 * Shows CommunityGuest entries as rows with a checkbox, a crown badge, an avatar and a name.
 * onCreateViewHolder inflates the row layout, and Holder binds its views through ButterKnife once.
 * onBindViewHolder then fills those views from the item at each position.
 */
package com.dalberix.dxw.community.question.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.community.question.bean.CommunityGuest;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

public class QustionGuestAdapter extends BaseRVAdapter<QustionGuestAdapter.Holder, CommunityGuest> {
    public QustionGuestAdapter(Context context, List<CommunityGuest> list){
        super(context, list);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, CommunityGuest item) {
        // Checkbox state is set from item.select on every bind, because a recycled row would
        // otherwise keep the previous guest's state.
        holder.cbGuestSelect.setChecked(item.select);
        // 1 marks the host (compere) of the circle
        if (item.compere == 1) {
            holder.ivGusetType.setBackgroundResource(R.drawable.crown);
        } else {
            // Any compere value other than 1, including the default 0, gets the silver crest.
            holder.ivGusetType.setBackgroundResource(R.drawable.silvercrest);
        }
        // Clearing the bitmap first keeps a recycled row from showing the previous guest's avatar
        // while the new URL loads.
        holder.ivGusetHead.setImageBitmap(null);
        ImageUtils.loadImageByURL(holder.ivGusetHead, item.avatar);
        holder.tvGusetName.setText(item.name);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes of the row's XML root are not applied against
        // the RecyclerView.
        View root = View.inflate(mContext, R.layout.adapter_qustion_guest_item, null);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.cb_guset_select)
        CheckBox cbGuestSelect;
        @BindView(R.id.iv_guest_type)
        ImageView ivGusetType;
        @BindView(R.id.iv_guest_head)
        ImageView ivGusetHead;
        @BindView(R.id.tv_guest_name)
        TextView tvGusetName;

        public Holder(View itemView) {
            super(itemView);
            // Binding once per holder lets every later onBindViewHolder call use the fields
            // directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
