/*
 * Looks up the title bar of ZtkpActivity in the source view and stores it in the activity's field.
 * unbind clears that field and the stored target, and throws if it is called a second time.
 */
package com.dalberix.dxw.startmarket.ztkp.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

/**
 * Binds the views of ZtkpActivity; every id is required.
 */
public class ZtkpActivity_ViewBinding implements Unbinder {
    private ZtkpActivity target;

    @UiThread
    public ZtkpActivity_ViewBinding(ZtkpActivity target, View source) {
        this.target = target;

        // The description string puts the field name into the exception message if the view is
        // missing or has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ZtkpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
