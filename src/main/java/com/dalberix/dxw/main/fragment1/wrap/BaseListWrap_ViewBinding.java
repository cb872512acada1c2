/*
 * Connects a BaseListWrap to its layout. The constructor finds tv_title, tv_more, tv_tips and
 * rv_list inside source and stores them in the wrap's public fields, and unbind sets those fields
 * back to null.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BaseListWrap_ViewBinding implements Unbinder {
    private BaseListWrap target;

    @UiThread
    public BaseListWrap_ViewBinding(BaseListWrap target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from source or has a different view
        // type, naming the field in its message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseListWrap target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMore = null;
        target.tvTips = null;
        target.rvList = null;
    }
}
