/*
 * A CommonHolder that binds ButterKnife-annotated fields of its subclasses to the item view during
 * construction, before any setData call.
 */
package com.dalberix.dxw.base.holder;

import android.view.View;

import butterknife.ButterKnife;

public class ButterCommonHolder<T> extends CommonHolder<T>{

    public ButterCommonHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
