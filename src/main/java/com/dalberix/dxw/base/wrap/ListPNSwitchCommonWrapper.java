/*
 * Steps through a list of tabs with two arrow buttons, and opens a list-picker dialog from the
 * label; each choice goes to the listener. The label's text is the only record of the current tab.
 * getSelectedIndex finds the tab by matching that text against each tab's getText, and the arrows'
 * state is derived from the index it returns. setData supplies both the tabs and the label text,
 * so no control does anything until it has run. The label changes only when setData is called
 * again.
 */
package com.dalberix.dxw.base.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.view.dialog.pickerdialog.FilterListPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class ListPNSwitchCommonWrapper {
    private Context context;
    private OnListSwitchListener listener;
    private List<? extends CommonTabInterface> tabs;
    /**
     * Set only when context is a BaseActivity; otherwise clicks are not reported as events.
     */
    private BaseActivity activity;

    public interface OnListSwitchListener {
        void onItemSelected(CommonTabInterface item);
    }

    public ListPNSwitchCommonWrapper(@NonNull Context context, @NonNull View root, OnListSwitchListener listener) {
        ButterKnife.bind(this, root);
        this.context = context;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        this.listener = listener;
    }

    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.iv_left) ImageView ivLeft;
    @BindView(R.id.iv_right) ImageView ivRight;

    private void switchItem(boolean isLeft) {
        // A bias of -1 steps to the previous index in list order and +1 to the next. The left
        // arrow passes false and so moves to index + 1, while the right arrow moves to index - 1.
        int bias = isLeft ? -1 : 1;
        if (tabs == null||tabs.size()==0) {
            return;
        }

        int pos = getSelectedIndex();
        // -1 means the label matches no tab, so nothing happens.
        if (-1 == pos) {
            return;
        }
        pos = pos + bias;
        // Moves outside the list are dropped: going back from index 0, or going forward from the
        // last index.
        if (pos >= 0 && tabs.size() > pos) {
            CommonTabInterface item = tabs.get(pos);
            if (listener != null) {
                listener.onItemSelected(item);
            }
        }
    }

    /**
     * Returns the first tab whose text equals selectedDate, or null when none does.
     */
    private CommonTabInterface findItemByText(String selectedDate) {
        CommonTabInterface ret = null;
        for (int i = 0; i < tabs.size(); i++) {
            CommonTabInterface item  = tabs.get(i);
            if (selectedDate.equals(item.getText())) {
                ret = item;
                break;
            }
        }
        return ret;
    }

    /**
     * Linear scan: when texts repeat, the first match wins, and an empty label gives -1.
     */
    private int getSelectedIndex() {
        int pos = -1;
        String calTitle = tvDate.getText().toString().trim();
        if (!TextUtils.isEmpty(calTitle)) {

            for (int i = 0; i < tabs.size(); i++) {
                CommonTabInterface item  = tabs.get(i);
                if (calTitle.equals(item.getText())) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    private boolean hasPrevious() {

        if (tabs == null|| tabs.size() == 0) {
            return false;
        }
        int pos = getSelectedIndex();
        return pos > 0;
    }

    private boolean hasNext() {
        if (tabs == null||tabs.size()==0) {
            return false;
        }

        int pos = getSelectedIndex();
        if (-1 == pos) {
            return false;
        }
        // With 5 tabs and the label at index 3, 4 > 3 is true; at index 4, 4 > 4 is false.
        return tabs.size() - 1 > pos;

    }

    private void updateArrows() {
        // The left arrow moves forward, so its state follows hasNext and the right arrow's follows
        // hasPrevious; enabled and selected are always set to the same value.
        ivLeft.setEnabled(hasNext());
        ivLeft.setSelected(hasNext());
        ivRight.setEnabled(hasPrevious());
        ivRight.setSelected(hasPrevious());
    }

    private void reportEvent(String eventId) {
        if (activity != null) {
            activity.reportClickEvent(eventId);
        }
    }

    @OnClick({R.id.tv_date, R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                showDatePicker();
                reportEvent("xuanze_riqi");
                break;
            case R.id.iv_left:
                switchItem(false);
                reportEvent("zuo_riqi");
                break;
            case R.id.iv_right:
                switchItem(true);
                reportEvent("you_riqi");
                break;
            default:
                break;

        }
    }

    private void showDatePicker() {
        if (tabs == null||tabs.size()==0) {
            return;
        }

        // The dialog lists tab texts in tab order and preselects the current label.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            CommonTabInterface item  = tabs.get(i);
            data.add(item.getText());
        }
        new FilterListPickerDialog.Builder(context, new FilterListPickerDialog.OnDatePickedListener() {

            @Override
            public void onDataPickCompleted(String selectedDate) {
                if (listener != null) {
                    // The picked text is mapped back to its tab; if no text matches, the listener
                    // receives null.
                    listener.onItemSelected(findItemByText(selectedDate));
                }
            }
        }).setData(data)
                .selectItem(tvDate.getText().toString().trim())
                .build().showDialog(context);
    }


    /**
     * item is used only for its text; if that text matches no tab in list, both arrows end up
     * disabled.
     */
    public void setData(List<? extends CommonTabInterface> list, CommonTabInterface item) {
        this.tabs = list;
        tvDate.setText(item.getText());
        updateArrows();
    }


    public void setOnItemSwitchListener(OnListSwitchListener listener) {
        this.listener = listener;
    }
}
