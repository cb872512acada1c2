/*
 * Shows each article of an author page as one tappable TextView row, built from an
 * AuthorPageBean.ArticleListBean. The date and the text are joined into one spannable string, with
 * the date in an accent colour and the text in the main font colour. A tap reads the entry's
 * ParamBean. Type "html" opens QcgWebViewActivity with the URL, and type "native" passes the URL
 * and the para map to ActivitySwitchCenter.
 */
package com.dalberix.dxw.uc.author.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.uc.author.bean.AuthorPageBean;

import java.util.List;

public class AuthorPageAdapter extends BaseAdapter<AuthorPageBean.ArticleListBean> {

	public AuthorPageAdapter(Context context, List<AuthorPageBean.ArticleListBean> data) {
		super(context, data);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adpater_author_page;
	}

	@Override
	public View bindConvertView(int position, View convertView, final AuthorPageBean.ArticleListBean itemData) {
		TextView tv = (TextView) ViewHolder.get(convertView, R.id.tv);

		SpannableStringBuilder element = new SpannableStringBuilder();
		// The two parts are kept apart so that each can be skipped when empty. The row may then
		// show the date only, the text only, or nothing.
		String [] article = new String [2];
		article[0] = itemData.getDate();
		article[1] = itemData.getText();

		if (!TextUtils.isEmpty(article[0])) {
			element.append(article[0]);
			// Colours characters 0 to date length. For the date "2019-01-02" that is 0..10.
			element.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff6d00)), 0, article[0].length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}

		if (!TextUtils.isEmpty(article[1])) {
			element.append(article[1]);
			// The text span starts where the date ends, or at 0 with no date. For a 10-character
			// date and the text "Hello", the span covers 10..15.
			element.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_main_1)), (TextUtils.isEmpty(article[0])?0:article[0].length()), element.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}

		tv.setText(element);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a param the row still shows text, but a tap does nothing.
				if (itemData.getParam() == null) {
					return;
				}

				if (!TextUtils.isEmpty(itemData.getParam().getType())) {
					// Any type other than "html" or "native", and any empty URL, makes the tap a
					// no-op.
					if ("html".equals(itemData.getParam().getType())) {
						if (!TextUtils.isEmpty(itemData.getParam().getUrl())) {
							Bundle bd = new Bundle();
							// The web view receives the page URL under the key "intent_url".
							bd.putString("intent_url", itemData.getParam().getUrl());
							ActivitySwitchCenter.activitySwitchWithBundle(QcgWebViewActivity.class, bd);
						}
					} else if ("native".equals(itemData.getParam().getType())) {
						if (!TextUtils.isEmpty(itemData.getParam().getUrl())) {
							// For native targets the URL acts as the tag for the switch, and para
							// supplies its extra arguments.
							ActivitySwitchCenter.switchAllActivityByTag(itemData.getParam().getUrl(), itemData.getParam().getPara());
						}
					}
				}
			}
		});

		return convertView;
	}

}
