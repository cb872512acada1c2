/*
 * Feeds the bigv section of NewUserWelfareData into a restyled guest list with follow buttons for
 * FragmentNewUserWelfareBaseTab. On the first call, getAdapter builds an InnerGuestAdapter and
 * wires a follow handler and a row-tap handler. Later calls only refresh its list. A follow tap
 * sends a logged-out user to login; otherwise it toggles the follow state through LiveModel.
 */
package com.dalberix.dxw.account.welfare;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.welfare.bean.NewUserWelfareData;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.uc.follow.adapter.FollowGuestAdapter;
import com.dalberix.dxw.uc.follow.bean.GuestItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ListData;
import com.dalberix.library.listener.OperateListener;

import java.util.List;

public class FragmentInnerV extends FragmentNewUserWelfareBaseTab<FragmentInnerV.InnerGuestAdapter> {
    @Override
    protected InnerGuestAdapter getAdapter(InnerGuestAdapter adapter, NewUserWelfareData data) {
        ListData bigv = data.bigv;
        List list = bigv == null ? null : bigv.list;
        if (adapter == null) {
            adapter = new InnerGuestAdapter(getContext(), list);
            adapter.setmEventListener(new FollowGuestAdapter.EventAdapter<GuestItem>() {
                @Override
                public void onFollowClick(GuestItem itemData, OperateListener listener) {
                    // The login check comes first, so no follow request is sent for a logged-out
                    // user and the OperateListener is not used in that case.
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    // Negating isFollowed makes the tap a toggle. A followed guest gets an
                    // unfollow request and an unfollowed one a follow request, and the result goes
                    // to the supplied listener.
                    LiveModel.followTopic(itemData.follow_param, !itemData.isFollowed(), listener);
                }
            });
            adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<GuestItem>() {
                @Override
                public void onItemClick(View view, int position, GuestItem data) {
                    ActivitySwitchCenter.switchByParam(data.param);
                }
            });
        } else {
            adapter.refreshData(list);
        }
        return adapter;
    }

    @Override
    protected int getDataListSize(NewUserWelfareData data) {
        // Counts 0 for a null bigv section or list.
        List list = data.bigv == null ? null : data.bigv.list;
        return list == null ? 0 : list.size();
    }

    /**
     * As a non-static inner class, each instance holds a reference to the enclosing fragment.
     */
    class InnerGuestAdapter extends FollowGuestAdapter<GuestItem> {
        public InnerGuestAdapter(Context context, List<GuestItem> dataList) {
            super(context, dataList);
        }

        @Override
        public void onBindViewHolder(FollowGuestAdapter.Holder holder, int position, GuestItem data) {
            // The superclass binds first, so the background and three text colours set after it
            // are the values left on the row when this returns.
            super.onBindViewHolder(holder, position, data);
            holder.itemView.setBackgroundResource(R.drawable.rectangle_white_coner_11_no_black);
            holder.tvGuestName.setTextColor(ResUtils.getColorResource(R.color.color_333333));
            holder.tvGuestIntro.setTextColor(ResUtils.getColorResource(R.color.color_666666));
            holder.tvFollowDesc.setTextColor(ResUtils.getColorResource(R.color.color_888888));
        }
    }
}
