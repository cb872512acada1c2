/*
 * Shows a list of plain strings as tappable rows, one string per row, in WordHolder's label. Each
 * bind puts the string into the holder and attaches a fresh click listener that forwards the tap,
 * the whole list and the position to the adapter's item click listener. The adapter returns false
 * from isEnableItemClickListener and handles taps only through its own per-row listener.
 */
package com.dalberix.dxw.community.author;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;

import java.util.List;

class CommonWordAdapter extends BaseNewHolderAdapter<List<String>, CommonWordAdapter.WordHolder>{

    public CommonWordAdapter(Context mContext, List<String> mData) {
        super(mContext, mData);
    }

    @Override
    protected WordHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new WordHolder(parent, mInflater);
    }

    @Override
    protected void onBindHolderData(final CommonWordAdapter.WordHolder holder, final int pos) {
        holder.setData(mData.get(pos));
        // A new listener is made on every bind, so the position it captures always matches the row
        // it is attached to.
        NoDoubleClickListener listener = new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // No item click listener may be registered, and then a tap does nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder, mData, pos);
                }
            }
        };
        // The listener gets a minimum delay of 2000 ms.
        listener.setMinDelay(2000L);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    protected boolean isEnableItemClickListener() {
        return false;
    }

    @Override
    protected int getItemCount(List<String> data) {
        // A null list gives zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    class WordHolder extends ButterCommonHolder<String> {
        TextView labelView;
        public WordHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_v_talk_common_word_item, parent, false));
            // The label is looked up once per holder, and fillData only sets its text.
            labelView = itemView.findViewById(R.id.tv_text);
        }

        @Override
        protected void fillData() {
            super.fillData();
            labelView.setText(mBean);
        }
    }
}
