/*
 * Wraps one tab item view, either a given view or one inflated from the tab menu layout, and
 * offers setters for its title, sub-title, red point, arrow, top-right tag image and indicator.
 * Both constructors turn off child clipping on a ViewGroup root and then look up every child view,
 * so any setter can be called right after construction. The selected look is applied by
 * setSelectState, which reads the enableIndicator flag when it runs. Changing that flag later has
 * no visible effect until setSelectState is called again.
 */
package com.dalberix.dxw.community.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.library.image.GlideImageUtils;

public class TabMenuViewWrap {
    private Context context;
    private View rootView;
    private TextView titleView, subTitleView, pointView;
    private ImageView arrowView, topRightTagView;
    private View indicatorView;
    /**
     * Read only by setSelectState. False keeps the indicator hidden even on the selected tab.
     */
    private boolean enableIndicator = false;

    /**
     * The given view becomes the root, so it must hold every id looked up in initViews. A missing
     * id leaves that field null, and the matching setter then throws.
     */
    public TabMenuViewWrap(Context context, View  view) {
        this.context = context;
        rootView = view;
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).setClipChildren(false);
        }

        initViews();
    }

    public TabMenuViewWrap(Context context, ViewGroup parent) {
        this.context = context;
        // Inflated with attachToRoot false, so the caller must add getView() to a parent itself.
        // The parent only supplies layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_tab_menu, parent, false);
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).setClipChildren(false);
        }
        initViews();
    }

    private void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.tv_tab_title);
        arrowView = (ImageView) rootView.findViewById(R.id.iv_select_arrow);
        pointView = (TextView) rootView.findViewById(R.id.tv_tab_point);
        subTitleView = (TextView) rootView.findViewById(R.id.tv_tab_sub_title);
        topRightTagView = (ImageView) rootView.findViewById(R.id.iv_top_right_tag);
        indicatorView = rootView.findViewById(R.id.v_indicator);

        // Applies the unselected arrow, so every tab starts in the unselected look.
        setArrowStyle(false);
    }

    public View getView() {
        return rootView;
    }

    public void setArrowStyle(boolean isSelected) {
        int arrowRes = isSelected ? R.drawable.ic_arrow_down_yellow : R.drawable.ic_arrow_down_1;
        arrowView.setImageResource(arrowRes);
    }

    public void setArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnableIndicator(boolean enable) {
        this.enableIndicator = enable;
    }

    public void setRedPointVisible(boolean visible) {
        pointView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右上角图标
     */
    public void setRightTopImage(String icon) {
        // A null or empty icon only clears the image and leaves the tag's visibility as it was. A
        // tag shown by an earlier call therefore stays visible but blank.
        if (TextUtils.isEmpty(icon)) {
            topRightTagView.setImageBitmap(null);
        } else {
            topRightTagView.setVisibility(View.VISIBLE);
            GlideImageUtils.loadImageNoOption(context, topRightTagView, icon);
        }
    }

    public void setSelectState(boolean isSelected) {
        // An assistColor of zero selects the theme colors, and changeSize false gives the 16 sp
        // selected size.
        setSelectState(isSelected, 0 , false);
    }

    public void setTabSubText(CharSequence string) {
        subTitleView.setText(string);
        // Null or empty text hides the sub-title, so it takes no space.
        subTitleView.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);
    }

    public void setTabText(CharSequence string) {
        titleView.setText(string);
    }

    public void setTabTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * When selected, the title and sub-title are bold, the title is 16 sp (14 sp if changeSize is
     * true), and the indicator shows only if enabled. When unselected, the text has normal weight,
     * the title is 14 sp, and the indicator is hidden. A nonzero assistColor replaces the theme
     * color in both states, so passing the same color to both leaves no color difference between
     * them.
     */
    public void setSelectState(boolean isSelected, int assistColor, boolean changeSize) {
        if (isSelected) {
            titleView.getPaint().setFakeBoldText(true);
            subTitleView.getPaint().setFakeBoldText(true);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, changeSize ? 14 : 16);
            // Zero stands for "no color" here, so a fully transparent 0x00000000 cannot be used as
            // an assist color.
            if (0 == assistColor) {
                titleView.setTextColor(context.getResources().getColor(R.color.font_main_1));
            } else {
                titleView.setTextColor(assistColor);
            }
            indicatorView.setVisibility(enableIndicator ? View.VISIBLE : View.GONE);

        } else {
            titleView.getPaint().setFakeBoldText(false);
            subTitleView.getPaint().setFakeBoldText(false);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (0 == assistColor) {
                titleView.setTextColor(context.getResources().getColor(R.color.font_assist_2));
            } else {
                titleView.setTextColor(assistColor);
            }
            indicatorView.setVisibility(View.GONE);
        }
    }
}
