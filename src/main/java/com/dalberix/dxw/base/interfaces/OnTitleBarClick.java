/*
 * A callback with separate left and right handlers, each given an int id and the clicked View.
 */
package com.dalberix.dxw.base.interfaces;

import android.view.View;

public interface OnTitleBarClick {
     void onLeftClicked(int id, View view);
     void onRightClicked(int id, View view);
}
