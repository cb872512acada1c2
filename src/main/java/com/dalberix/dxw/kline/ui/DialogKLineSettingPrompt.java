/*
 * Shows a single-image dialog whose picture is shifted vertically and runs a caller-supplied click
 * handler. setListener only stores the offset and the handler, and initView applies them once
 * after binding the views. So setListener has to be called before the view is built for them to
 * take effect.
 */
package com.dalberix.dxw.kline.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;

public class DialogKLineSettingPrompt extends BaseDialogFragment {
    private View.OnClickListener clickListener;
    private int translationY;

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_kling_setting_prompt, container, false);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        ivPic.setTranslationY(translationY);
        ivPic.setOnClickListener(clickListener);
    }

    public void setListener(int translationY, View.OnClickListener listener) {
        this.translationY = translationY;
        this.clickListener = listener;
    }
}
