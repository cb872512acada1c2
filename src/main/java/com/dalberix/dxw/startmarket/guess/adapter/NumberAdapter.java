/*
 * Shows a list of strings, one TextView per row. The adapter takes each string and its position
 * and hands them to the Holder, and fillData writes the string into the row's text view.
 */
package com.dalberix.dxw.startmarket.guess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;

import java.util.List;

public class NumberAdapter extends BaseNewHolderAdapter<List<String>, NumberAdapter.Holder>{

    public NumberAdapter(Context ctx, List<String> data) {
        super(ctx, data);
    }

    @Override
    protected int getItemCount(List<String> data) {
        // A null list counts as zero rows.
        return data == null ? 0: data.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        String item = mData.get(position);
        // The two-argument setData also passes the row position, though this holder's fillData
        // uses only the string.
        holder.setData(item, position);
    }

    @Override
    protected Holder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(viewGroup, mInflater);
    }

    public static class Holder extends ButterCommonHolder<String>{

        @BindView(R.id.tv_text)
        TextView tvText;

        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_number_item_1, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvText.setText(mBean);
        }
    }
}
