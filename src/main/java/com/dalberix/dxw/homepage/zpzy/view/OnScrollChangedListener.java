/*
 * Callback with one no-argument method that asks the implementer to redraw its canvas.
 */
package com.dalberix.dxw.homepage.zpzy.view;

public interface OnScrollChangedListener {
    void refreshCanvas();
}
