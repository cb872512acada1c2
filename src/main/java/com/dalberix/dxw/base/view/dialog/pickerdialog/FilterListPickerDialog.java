/*
 * Shows a single LoopView wheel inside BaseDialog and reports the chosen string when OK is
 * pressed. The Builder collects the list, the preselected text, the title, the button texts and
 * the text size. The private constructor copies these, builds the wheel with looping off and
 * starts it at the preselected entry. The wheel's select callback keeps selectedIndex in step each
 * time the wheel settles, and the OK handler reads that index to pass the matching string to the
 * listener.
 */
package com.dalberix.dxw.base.view.dialog.pickerdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalberix.dxw.base.view.dialog.BaseDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.loopview.LoopListener;
import com.dalberix.dxw.base.view.dialog.pickerdialog.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个滚轮的列表选择框：从文字列表中选一项，确定后回调选中的文字
 */
public class FilterListPickerDialog extends BaseDialog {

    /**
     * Called from the OK button with the string at the wheel's last settled index; it is not
     * called while the list is empty.
     */
    public interface OnDatePickedListener {
        void onDataPickCompleted(String data);
    }

    private final ArrayList<String> items;
    private final String title;
    private final OnDatePickedListener listener;
    private final LoopView loopView;
    private final FrameLayout contentView;
    private int selectedIndex;

    private FilterListPickerDialog(final Builder builder) {
        super(builder.context);
        this.items = builder.data;
        this.title = builder.title;
        this.listener = builder.listener;
        // 选中项不在列表中时选第一项
        selectedIndex = Math.max(0, items.indexOf(builder.selectedItem));

        contentView = new FrameLayout(builder.context);
        loopView = new LoopView(builder.context);
        // With looping off the wheel stops at the first and last entry instead of wrapping round.
        loopView.setNotLoop();
        loopView.setTextSize(builder.textSize);
        // The wheel keeps this same list object, so the wheel's indices and items.get below refer
        // to the same entries.
        loopView.setArrayList(items);
        loopView.setInitPosition(selectedIndex);
        loopView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // This only runs once a drag or fling has settled, so pressing OK while the wheel
                // still moves returns the last settled entry.
                selectedIndex = item;
            }
        });
        contentView.addView(loopView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setOkStr(builder.confirmText);
        setCancelStr(builder.cancelText);
        setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range check covers the empty list, where selectedIndex stays 0 but there is
                // no entry 0.
                if (listener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
                    listener.onDataPickCompleted(items.get(selectedIndex));
                }
            }
        });
    }

    @Override
    public View setContentView() {
        return contentView;
    }

    @Override
    public CharSequence setTitle() {
        return title;
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private ArrayList<String> data = new ArrayList<>();
        private String selectedItem;
        private String title = "请选择";
        private String cancelText = "取消";
        private String confirmText = "确定";
        private int textSize = 16;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setData(List<String> data) {
            // The input is copied, so later changes to the caller's list don't reach the dialog;
            // null gives an empty list, and then OK does nothing.
            this.data = data == null ? new ArrayList<String>() : new ArrayList<>(data);
            return this;
        }

        /**
         * 默认选中的文字
         */
        public Builder selectItem(String selectedItem) {
            this.selectedItem = selectedItem;
            return this;
        }

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public FilterListPickerDialog build() {
            return new FilterListPickerDialog(this);
        }
    }
}
