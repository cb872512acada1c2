/*
 * A name dialog for strategy groups built on BaseDialogFragment. getView inflates the layout,
 * initLayoutParam centres the window at 280dp wide with the keyboard shown, and initView fills the
 * title and the field from mName and wires both buttons. Unlike the group-name dialog, confirming
 * closes the dialog before the name is passed on.
 */
package com.dalberix.dxw.uc.zixuan.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.library.utils.ScreenUtils;

/**
 * Name of a simulated-trading strategy group: empty to add one, the current name to rename it.
 * "确定" with a name closes the dialog and passes the name to the Event; "取消" closes.
 */
public class StragegyEditDialog extends BaseDialogFragment {

    public interface Event {
        void onConfirm(String name);
    }

    private String mName;
    private Event mEvent;

    /**
     * When the framework recreates the fragment it uses this constructor, so mName and mEvent are
     * null. The dialog then shows the "add" title, and confirming only closes it.
     */
    public StragegyEditDialog() {
    }

    public StragegyEditDialog(String name, Event event) {
        this.mName = name;
        this.mEvent = event;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_name_edit, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams layoutParam) {
        layoutParam.gravity = Gravity.CENTER;
        // 280dp is converted to pixels for this screen's density.
        layoutParam.width = ScreenUtils.dip2px(getContext(), 280f);
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParam.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
    }

    @Override
    protected void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(mName) ? "添加策略组" : "修改策略组名称");
        final EditText etName = (EditText) contentView.findViewById(R.id.et_name);
        etName.setHint("请输入策略组名称");
        etName.setText(mName);
        // Places the cursor after the prefilled name.
        etName.setSelection(etName.getText().length());
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, so whitespace-only input counts as empty and keeps the
                // dialog open.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    etName.setError("请输入策略组名称");
                    return;
                }
                // Closing allows state loss, so it does not throw after the host's state is saved;
                // the event then gets the name.
                dismissAllowingStateLoss();
                if (mEvent != null) {
                    mEvent.onConfirm(name);
                }
            }
        });
    }
}
