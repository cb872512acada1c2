/*
 * Turns the full-screen H5 dialog into a bottom sheet that is 75% of the screen tall and closes on
 * an outside touch.
 */
package com.dalberix.dxw.base;

import android.view.Gravity;

import com.dalberix.dxw.R;
import com.dalberix.library.utils.ScreenUtils;

/**
 * 底部弹窗
 */
public class DialogBottomFragmentH5 extends DialogFragmentH5{
    @Override
    protected void initLayoutParam(android.view.WindowManager.LayoutParams layoutParams) {
        super.initLayoutParam(layoutParams);
        layoutParams.gravity = Gravity.BOTTOM;
        // For example, a 2000px screen gives a height of 1500px.
        layoutParams.height = (int)(ScreenUtils.getScreenH(getContext())* 0.75f );
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setWindowAnimations(R.style.up_down_menu_animstyle);
    }
}
