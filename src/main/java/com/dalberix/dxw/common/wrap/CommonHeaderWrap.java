/*
 * Inflates a header layout with a back image and a centered title, binds both views through
 * ButterKnife, and exposes the root view plus setters for the title text and the back click
 * handler.
 */
package com.dalberix.dxw.common.wrap;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;

public class CommonHeaderWrap {
    Context context;
    View itemView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;

    public CommonHeaderWrap(Context context) {
        this.context = context;
        itemView = View.inflate(context, R.layout.layout_common_header, null);
        // Binding must follow inflation, because setTitle and setBackListener use the fields that
        // this call fills.
        ButterKnife.bind(this, itemView);
    }


    public View getItemView() {
        return itemView;
    }

    public void setTitle(String title) {
        tvCenterTitle.setText(title);
    }

    public void setBackListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

}
