/*
 * Lists ShopItem entries in ShopItemHolder rows. Every holder created is remembered, so a caller
 * can refresh the time text of all rows at once through updateLastTimeUI().
 */
package com.dalberix.dxw.bigv.yunying.adapter;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.bigv.yunying.bean.ShopItem;
import com.dalberix.dxw.bigv.yunying.holder.ShopItemHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopintCartItemAdapter extends BaseHolderAdapter<ShopItem, ShopItemHolder> {
	/**
	 * Only added to, in createHolder, so it holds each holder created so far, one per inflated row
	 * view.
	 */
	private List<ShopItemHolder> holders = new ArrayList<>();
	
	public ShopintCartItemAdapter(Context context, List<ShopItem> dataList) {
		super(context, dataList);
	}

	@Override
	protected int setViewResource() {
		return ShopItemHolder.getLayoutId();
	}

	/**
	 * Has no timer of its own; how often the rows refresh depends entirely on how often the caller
	 * invokes this.
	 */
	public void updateLastTimeUI() {
		for (ShopItemHolder shopItemHolder : holders) {
			shopItemHolder.updateLastTimeUI();
		}
	}

	@Override
	public View bindConvertView(int position, View convertView, ShopItem data, ShopItemHolder holder) {
		holder.setData(data, position, null);
		return convertView;
	}

	@Override
	public ShopItemHolder createHolder(View convertView) {
		ShopItemHolder holder = new ShopItemHolder(convertView);
		holders.add(holder);
		return holder;
	}
	
}
