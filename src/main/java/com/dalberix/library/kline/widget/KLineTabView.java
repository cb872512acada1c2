/*
 * Shows a chart tab header made of a name, an optional drop-down arrow and an optional right-hand
 * image. All of them are inflated from layout_kline_tab and added as one full-size child in
 * initView. The setters only switch visibility, text, image or click listeners on those inflated
 * views, which every constructor creates first.
 */
package com.dalberix.library.kline.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberix.library.R;

public class KLineTabView extends FrameLayout {

    private ViewGroup tabNameContainer;
    private TextView tabNameView;
    private ViewGroup rightContainer;
    private ImageView rightImage;

    private ImageView dropDownArrow;

    public KLineTabView(@NonNull Context context) {
        super(context);
        initView();
    }

    public KLineTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public KLineTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the root's layout params from XML are not used and are
        // replaced by the MATCH_PARENT params below.
        View content = View.inflate(getContext(), R.layout.layout_kline_tab, null);
        tabNameContainer = content.findViewById(R.id.vg_tab_name);
        tabNameView = content.findViewById(R.id.tv_tab_name);
        rightContainer = content.findViewById(R.id.vg_tab_right);
        rightImage = content.findViewById(R.id.iv_tab_right);
        dropDownArrow = content.findViewById(R.id.iv_select);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(content, params);
    }

    public int getTabNameWidth() {
        //测量名称视图
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the text's natural width even before layout; padding is
        // then added: 80 px of text with 12 px left padding returns 92.
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tabNameView.measure(width, height);
        return tabNameView.getMeasuredWidth() + getPaddingLeft();
    }

    public void setNameClickListener(OnClickListener listener) {
        tabNameView.setOnClickListener(listener);
    }

    public void setRightImage(Bitmap res) {
        // The width follows the image's fixed layout height at the bitmap's aspect ratio: a
        // 200x100 bitmap at height 40 gets width 80. The right container is also made visible.
        float rate = res.getWidth()*1.0f/res.getHeight();
        rightImage.getLayoutParams().width = (int) (rightImage.getLayoutParams().height * rate);
        rightImage.setImageBitmap(res);
        rightContainer.setVisibility(VISIBLE);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        rightContainer.setOnClickListener(listener);
    }

    public void setRightImageVisible(boolean visible) {
        rightContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowDropDownArrow(boolean showDropDownArrow) {
        dropDownArrow.setVisibility(showDropDownArrow ? VISIBLE : GONE);
    }

    public void setShowName(boolean visible) {
        tabNameContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTabName(CharSequence mainTab) {
        // A null or empty name hides the whole name container rather than showing a blank label.
        setShowName(!TextUtils.isEmpty(mainTab));
        tabNameView.setText(mainTab);
    }
}
