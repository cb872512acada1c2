/*
 * Base for adapters whose rows let the user pick an amount and report it through
 * OnChoseMoneyListener.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.widget.CheckBox;

import java.util.List;

public abstract  class BaseChooseMoneyAdapter<T> extends BaseAdapter<T>{
    public interface OnChoseMoneyListener {
        void choseMoney(int type, int money);
    }
    /**
     * Null until setOnChoseMoneyListener is called, so subclasses must check it before reporting a
     * choice.
     */
    protected OnChoseMoneyListener listener;
    protected CheckBox checkBox;
    public BaseChooseMoneyAdapter(Context context, List<T> modelList) {
        super(context, modelList);
    }

    public void setOnChoseMoneyListener(OnChoseMoneyListener listener) {
        this.listener = listener;
    }
}
