/*
 * Fills each row of the contract list with the avatar, title and date of a ContractItem, a signing
 * status label, and a nested list of agreements built with ContractAgreenmentAdapter. Row views
 * reach the adapter through Holder, whose fields ButterKnife fills when the holder is created, and
 * BaseHolderAdapter takes the layout id and holder from here and calls bindConvertView for each
 * position. A tap on an unsigned label or on an agreement hands that item's Param to
 * ActivitySwitchCenter.switchByParam.
 */
package com.dalberix.dxw.contract.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.contract.bean.ContractAgreenmentItem;
import com.dalberix.dxw.contract.bean.ContractItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class ContractAdapter extends BaseHolderAdapter<ContractItem, ContractAdapter.Holder> {
    public ContractAdapter(Context context, List<ContractItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_contract_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, final ContractItem contractItem, Holder holder) {
        ImageLoaderUtil.displayImage(holder.ivAvatar, contractItem.avatar);
        holder.tvName.setText(SpanUtils.htmlToText(contractItem.title));
        holder.tvTime.setText(SpanUtils.htmlToText(contractItem.date));

        if (contractItem.isSigned()) {
            holder.tvSign.setText("已签名");
            holder.tvSign.setTextColor(ResUtils.getColorResource(R.color.font_assist_1));
            // Removing the listener keeps a signed row from opening the destination left behind by
            // an earlier unsigned item.
            holder.tvSign.setOnClickListener(null);
            holder.tvSign.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            holder.tvSign.setText("待签名");
            holder.tvSign.setTextColor(ResUtils.getColorResource(R.color.color_main_text_red));
            holder.tvSign.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.home_blue_arrow, 0);
            holder.tvSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(contractItem.param);
                }
            });
        }

        // A new agreement adapter is built on every bind, so the nested list shows this item's
        // agreements and not those of a row that was reused.
        ContractAgreenmentAdapter adapter = new ContractAgreenmentAdapter(this.context, contractItem.list);
        adapter.setOnItemClickListener(new BaseOnItemClickListener<ContractAgreenmentItem>() {
            @Override
            public void onItemClick(View view, int position, ContractAgreenmentItem mode) {
                ActivitySwitchCenter.switchByParam(mode.param);
            }
        });
        holder.llAgreementList.setAdapter(adapter);

        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.ll_agreement_list)
        ListLinearLayout llAgreementList;

        public Holder( View view) {
            super(view);

            // ButterKnife.bind runs the generated ContractAdapter$Holder_ViewBinding against
            // itemView, filling the five annotated fields.
            ButterKnife.bind(this, this.itemView);
        }
    }
}
