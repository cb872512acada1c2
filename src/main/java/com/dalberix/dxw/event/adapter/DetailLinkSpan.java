/*
 * Span placed over the trailing 详情>> link of an unfolded alert description, drawn in its parent
 * class's blue, non-underlined style.
 */
package com.dalberix.dxw.event.adapter;

import android.view.View;

class DetailLinkSpan extends EventAlertAdapter.AlertClickableSpan {
	
	final EventAlertAdapter adapter;

	DetailLinkSpan(EventAlertAdapter adapter) {
		// AlertClickableSpan is an inner class of the adapter, so its constructor must be called
		// on an adapter instance.
		adapter.super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View widget) {
	}
}
