/*
 * Shows notices as rows with a date and one line of text: the notice's name followed by its title.
 * The name is coloured bg_blue_normal and the title font_main_1. Views are found in the recycled
 * row through ViewHolder.get, and the colours are read through the application instance.
 */
package com.dalberix.dxw.main.fragment3.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanNoticeData;

import java.util.List;

public class ZiXuanNoticeAdapter extends BaseAdapter<ZiXuanNoticeData.DataBean.ListBean> {

	public ZiXuanNoticeAdapter(Context context, List<ZiXuanNoticeData.DataBean.ListBean> itemBeans) {
		super(context, itemBeans);
	}

	@Override
	protected int setViewResource() {
		return R.layout.item_zixuan_notice;
	}

	@Override
	public View bindConvertView(int position, View convertView, ZiXuanNoticeData.DataBean.ListBean noticeBean) {
		TextView txtName = (TextView) ViewHolder.get(convertView, R.id.item_zixuan_notice_name);
		TextView txtDate = (TextView) ViewHolder.get(convertView, R.id.item_zixuan_notice_date);

		txtDate.setText(noticeBean.date);

		int blueColor = ContextCompat.getColor(DxwApp.instance(), R.color.bg_blue_normal);
		int grayColor = ContextCompat.getColor(DxwApp.instance(), R.color.font_main_1);

		StringBuffer sbContent = new StringBuffer();
		sbContent.append(noticeBean.name);
		sbContent.append(noticeBean.title);

		// The span bounds come from the plain lengths. For example, name "AB" and title "xyz" give
		// a blue span over 0–2 and a gray span over 2–5. name must not be null: append would add
		// "null", but length() would throw NullPointerException.
		int nameLen = noticeBean.name.length();
		int txtLen = sbContent.toString().length();

		SpannableString spannableString = new SpannableString(sbContent.toString());
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(blueColor);
		ForegroundColorSpan graySpan = new ForegroundColorSpan(grayColor);

		spannableString.setSpan(blueSpan, 0, nameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The gray span starts exactly where the blue one ends, so the two never overlap and
		// together cover the whole text.
		spannableString.setSpan(graySpan, nameLen, txtLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		txtName.setText(spannableString);

		return convertView;
	}
}
