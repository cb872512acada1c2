/*
 * Vertical androidx DividerItemDecoration that draws the app's line_list_divide drawable between
 * items in place of the platform's default divider.
 */
package com.dalberix.dxw.base.view.recycleview;

import android.content.Context;

import com.dalberix.dxw.R;

public class DefaultVerticalListDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DefaultVerticalListDecoration(Context context) {
        super(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        this.setDrawable(context.getResources().getDrawable(R.drawable.line_list_divide));
    }
}
