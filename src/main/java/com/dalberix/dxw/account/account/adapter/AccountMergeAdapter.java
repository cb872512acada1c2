/*
 * Shows the accounts in a merge as list rows, each with an avatar, a nickname, a tag label and a
 * VIP line. The base adapter takes the row layout from setViewResource and the holder from
 * createHolder, then fills each row in bindConvertView from the matching AccountItem. The tag's
 * background colour marks the account that is kept.
 */
package com.dalberix.dxw.account.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.bean.AccountItem;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class AccountMergeAdapter extends BaseHolderAdapter<AccountItem, AccountMergeAdapter.Holder> {
    public AccountMergeAdapter(Context context, List<AccountItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_account_merge_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, AccountItem item, Holder vh) {
        ImageLoaderUtil.displayImage(vh.ivHead, item.avatar);
        vh.tvName.setText(item.nickname);
        vh.tvTips.setText(item.tag);
        // Both branches set a background because a row view may be reused; without the else
        // branch, a reused row could keep the kept-account background.
        if (item.isKeep()) {
            vh.tvTips.setBackgroundResource(R.drawable.rectangle_ff8408_coner_5);
        } else {
            vh.tvTips.setBackgroundResource(R.drawable.rectangle_c4c4c4_coner_5);
        }
        // The vip text goes through SpanUtils.htmlToText before it is shown, instead of being set
        // as raw text.
        vh.tvDesc.setText(SpanUtils.htmlToText(item.vip));
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public Holder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
