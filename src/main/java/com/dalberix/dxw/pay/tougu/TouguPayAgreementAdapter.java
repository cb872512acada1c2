/*
 * Shows one row per agreement item, with a checkbox that mirrors the item's checked flag and a
 * title that links to the item's Param target. Ticking a row writes the new state back to the item
 * and then calls onCheckChange. Tapping a title passes the Param's type, url and params to
 * switchByParam. Both hooks are empty here, so a subclass that overrides them supplies the
 * behaviour. Because the item itself keeps the checked state, a reused row view shows the right
 * state when it is bound again.
 */
package com.dalberix.dxw.pay.tougu;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.pay.bean.AgreementItem;
import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

public class TouguPayAgreementAdapter extends BaseHolderAdapter<AgreementItem, TouguPayAgreementAdapter.Holder> {
    public TouguPayAgreementAdapter(Context context, List<AgreementItem> listData) {
        super(context, listData);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_tougu_pay_agrrement_item;
    }

    @Override
    public View bindConvertView(int index, View convertView, final AgreementItem item, TouguPayAgreementAdapter.Holder holder) {
        // 设置 CheckBox 的选中状态
        holder.cbAgreement.setOnCheckedChangeListener(null);
        // This runs while no listener is attached. Otherwise a reused view's old listener would
        // write this state into the item the row showed before, and fire onCheckChange for that
        // item.
        holder.cbAgreement.setChecked(item.isChecked());
        // 设置 CheckBox 的选中变化监听器
        holder.cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The state is kept on the item rather than the view, because views are reused for
                // other items.
                item.setChecked(isChecked);
                onCheckChange(item);
            }
        });

        holder.tvAgreement.setText(item.title);
        holder.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Param param = item.param;
                // A title whose item has no Param does nothing when tapped.
                if (param == null) {
                    return;
                }
                switchByParam(param.type, param.url, param.param);
            }
        });

        return convertView;
    }

    protected void onCheckChange(AgreementItem item) {
    }

    protected void switchByParam(String type, String uri, Map<String, String> param) {
    }

    @Override
    public TouguPayAgreementAdapter.Holder createHolder(View convertView) {
        return new TouguPayAgreementAdapter.Holder(convertView);
    }

    /**
     * The constructor fills both view fields from the row view by their ids.
     */
    static class Holder extends BaseHolder {
        @BindView(R.id.cb_agreement)
        CheckBox cbAgreement;
        @BindView(R.id.tv_agreement)
        TextView tvAgreement;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
