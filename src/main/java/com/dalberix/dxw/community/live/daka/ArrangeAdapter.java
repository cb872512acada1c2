/*
 * Adapts the follow-guest list adapter to show scheduled authors. It creates holders from the daka
 * guest item layout. After the base bind fills the shared fields, it adds each item's start time
 * and applies the daka style.
 */
package com.dalberix.dxw.community.live.daka;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.live.bean.DakaLiveData;
import com.dalberix.dxw.uc.follow.adapter.FollowGuestAdapter;

import java.util.List;

class ArrangeAdapter extends FollowGuestAdapter<DakaLiveData.DakaAuthorItem> {
    public ArrangeAdapter(Context context, List<DakaLiveData.DakaAuthorItem> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mInflater comes from the base adapter, and every holder made here is an InnerHolder,
        // which the cast in onBindViewHolder relies on.
        return new InnerHolder(parent, mInflater);
    }

    @Override
    public void onBindViewHolder(FollowGuestAdapter.Holder holder, int i, DakaLiveData.DakaAuthorItem dakaAuthorItem) {
        super.onBindViewHolder(holder, i, dakaAuthorItem);
        InnerHolder innerHolder = (InnerHolder) holder;
        // start_time is shown as given, with no formatting.
        innerHolder.tvStartTime.setText(dakaAuthorItem.start_time);
        innerHolder.setDakaStyle();
    }

    class InnerHolder extends Holder {
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.vg_guest_parent)
        ViewGroup vgGuestParent;

        public InnerHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_daka_guest_item, parent,false));
            // vgGuestParent is read right after the super call, so it must already be bound by
            // then; the background is set once per holder, not on each bind.
            vgGuestParent.setBackgroundResource(R.drawable.rectangle_b50_stroke_1_w50_corner_7);
        }
    }
}
