package com.dalberix.dxw.uc.zixuan.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.library.utils.ScreenUtils;

/**
 * Name of a watchlist group: empty to add a group, the current name to rename one. "确定" with a
 * name passes it to the Event; the owner closes the dialog once the server has taken the name, so
 * after an error the user can correct it. "取消" closes.
 */
public class GroupNameEditDialog extends Dialog {

    public interface Event {
        void onConfirm(String name);
    }

    public GroupNameEditDialog(BaseActivity activity, String name, final Event event) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_name_edit, null);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils.dip2px(activity, 280f), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        ((TextView) view.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? "添加分组" : "修改分组名称");
        final EditText etName = (EditText) view.findViewById(R.id.et_name);
        etName.setHint("请输入分组名称");
        etName.setText(name);
        etName.setSelection(etName.getText().length());

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    etName.setError("请输入分组名称");
                    return;
                }
                if (event != null) {
                    event.onConfirm(newName);
                }
            }
        });
    }
}
