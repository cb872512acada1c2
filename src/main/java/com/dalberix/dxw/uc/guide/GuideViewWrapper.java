/*
 * Pairs a guide page's content view with the view whose click moves on from that page; GuideDialog
 * reads both through the getters, and this class has no setters.
 */
package com.dalberix.dxw.uc.guide;

import android.view.View;

public class GuideViewWrapper {
    private View contentView;
    private View clickedView;
    public GuideViewWrapper(View p_contentView, View p_clickedView){
        this.contentView = p_contentView;
        this.clickedView = p_clickedView;
    }

    public View getClickedView() {
        return clickedView;
    }

    public View getContentView() {
        return contentView;
    }
}
