/*
 * Centered dialog that lists key/value rows under a title, with an OK button and an optional
 * cancel button. Callers configure it through setData before it is shown. initView then binds the
 * views and applies the stored values once, so values set after the view is built are not
 * displayed. Each button dismisses the dialog and then calls its listener if one was given.
 */
package com.dalberix.dxw.simulatetrading.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.common.adapter.KeyValueAdapter;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class DialogTradeInfo extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.v_line)
    View vLine;
    private CharSequence title;
    private List<SimpleKeyValue> items;
    private CharSequence okText;
    /**
     * 0 means the OK button keeps the background defined in the layout.
     */
    private int okBackgroundRes;
    /**
     * Passed to ResUtils.getColorResource, so it holds a colour resource id even though setData
     * names the parameter styleRes.
     */
    private int okTextColor;
    private CharSequence cancelText;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_simulate_trade_info, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams layoutParams) {
        super.initLayoutParam(layoutParams);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Same sizing as the confirm dialog: on a 1080 px wide screen the width becomes 771 px.
        layoutParams.width = (int) (ScreenUtils.getScreenW(getContext()) * 0.71428573F);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        tvTitle.setText(title);

        // An anonymous adapter subclass makes rows use the adapter_key_value_3 layout through
        // KeyValueItemHolder; mInflater is inherited from KeyValueAdapter.
        lvList.setAdapter(new KeyValueAdapter(getContext(), items) {
            @Override
            protected Holder onCreateHolder(ViewGroup parent, int viewType) {
                return new KeyValueItemHolder(parent, mInflater);
            }
        });

        // Null or empty cancel text hides both the cancel button and its divider line, which
        // leaves OK as the only action.
        if (TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            tvCancel.setText(cancelText);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dismiss comes before the callback, and a null listener simply closes the
                    // dialog.
                    dismissAllowingStateLoss();
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                }
            });
        }

        tvOk.setText(okText);
        // Without this guard, a 0 would be passed as a background resource instead of keeping the
        // layout's background.
        if (okBackgroundRes != 0) {
            tvOk.setBackgroundResource(okBackgroundRes);
        }

        // Applied unconditionally, so setData must always receive a valid colour resource.
        tvOk.setTextColor(ResUtils.getColorResource(okTextColor));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });
    }

    /**
     * Only stores the values; call it before the dialog is shown, because initView reads them when
     * the view is built.
     */
    public void setData(CharSequence title, List<SimpleKeyValue> items, CharSequence ok, int okBackgroundRes, int styleRes, View.OnClickListener okListener, CharSequence cancel, View.OnClickListener cancelListener) {
        this.title = title;
        this.items = items;
        this.okText = ok;
        this.okBackgroundRes = okBackgroundRes;
        this.okTextColor = styleRes;
        this.cancelText = cancel;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    /**
     * Holder whose row view is inflated from adapter_key_value_3 without being attached to the
     * parent.
     */
    class KeyValueItemHolder extends KeyValueAdapter.Holder {

        public KeyValueItemHolder(ViewGroup parent, LayoutInflater mInflater) {
            super(mInflater.inflate(R.layout.adapter_key_value_3, parent, false));
        }
    }
}
