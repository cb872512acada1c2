/*
 * Binds the activity's title bar to its field by looking up its id in a root view. unbind clears
 * that field again, and the binding cannot be reused after that.
 */
package com.dalberix.dxw.stock.optionalsortset;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class OptionalSortSetActivity_ViewBinding implements Unbinder {
    private OptionalSortSetActivity target;

    @UiThread
    public OptionalSortSetActivity_ViewBinding(OptionalSortSetActivity target) {
        // With no root given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OptionalSortSetActivity_ViewBinding(OptionalSortSetActivity target, View source) {
        this.target = target;

        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_optional_sort, "field 'titleBarLayout'", TitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionalSortSetActivity target = this.target;
        // unbind works only once, and a second call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarLayout = null;
    }
}
