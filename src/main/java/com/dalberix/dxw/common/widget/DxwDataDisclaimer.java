/*
 * A centered 12 dp text view that shows the data disclaimer. It takes the text from
 * Config.disclaimers_data and falls back to a string resource when that is null or empty. Every
 * constructor runs the same setup, so views built in code and views inflated from XML look the
 * same.
 */
package com.dalberix.dxw.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.constant.Config;

public class DxwDataDisclaimer extends AppCompatTextView {

    public DxwDataDisclaimer(@NonNull Context context) {
        super(context);
        init();
    }

    public DxwDataDisclaimer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DxwDataDisclaimer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Size in dip, not sp, so the text ignores the user's font scale setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        setTextColor(getContext().getResources().getColor(R.color.fa1_to_w40));
        setGravity(Gravity.CENTER);
        // Read once at construction; later changes to Config do not update an existing view.
        String content = Config.disclaimers_data;
        if (TextUtils.isEmpty(content)) {
            setText(getContext().getResources().getString(R.string.disclaimer_data));
        } else {
            setText(content);
        }
    }
}
