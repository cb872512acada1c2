/*
 * Styles one tab item: the constructor binds a name label and an indicator image from the given
 * view, and setSelect switches both between a selected look and an unselected look.
 */
package com.dalberix.dxw.course.ui.wrap;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;

public class TabItemWrap {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_indicator)
    ImageView ivIndicator;

    public TabItemWrap(View view) {
        // Binding fills tvName and ivIndicator, so it must run before setSelect or setText touch
        // them.
        ButterKnife.bind(this, view);
    }

    public void setSelect(boolean isSelect) {
        if (isSelect) {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvName.setTextColor(ColorUtils.parseColor("#f6dcb0"));
            ivIndicator.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvName.setTextColor(ResUtils.getColorResource(R.color.white_trans_80));
            // GONE, unlike INVISIBLE, also frees the indicator's layout space.
            ivIndicator.setVisibility(View.GONE);
        }
    }

    public void setText(CharSequence name){
        tvName.setText(name);
    }
}
