/*
 * Shows a bottom-sheet dialog listing the settings from a SettingData and saves each change to the
 * server. Callers pass the data, an Event listener and the time type and code through the setm
 * methods before showing it; onCreateView binds the views and then refreshView builds the list.
 * Row toggles and value picks from SettingListAdapter go through ItemActionListener to
 * postOpenState or modifySelectedValue, and the separate diejia row opens
 * DialogKLineSettingDiejia, whose pick also goes through modifySelectedValue. Every accepted save
 * reports onSettingItemChange to the listener; a rejected one shows the server message as a toast
 * and calls the row's callback with onError.
 */
package com.dalberix.dxw.kline.setting.dialog;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.kline.setting.adapter.SettingListAdapter;
import com.dalberix.dxw.kline.setting.bean.SettingData;
import com.dalberix.dxw.kline.setting.bean.SettingItem;
import com.dalberix.dxw.kline.setting.bean.SettingTabItem;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogKLineSetting extends DialogFragment {
    private Event eventListener;
    /**
     * Set through setmTimeType; gotoSetging needs timeType non-empty and sends a null code as an
     * empty string.
     */
    private String timeType, code;
    /**
     * Set through setmData; refreshView reads it only when the view is created, so setting it
     * later does not redraw.
     */
    private SettingData data;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.ll_setting) ListLinearLayout llSetting;
    @BindView(R.id.vg_diejia) ViewGroup vgDiejia;
    @BindView(R.id.tv_diejia_title) TextView tvDiejiaTitle;
    @BindView(R.id.tv_diejia_stock) TextView tvDiejiaStock;

    @OnClick(R.id.iv_close)
    public void onClose() {
        this.dismiss();
    }

    /**
     * Opens the full settings list with time_type and code, then closes this dialog; does nothing
     * while timeType is empty.
     */
    @OnClick(R.id.vg_setting_more)
    public void gotoSetging() {
        if (TextUtils.isEmpty(timeType)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("time_type", timeType);
        map.put("code", code == null ? "" : code);
        ActivitySwitchCenter.switchByParam("native", "/kline/set_list", map);
        this.dismiss();
    }

    /**
     * Lets the host react after the server accepts any setting change made in this dialog.
     */
    public interface Event {
        void onSettingItemChange();
    }

    /**
     * Cancelable lets back dismiss the dialog, while onCreateView still blocks outside touches; no
     * title area is drawn.
     */
    public DialogKLineSetting() {
        setCancelable(true);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before refreshView, which writes into the bound views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kline_setting, container);
        ButterKnife.bind(this, view);
        refreshView();
        // Only the close button or back can dismiss the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        // A transparent background, zero decor padding, full width and bottom gravity make the
        // content sit flush along the screen bottom, with height following the content.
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
     * Does nothing without data. Otherwise flattens the groups, hands item_list to the adapter,
     * and shows the diejia row only when data.diejia is set, labelled with its name and its
     * selected value.
     */
    private void refreshView() {
        if (data == null) {
            return;
        }
        data.process();
        tvTitle.setText(data.title);
        SettingListAdapter adapter = new SettingListAdapter(getContext(), data.item_list);
        adapter.setmEventListener(new ItemActionListener());
        llSetting.setAdapter(adapter);
        if (data.diejia == null) {
            vgDiejia.setVisibility(View.GONE);
        } else {
            vgDiejia.setVisibility(View.VISIBLE);
            tvDiejiaTitle.setText(data.diejia.name);
            tvDiejiaStock.setText(getSelectedTitle(data.diejia.value_list));
            vgDiejia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On success the selection has already been moved, so the label is read again;
                    // DialogKLineSetting.this is needed because the onSuccess parameter named data
                    // hides the field.
                    OperateListener callback = new OperateListener() {
                        @Override
                        public void onError(String msg) {
                            ToastUtils.showSingleToast(msg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            tvDiejiaStock.setText(getSelectedTitle(DialogKLineSetting.this.data.diejia.value_list));
                        }
                    };
                    showDiejiaDialog(DialogKLineSetting.this.data.diejia, callback);
                }
            });
        }
    }

    /**
     * Returns the label t of the first selected entry, or an empty string when none is selected;
     * the list must not be null.
     */
    private String getSelectedTitle(List<SettingTabItem> list) {
        for (SettingTabItem item : list) {
            if (item.isSelected()) {
                return item.t;
            }
        }
        return "";
    }

    /**
     * Opens the picker as a child dialog; a pick is saved first, and only when the server accepts
     * it is the local selection moved and callback told.
     */
    private void showDiejiaDialog(SettingItem item, OperateListener callback) {
        DialogKLineSettingDiejia dialog = new DialogKLineSettingDiejia();
        dialog.setmData(item);
        dialog.setmEventListener(new DialogKLineSettingDiejia.Event() {
            @Override
            public void onSelect(SettingTabItem selectedItem) {
                modifySelectedValue(item, selectedItem, new OperateListener() {
                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // reverseSelect toggles, so the loop turns off every selected entry before
                        // the pick is turned on: with A selected and B picked, A turns off, then B
                        // turns on. The picker never forwards an entry that is already selected,
                        // so B starts out unselected.
                        for (SettingTabItem tabItem: item.value_list) {
                            if (tabItem.isSelected()) {
                                tabItem.reverseSelect();
                            }
                        }
                        selectedItem.reverseSelect();
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                });
            }
        });
        dialog.show(getChildFragmentManager(), "diejia");
    }

    /**
     * Routes adapter events: open toggles and value picks are saved to the server, and a param
     * edit navigates using the item's param.
     */
    private class ItemActionListener implements SettingListAdapter.Event {

        @Override
        public void onOpenChange(View view, int pos, SettingItem item, OperateListener callback) {
            postOpenState(item, callback);
        }

        @Override
        public void onParamSet(SettingItem item) {
            ActivitySwitchCenter.switchByParam(item.param);
        }

        @Override
        public void onSelectValueChange(View view, int pos, SettingItem item, SettingTabItem selectedItem, OperateListener callback) {
            modifySelectedValue(item, selectedItem, callback);
        }

        /**
         * Posts the state the row should switch to, the opposite of its current one: an open item
         * with is_open 1 sends status 0. The item itself is not changed here; callback only learns
         * the outcome.
         */
        private void postOpenState(SettingItem item, final OperateListener callback) {
            Map<String, String> params = new HashMap<>();
            params.put("id", item.id);
            params.put("status", item.isOpen() ? "0" : "1");
            HttpHelper.getInstance().postKLineZhibiaoOpenState(params, new BaseSubscriber<ResBean>(null, false) {
                @Override
                public void onSuccess(ResBean resBean) {
                    // A response that is not a success shows its message and reports onError with
                    // no message; a success tells callback first, then the host listener.
                    if (!resBean.isSuccess()) {
                        ToastUtils.showSingleToast(resBean.getMsg());
                        if (callback != null) {
                            callback.onError(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                        if (eventListener != null) {
                            eventListener.onSettingItemChange();
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts the picked value's id and v, with the owning item's id as parent_id. It only reports
     * the result; moving the local selection is left to callback, as showDiejiaDialog does.
     */
    private void modifySelectedValue(final SettingItem item, SettingTabItem selectedItem, final OperateListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", selectedItem.id);
        params.put("value", selectedItem.v);
        params.put("parent_id", item.id);
        HttpHelper.getInstance().postKLineZhibiaoModify(params, new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                if (!resBean.isSuccess()) {
                    ToastUtils.showSingleToast(resBean.getMsg());
                    if (callback != null) {
                        callback.onError(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                    if (eventListener != null) {
                        eventListener.onSettingItemChange();
                    }
                }
            }
        });
    }

    /**
     * Has effect only when called before the dialog's view is created.
     */
    public void setmData(SettingData data) {
        this.data = data;
    }

    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }

    /**
     * Supplies the values that gotoSetging forwards; code may be null.
     */
    public void setmTimeType(String timeType, String code) {
        this.timeType = timeType;
        this.code = code;
    }
}
