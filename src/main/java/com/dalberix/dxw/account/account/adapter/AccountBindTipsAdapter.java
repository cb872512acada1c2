/*
 * Fills a list of numbered tip rows: each string becomes one row of the
 * adapter_acount_bind_tips_item layout, with its 1-based position shown beside it. The base
 * adapter gets the layout from setViewResource and the holder from createHolder, and passes each
 * row to bindConvertView; the inner Holder looks up its two text views once for each row view.
 */
package com.dalberix.dxw.account.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;

import java.util.List;

public class AccountBindTipsAdapter extends BaseHolderAdapter<String, AccountBindTipsAdapter.Holder> {
    public AccountBindTipsAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_acount_bind_tips_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, String item, Holder vh) {
        // The number is the position plus one with a leading zero, so position 2 shows "03".
        vh.tvNum.setText("0" + (position + 1));
        vh.tvContent.setText(item);
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
