package com.dalberix.library.widget.utils;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 工具
 */
public class TabLayoutUtils {

    /**
     * Shows the text of tab at textSize sp, bold or not. A tab without a custom view gets a text
     * view of its own (TabLayout would reset the size of its built-in one), coloured with the
     * layout's tab text colours.
     */
    public static void setTab(TabLayout tabLayout, TabLayout.Tab tab, int textSize, boolean bold) {
        if (tab == null) {
            return;
        }
        View custom = tab.getCustomView();
        TextView textView;
        if (custom == null) {
            textView = new TextView(tabLayout.getContext());
            textView.setText(tab.getText());
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            if (tabLayout.getTabTextColors() != null) {
                textView.setTextColor(tabLayout.getTabTextColors());
            }
            tab.setCustomView(textView);
        } else {
            textView = findTextView(custom);
            if (textView == null) {
                return;
            }
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
