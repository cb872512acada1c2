/*
 * Inflates the entry layout into itself in the constructor and exposes the title and time text
 * views. The owner fills those views directly, and the view holds no data of its own.
 */
package com.dalberix.dxw.startmarket.ztkp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

/**
 * 报盘轮播中的一条：标题与时间
 */
public class MyBaoPanView extends LinearLayout {
    private TextView txtBaopanTitle;
    private TextView txtBaopanTime;

    public MyBaoPanView(BaseActivity context) {
        super(context);
        // Passing this as the root attaches the layout's content under this LinearLayout.
        View.inflate(context, R.layout.layout_my_baopan_view, this);
        txtBaopanTitle = (TextView) findViewById(R.id.txt_my_baopan_title);
        txtBaopanTime = (TextView) findViewById(R.id.txt_my_baopan_time);
    }

    public TextView getTxtBaopanTitle() {
        return txtBaopanTitle;
    }

    public TextView getTxtBaopanTime() {
        return txtBaopanTime;
    }
}
