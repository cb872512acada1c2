/*
 * Shows a bottom-sheet picker listing the value_list of one SettingItem and reports the tapped
 * entry through Event.onSelect. The caller supplies the item and the listener with setmData and
 * setmEventListener before showing it; onCreateView binds the views and then setupList fills the
 * list. The picker changes no selection itself: it forwards an unselected entry and closes,
 * leaving the save and the flag update to the listener.
 */
package com.dalberix.dxw.kline.setting.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.kline.setting.adapter.DiejiaStockSelectAdapter;
import com.dalberix.dxw.kline.setting.bean.SettingItem;
import com.dalberix.dxw.kline.setting.bean.SettingTabItem;

public class DialogKLineSettingDiejia extends DialogFragment {
    private Event eventListener;
    private SettingItem data;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.ll_stock) ListLinearLayout llStock;

    @OnClick(R.id.iv_close)
    public void onClose() {
        this.dismiss();
    }

    public interface Event {
        void onSelect(SettingTabItem item);
    }

    public DialogKLineSettingDiejia() {
        setCancelable(true);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kline_diejia_list, container);
        ButterKnife.bind(this, view);
        setupList();
        // Only the close button or back dismisses the picker; the window settings below pin it at
        // full width to the screen bottom.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return view;
    }

    /**
     * Without data the list stays empty. Tapping the entry that is already selected does nothing
     * and keeps the picker open; any other entry goes to the listener, if one is set, and the
     * picker closes either way.
     */
    private void setupList() {
        if (data == null) {
            return;
        }
        tvTitle.setText(data.name);
        BaseHolderAdapter adapter = new DiejiaStockSelectAdapter(getContext(), data.value_list);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<SettingTabItem>() {
            @Override
            public void onItemClick(View v, int pos, SettingTabItem itemData) {
                if (itemData.isSelected()) {
                    return;
                }
                if (eventListener != null) {
                    eventListener.onSelect(itemData);
                }
                dismiss();
            }
        });
        llStock.setAdapter(adapter);
    }

    /**
     * Read only when the view is created, so it must be set before showing.
     */
    public void setmData(SettingItem mData) {
        this.data = mData;
    }

    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }
}
