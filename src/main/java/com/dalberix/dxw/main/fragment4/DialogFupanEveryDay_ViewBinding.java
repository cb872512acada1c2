/*
 * Looks up the dialog's date text, item container, OK text and close image in the given root view
 * and stores them on the dialog, then nulls all four in unbind. unbind may run only once.
 */
package com.dalberix.dxw.main.fragment4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;

/**
 * Binds the views of DialogFupanEveryDay; every id is required.
 */
public class DialogFupanEveryDay_ViewBinding implements Unbinder {
    private DialogFupanEveryDay target;

    /**
     * ButterKnife.bind in the dialog's constructor creates this object with the inflated content
     * view as source.
     */
    @UiThread
    public DialogFupanEveryDay_ViewBinding(DialogFupanEveryDay target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if its id is missing or has another view
        // type, so a layout mismatch shows up at bind time.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_fupan_day_date, "field 'tvDate'", TextView.class);
        target.llItems = Utils.findRequiredViewAsType(source, R.id.ll_fupan_day_items, "field 'llItems'", LinearLayout.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_fupan_day_ok, "field 'tvOk'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_fupan_day_close, "field 'ivClose'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DialogFupanEveryDay target = this.target;
        // A second call throws, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.llItems = null;
        target.tvOk = null;
        target.ivClose = null;
    }
}
