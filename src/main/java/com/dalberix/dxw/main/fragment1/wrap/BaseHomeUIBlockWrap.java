/*
 * Base for home page blocks. Subclasses return their item view and may override the empty hooks
 * for binding, detaching, recycling, title updates and top spacing. positionInList holds the
 * block's index for subclasses, for example in click event strings.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;

public abstract class BaseHomeUIBlockWrap {

    protected int positionInList = 0;

    public void setPositionInList(int positionInView) {
        this.positionInList = positionInView;
    }

    public abstract View getItemView();

    public void updateTitleView(View view) {

    }

    public void switchTopSpaceViewVisible(boolean show){

    }

    public void onBindView() {

    }

    public void onDetachFromView() {

    }

    public void onViewRecycle() {

    }


}
