/*
 * Web view that passes HTML on to QcgWebView only when it differs from the last body it loaded.
 */
package com.dalberix.dxw.h5;

import android.content.Context;
import android.util.AttributeSet;

public class CachedQcgWebview extends QcgWebView {

	private String lastHtmlData;
	public CachedQcgWebview(Context context) {
		super(context);
	}

	public CachedQcgWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CachedQcgWebview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// hack 不重复加载
	@Override
	public void loadHtmlData(String body)
	{
		// Null is mapped to an empty string so equals can be called; the same body twice in a row
		// is skipped.
		lastHtmlData = lastHtmlData == null ? "" : lastHtmlData;

		if (lastHtmlData.equals(body)) {
			return;
		}
		lastHtmlData = body;
		super.loadHtmlData(body);


	}

}
