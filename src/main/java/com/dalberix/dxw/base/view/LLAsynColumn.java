/*
 * One cell of the fixed-column rows (C2Adapter to C5Adapter): the first value, then the cell's
 * icons, then the second value, in a row. Each value takes its colour, size and weight from the
 * column style; the icons are loaded from their URLs in the background and shown as they arrive.
 * The owner sets the cell's width and gravity.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.bean.ColumnStyleBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.TxtUtils;

public class LLAsynColumn extends LinearLayout {

    private static final float DEFAULT_FONT_SP = 14f;

    private TextView mTextV1;
    private LinearLayout mIconLayout;
    private TextView mTextV2;

    public LLAsynColumn(Context context) {
        super(context);
        init(context);
    }

    public LLAsynColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LLAsynColumn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        if (getGravity() == (Gravity.START | Gravity.TOP)) {
            setGravity(Gravity.CENTER_VERTICAL);
        }

        mTextV1 = new TextView(context);
        mTextV1.setSingleLine(true);
        mTextV1.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTextV1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mIconLayout = new LinearLayout(context);
        mIconLayout.setOrientation(HORIZONTAL);
        mIconLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mIconLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTextV2 = new TextView(context);
        mTextV2.setSingleLine(true);
        mTextV2.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTextV2, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewData(V12IcBean data, ColumnStyleBean style, int index) {
        setViewData(data, style, index, false);
    }

    /**
     * @param index     the cell's column, 0 for the first
     * @param highlight true shows a first value that has an explanation (exp) in the link colour,
     *                  as a hint that the cell can be tapped
     */
    public void setViewData(V12IcBean data, ColumnStyleBean style, int index, boolean highlight) {
        if (data == null) {
            mTextV1.setVisibility(GONE);
            mTextV2.setVisibility(GONE);
            mIconLayout.removeAllViews();
            mIconLayout.setVisibility(GONE);
            return;
        }
        Context context = getContext();

        bindText(mTextV1, data.v1, style == null ? null : style.v1color, style == null ? null : style.v1font,
                style != null && "1".equals(style.v1bold));
        if (highlight && !TextUtils.isEmpty(data.exp)) {
            mTextV1.setTextColor(ContextCompat.getColor(context, R.color.font_blue_2371e9));
        }
        bindText(mTextV2, data.v2, style == null ? null : style.v2color, style == null ? null : style.v2font, false);

        mIconLayout.removeAllViews();
        if (data.icons == null || data.icons.isEmpty()) {
            mIconLayout.setVisibility(GONE);
        } else {
            mIconLayout.setVisibility(VISIBLE);
            int size = ScreenUtils.dip2px(context, 14);
            int gap = ScreenUtils.dip2px(context, 2);
            for (String url : data.icons) {
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                ImageView icon = new ImageView(context);
                icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
                params.leftMargin = gap;
                mIconLayout.addView(icon, params);
                GlideImageUtils.loadImage(context, url, icon);
            }
        }
    }

    /**
     * An empty value hides its text. The colour string follows TxtUtils.getColor ("#rrggbb", a
     * colour code, or "-1" for the colour of the value's sign); the font is a size in sp.
     */
    private void bindText(TextView textView, String value, String color, String font, boolean bold) {
        if (TextUtils.isEmpty(value)) {
            textView.setText("");
            textView.setVisibility(GONE);
            return;
        }
        textView.setVisibility(VISIBLE);
        textView.setText(value);
        textView.setTextColor(TxtUtils.getColor(getContext(), color, value));
        float size = DEFAULT_FONT_SP;
        if (!TextUtils.isEmpty(font)) {
            try {
                size = Float.parseFloat(font);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.getPaint().setFakeBoldText(bold);
    }
}
