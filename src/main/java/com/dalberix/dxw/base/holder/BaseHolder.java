/*
 * A RecyclerView.ViewHolder subclass that adds nothing beyond passing the item view to its
 * superclass.
 */
package com.dalberix.dxw.base.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {
	public BaseHolder(View itemView) {
		super(itemView);
	}

}
