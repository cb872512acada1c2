/*
 * Shows one row of a red-packet user list. After the base holder's own fill step, fillData copies
 * the bean's name into the key text and its text into the value text.
 */
package com.dalberix.dxw.bigv.yunying.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.bigv.yunying.bean.PacketUserItem;

public class RedPackageUesrHolder extends ButterCommonHolder<PacketUserItem> {
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.tv_value)
    TextView tvValue;

    public RedPackageUesrHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The parent is passed for layout parameters only; with attachToRoot false, adding the view is
     * left to the caller.
     */
    public static RedPackageUesrHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(getLayoutId(), parent, false);
        return new RedPackageUesrHolder(v);
    }
    public static int getLayoutId() {
        return R.layout.adapter_red_package_users;
    }

    /**
     * Both texts are set on every fill, so a recycled row never keeps the previous bean's values.
     */
    @Override
    protected void fillData() {
        super.fillData();
        tvKey.setText(mBean.name);
        tvValue.setText(mBean.text);
    }
}
