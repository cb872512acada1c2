/*
 * Renders one row's TableItem cells from the gudong table content item layout, each a text view
 * plus an optional icon. createHolder binds both views once per cell view, and bindConvertView
 * resets every visual property for each item.
 */
package com.dalberix.dxw.stock.detail.gudong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.detail.gudong.bean.TableItem;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class GudongTableTitleContentAdapter extends BaseHolderAdapter<TableItem, GudongTableTitleContentAdapter.Holder> {

	public GudongTableTitleContentAdapter(Context mContext, List<TableItem> mListData) {
		super(mContext, mListData);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_stock_gudong_table_content_item;
	}

	@Override
	public View bindConvertView(int position, View view, TableItem bean, Holder holder) {
		holder.tvContent.setText(SpanUtils.htmlToText(bean.text));
		// Bold is set for false too, since a reused cell view may still carry bold from an earlier
		// item.
		holder.tvContent.getPaint().setFakeBoldText(bean.isBold());
		int color = TxtUtils.findColorById(context, bean.color);
		holder.tvContent.setTextColor(color);

		// A null or empty icon hides the image with GONE so it takes no space. Otherwise the image
		// is made visible again, for views hidden earlier, and loaded from the URL.
		if (TextUtils.isEmpty(bean.icon)) {
			holder.ivIcon.setVisibility(View.GONE);
		} else {
			holder.ivIcon.setVisibility(View.VISIBLE);
			ImageUtils.loadImageByURL(holder.ivIcon, bean.icon);
		}
		return view;
	}

	@Override
	public Holder createHolder(View convertView) {
		return new Holder(convertView);
	}

	class Holder extends BaseHolder {
		@BindView(R.id.tv_content)
		TextView tvContent;
		@BindView(R.id.iv_icon)
		ImageView ivIcon;

		public Holder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
