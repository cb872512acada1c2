/*
 * Shows transfer records as list rows with memo, signed amount and date text. Each bind looks the
 * three TextViews up by id and writes every one of them. This clears old values from a reused row.
 * The amount's colour follows its sign.
 */
package com.dalberix.dxw.uc.balance.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.uc.balance.bean.TransferListBean;

import java.util.List;

public class MyLHMoneyAdapter extends BaseAdapter<TransferListBean>{
	
	public MyLHMoneyAdapter(Context context, List<TransferListBean> data) {
		super(context, data);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_mylhmoney;
	}

	@Override
	public View bindConvertView(int position, View convertView, final TransferListBean itemData) {
		TextView tvDateTime = (TextView) convertView.findViewById(R.id.tv_datetime_text);
		TextView tvMemo = (TextView) convertView.findViewById(R.id.tv_memo);
		TextView tvAccount = (TextView) convertView.findViewById(R.id.tv_account);

		// Empty fields clear their views.
		if (!TextUtils.isEmpty(itemData.memo)) {
			tvMemo.setText(itemData.memo);
		} else {
			tvMemo.setText("");
		}
		// On first bind, the layout's original colours are stored in the view's tag, keyed by
		// R.id.tv_account. Each later bind restores them, so a recycled row that was green or red
		// does not keep that colour for an unsigned amount.
		ColorStateList defaultColors = (ColorStateList) tvAccount.getTag(R.id.tv_account);
		if (defaultColors == null) {
			defaultColors = tvAccount.getTextColors();
			tvAccount.setTag(R.id.tv_account, defaultColors);
		}
		tvAccount.setTextColor(defaultColors);
		if (!TextUtils.isEmpty(itemData.amount)) {
			tvAccount.setText(itemData.amount);
			// The colour follows the sign prefix: "-" is green and "+" is red. An amount with
			// neither sign keeps the layout's default colour.
			if (itemData.amount.startsWith("-")) {
				tvAccount.setTextColor(context.getResources().getColor(R.color.font_green));
			}
			if (itemData.amount.startsWith("+")) {
				tvAccount.setTextColor(context.getResources().getColor(R.color.font_red));
			}
		} else {
			tvAccount.setText("");
		}
		if (!TextUtils.isEmpty(itemData.datetime_text)) {
			tvDateTime.setText(itemData.datetime_text);
		} else {
			tvDateTime.setText("");
		}

		return convertView;
	}

}
