/*
 * Empty TextWatcher callbacks so a subclass overrides only the text-change callback it needs; it
 * is abstract even though no method is left abstract.
 */
package com.dalberix.dxw.base.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本变化监听的空实现，子类只覆写需要的回调
 */
public abstract class BaseTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
