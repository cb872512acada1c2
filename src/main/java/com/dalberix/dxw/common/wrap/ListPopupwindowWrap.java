/*
 * Wraps one ListPopupWindow of fixed size and optional background; show attaches an anchor and
 * adapter and opens the popup, and hide dismisses it.
 */
package com.dalberix.dxw.common.wrap;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.ListPopupWindow;

public class ListPopupwindowWrap {

    private ListPopupWindow popupWindow;
    private Context context;
    private BaseAdapter adapter;

    public ListPopupwindowWrap(Context context, int width, int height, Drawable bgDrawable) {
        this.context = context;
        popupWindow = new ListPopupWindow(this.context);
        // A null background leaves the popup's default background in place.
        if (bgDrawable != null){
            popupWindow.setBackgroundDrawable(bgDrawable);
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
    }

    public void hide(){
        popupWindow.dismiss();
    }

    public void show(View anchor, BaseAdapter adapter){
        if (popupWindow.getAnchorView() != anchor){
            popupWindow.setAnchorView(anchor);
        }

        // The adapter is compared by reference, so passing the same instance again does not reset
        // it, and content changes must go through the adapter's own notifications.
        if (this.adapter != adapter){
            this.adapter = adapter;
            popupWindow.setAdapter(adapter);
        }

        if (popupWindow.isShowing()){
            return;
        }

        popupWindow.show();
        // The list view exists only once the popup is shown, so the transparent divider is applied
        // here; the early return while already showing skips this step.
        popupWindow.getListView().setDivider(new ColorDrawable(0));
    }
}
