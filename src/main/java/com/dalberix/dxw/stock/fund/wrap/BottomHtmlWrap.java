/*
 * Wraps an inflated bottom layout that holds a web view for HTML content. Callers add getItemView
 * to their own layout, push an HTML string through setData, and toggle only the web view's
 * visibility with showContent and hideContent; the outer layout stays in place.
 */
package com.dalberix.dxw.stock.fund.wrap;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.h5.ContentQcgWebView;

public class BottomHtmlWrap {
    private LinearLayout itemView;
    private ContentQcgWebView webView;

    public BottomHtmlWrap(Context context) {
        // Inflated with no parent, so the caller must attach getItemView itself.
        this.itemView = (LinearLayout) View.inflate(context, R.layout.layout_north_fund_high_bottom, null);
        this.webView = itemView.findViewById(R.id.wv_content);
    }

    public LinearLayout getItemView() {
        return itemView;
    }

    public void hideContent() {
        this.webView.setVisibility(View.GONE);
    }

    public void setData(String data) {
        webView.loadHtmlData(data);
    }

    public void showContent() {
        this.webView.setVisibility(View.VISIBLE);
    }

}
