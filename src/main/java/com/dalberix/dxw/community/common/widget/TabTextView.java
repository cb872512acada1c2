/*
 * A tab label that drops font padding and switches between a selected look (bold, 20 sp, the
 * tv_white color) and an unselected look (normal weight, 16 sp, the white_trans_50 color).
 */
package com.dalberix.dxw.community.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalberix.dxw.R;

public class TabTextView extends AppCompatTextView {


    public TabTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public TabTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // All three constructors call this, so the label has tighter vertical bounds however it is
        // created.
        setIncludeFontPadding(false);

    }

    public void setSelectState(boolean isSelected) {
        if (isSelected) {
            getPaint().setFakeBoldText(true);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            setTextColor(getContext().getResources().getColor(R.color.tv_white));
        } else {
            getPaint().setFakeBoldText(false);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            setTextColor(getContext().getResources().getColor(R.color.white_trans_50));
        }


    }
}
