/*
 * Shows the reward amount choices in a list and keeps one row highlighted as the current choice.
 * Each row shows an image, a title and an amount. Clicking a row's container resets the previously
 * selected row, marks this one, and reports its position and amount to the listener. Two view
 * fields shared by all rows track the selection, not the data.
 */
package com.dalberix.dxw.uc.rewardauthor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.BaseChooseMoneyAdapter;
import com.dalberix.dxw.uc.rewardauthor.bean.RewardAuthorData;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

public class PayNumberTypeAdapter extends BaseChooseMoneyAdapter<RewardAuthorData.MoneyItem> {

    /**
     * Container and check icon of the last clicked row, or null before any click; the next click
     * restores them to the normal look.
     */
    private View selectedItemView;
    private View selectedCheckView;

    public PayNumberTypeAdapter(Context context, List<RewardAuthorData.MoneyItem> mData) {
        super(context, mData);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_pay_reward_number;
    }

    @Override
    public View bindConvertView(final int position, View convertView, final RewardAuthorData.MoneyItem typeItem) {
        RelativeLayout layout = (RelativeLayout) BaseAdapter.ViewHolder.get(convertView, R.id.adapter_item_container);
        final ImageView selectedView = (ImageView) BaseAdapter.ViewHolder.get(convertView, R.id.pay_number_selected);
        ImageView paynumberImg = (ImageView) BaseAdapter.ViewHolder.get(convertView, R.id.pay_num_img);
        TextView numberTitle = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.pay_number_title);
        TextView number = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.pay_number);

        // A null item returns null instead of a filled row.
        if(typeItem==null) {
            return null;
        }

        // An empty img or t clears that view, so a recycled row keeps nothing of its last item.
        if (!TextUtils.isEmpty(typeItem.img)) {
            ImageUtils.loadImageByURL(paynumberImg, typeItem.img);
        } else {
            paynumberImg.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(typeItem.t)) {
            numberTitle.setText(typeItem.t);
        } else {
            numberTitle.setText("");
        }
        number.setText(typeItem.getAmountString());

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复上一次点击的view
                if(selectedItemView != null) {
                    // The old row is reset before the new one is styled, so only one row looks
                    // selected at a time.
                    selectedItemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_type_shape_normal));
                }
                if(selectedCheckView != null) {
                    selectedCheckView.setVisibility(View.GONE);
                }

                //保存当前点击view呢
                selectedItemView = v;
                selectedCheckView = selectedView;
                v.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_type_shape_selected));
                selectedView.setVisibility(View.VISIBLE);

                if(listener != null) {
                    // listener may be null; then the click only changes the highlight.
                    listener.choseMoney(position, typeItem.getAmontNum());
                }
            }
        });

        return convertView;
    }

}
