/*
 * Shows a list of keywords, one text view per row, and marks the active keyword with its own text
 * and background colors.
 */
package com.dalberix.dxw.homepage.interactiveplatform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.homepage.interactiveplatform.bean.KeyWord;

import java.util.List;

public class KeysAdapter extends BaseHolderAdapter<KeyWord, KeysAdapter.Holder>{
    public KeysAdapter(Context context, List<KeyWord> datas) {
        super(context, datas);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_gv_key;
    }

    @Override
    public View bindConvertView(int position, View convertView, KeyWord item, Holder holder) {
        holder.tvKey.setText(item.t);
        // Only is_ac equal to 1 counts as active; any other value gets the default colors. Both
        // branches set both colors because rows are reused and would otherwise keep the previous
        // keyword's look.
        if (item.is_ac == 1) {
            holder.tvKey.setTextColor(context.getResources().getColor(R.color.font_blue));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white_2_w10));
        } else {
            holder.tvKey.setTextColor(context.getResources().getColor(R.color.font_main_1));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.f5_2_10));
        }
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    public static class Holder extends BaseHolder{
        @BindView(R.id.tv_key)
        TextView tvKey;


        public Holder(View view) {
            super(view);
            // Fills tvKey from the row view through the matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
