/*
 * A filter bar: a row of titles, each opening its popup in a drop-down window under the bar.
 * Tapping the open title again, or tapping outside, closes it; hide closes it from code. Title i
 * opens popup i, so the two lists must be in the same order.
 */
package com.dalberix.dxw.base.view.navbarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalberix.dxw.base.view.navbarview.impl.INavBarItemView;
import com.dalberix.dxw.base.view.navbarview.impl.INavBarPopupView;

import java.util.ArrayList;
import java.util.List;

public class MDNavBarView extends LinearLayout {

    /**
     * Titles and popups are matched by index. Both lists are kept by reference and are not copied.
     */
    private List<INavBarItemView> mItemViews = new ArrayList<>();
    private List<INavBarPopupView> mPopupViews = new ArrayList<>();
    private PopupWindow mPopupWindow;
    /**
     * Index of the title whose popup is open, or -1 when no popup is open.
     */
    private int mOpenIndex = -1;

    public MDNavBarView(Context context) {
        super(context);
        init();
    }

    public MDNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MDNavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setNavBarViewBGColor(int color) {
        setBackgroundColor(color);
    }

    public void setNavBarItemView(List<INavBarItemView> itemViews) {
        // Closes any open popup first, because its title view is about to be removed.
        hide();
        removeAllViews();
        mItemViews = itemViews == null ? new ArrayList<INavBarItemView>() : itemViews;
        for (int i = 0; i < mItemViews.size(); i++) {
            final int index = i;
            View view = mItemViews.get(i).getNavBarItemView();
            // A title view that already has a parent is detached first, because addView rejects a
            // child that still has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open title closes its popup. Tapping another title switches
                    // popups, because show hides the current one first.
                    if (mOpenIndex == index) {
                        hide();
                    } else {
                        show(index);
                    }
                }
            });
            // Zero width with weight 1 splits the bar's width evenly among the titles.
            addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setNavBarPopupOperateView(List<INavBarPopupView> popupViews) {
        hide();
        mPopupViews = popupViews == null ? new ArrayList<INavBarPopupView>() : popupViews;
        for (int i = 0; i < mPopupViews.size(); i++) {
            // Gives each popup its index, so its select callback can name the title it belongs to.
            mPopupViews.get(i).setNavBarIndex(i);
        }
    }

    /**
     * Shows or hides the open-state icon of the title at index.
     */
    public void isShowNavBarItemIcon(boolean show, int index) {
        if (index >= 0 && index < mItemViews.size()) {
            mItemViews.get(index).showNavBarItemIcon(show);
        }
    }

    private void show(int index) {
        // Dismissing the previous window runs its dismiss listener, which resets that title's
        // arrow and mOpenIndex before the new state is set below.
        hide();
        // An index with no popup leaves everything closed, including the title arrows.
        if (index < 0 || index >= mPopupViews.size()) {
            return;
        }
        View content = mPopupViews.get(index).getNavBarPopupView();
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable window that takes outside touches and has a transparent background closes on
        // a tap outside it or on the back key.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs however the window closes (hide, an outside tap or back), and it reads
                // mOpenIndex before clearing it so the right arrow is reset.
                isShowNavBarItemIcon(false, mOpenIndex);
                mOpenIndex = -1;
                mPopupWindow = null;
            }
        });
        mOpenIndex = index;
        isShowNavBarItemIcon(true, index);
        // The window is anchored under the whole bar, not under the tapped title, and spans its
        // full width.
        mPopupWindow.showAsDropDown(this);
    }

    /**
     * Closes the open popup, if any.
     */
    public void hide() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // The field is cleared even when the window was no longer showing.
        mPopupWindow = null;
    }
}
