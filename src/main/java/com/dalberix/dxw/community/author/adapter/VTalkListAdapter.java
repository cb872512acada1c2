/*
 * Lists IMMessageBean quotes in a BaseRVAdapter, with holders created by
 * VTalkItemHolder.getHolder. The event listener is kept in the adapter and handed to each holder
 * when it is bound.
 */
package com.dalberix.dxw.community.author.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.community.author.adapter.holder.VTalkItemHolder;
import com.dalberix.dxw.sns.im.bean.IMMessageBean;

import java.util.List;

/**
 * 大V语录
 */
public class VTalkListAdapter extends BaseRVAdapter<VTalkItemHolder, IMMessageBean> {
    private VTalkItemHolder.Event eventListener;
    public VTalkListAdapter(Context context, List<IMMessageBean> list) {
        super(context, list);
    }

    public void setmEventListener(VTalkItemHolder.Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onBindViewHolder(VTalkItemHolder holder, int position, IMMessageBean item) {
        holder.setData(item);
        // This is set on every bind so recycled holders pick up the current listener, which stays
        // null until setmEventListener is called.
        holder.setmEventListener(eventListener);
    }

    @NonNull
    @Override
    public VTalkItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VTalkItemHolder.getHolder(mInflater, parent);
    }
}
