/*
 * List adapter for sector news. Every row shows the formatted publish date and the content text.
 * Type 2 items also show a title led by a tag image, plus an underlined blue "查看全部" link appended
 * to the content; other types hide the title. The AdapterView item-click callback has an empty
 * body.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.view.TcImgSpan;
import com.dalberix.dxw.stock.bean.StockBlockDoc;
import com.dalberix.library.utils.TimeUtils;

import java.util.List;

/**
 * 板块资讯适配器
 */
public class StockBlockNewAdapter extends BaseAdapter<StockBlockDoc> implements AdapterView.OnItemClickListener
{

	public StockBlockNewAdapter(Context context, List<StockBlockDoc> modelList)
	{
		super(context, modelList);
	}

	@Override
	protected int setViewResource()
	{
		return R.layout.adapter_block_stock_doc;
	}

	@Override
	public View bindConvertView(int position, View convertView, final StockBlockDoc doc)
	{
		final TextView contentView = (TextView) convertView.findViewById(R.id.txt_new_content);
		final TextView dateView = (TextView) convertView.findViewById(R.id.txt_title_date);
		final TextView titleView = (TextView) convertView.findViewById(R.id.txt_new_title);

		final String linkText = "查看全部";
		// pubdate is concatenated into a string before TimeUtils.formatDate formats it.
		dateView.setText(TimeUtils.formatDate("" + doc.pubdate));
		contentView.setText(doc.content);

		if (doc.type == 2)  //头条新闻
		{
			// The leading space is a one-character slot that the TcImgSpan over range 0 to 1 draws
			// as the tag image.
			SpannableString spannable = new SpannableString(" "+doc.title);
			spannable.setSpan(new TcImgSpan(context, R.drawable.ic_news_tag), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			titleView.setText(spannable);
			titleView.setVisibility(View.VISIBLE);

			SpannableString spanStr = new SpannableString(linkText);
			ClickableSpan clickSpan = new ClickableSpan(){
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(context.getResources().getColor(R.color.stock_blue));
					ds.setUnderlineText(true);  //设置超链接下划线
				};
				@Override
				public void onClick(View widget) {
					if (doc.type==2){

					}
				}
			};
			spanStr.setSpan(clickSpan, 0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// A transparent highlight keeps the link from flashing a color when pressed.
			// LinkMovementMethod is what lets the ClickableSpan receive taps. Content is set
			// before the append, so the link is added once per bind.
			contentView.setHighlightColor(Color.TRANSPARENT);
			contentView.append(spanStr);
			contentView.setMovementMethod(LinkMovementMethod.getInstance());

		}else {
			// Hiding the title here matters because a recycled view may still show the title from
			// a type 2 row.
			titleView.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}

}
