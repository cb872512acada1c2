/*
 * Adapts IMMessageBean messages to rows of adapter_v_talk_bottom_item through BaseHolderAdapter,
 * with one VTalkBottomItemHolder per view. The listener from setmEventListener is stored here and
 * pushed to each holder when it is bound, so setting it later affects only rows bound afterwards.
 */
package com.dalberix.dxw.community.author.adapter;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.community.author.adapter.holder.VTalkBottomItemHolder;
import com.dalberix.dxw.community.author.adapter.holder.VTalkItemHolder;
import com.dalberix.dxw.sns.im.bean.IMMessageBean;

import java.util.List;

public class VTalkBottomListAdapter extends BaseHolderAdapter<IMMessageBean, VTalkBottomItemHolder> {

    private VTalkItemHolder.Event eventListener;
    public VTalkBottomListAdapter(Context context, List<IMMessageBean> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_v_talk_bottom_item;
    }

    public void setmEventListener(VTalkItemHolder.Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public View bindConvertView(int position, View view, IMMessageBean item, VTalkBottomItemHolder holder) {
        holder.setData(item);
        // The listener is reassigned on every bind, so a reused holder always gets the current
        // one, even null.
        holder.setmEventListener(eventListener);
        return view;
    }

    @Override
    public VTalkBottomItemHolder createHolder(View view) {
        return new VTalkBottomItemHolder(view);
    }
}
