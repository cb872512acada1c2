/*
 * Butter Knife binding for the fragment: the constructor copies three views from the inflated
 * layout into the fragment's fields, and unbind sets them back to null. It can be unbound once; a
 * second call throws.
 */
package com.dalberix.dxw.main.fragment4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.library.widget.UnScrollListView;

/**
 * Binds the views of FragmentFupanMultiDay; every id is required.
 */
public class FragmentFupanMultiDay_ViewBinding implements Unbinder {
    private FragmentFupanMultiDay target;

    @UiThread
    public FragmentFupanMultiDay_ViewBinding(FragmentFupanMultiDay target, View source) {
        this.target = target;

        // Fails with the quoted field description when the id is missing from the layout or has
        // another view type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_fupan_multi_back, "field 'ivBack'", ImageView.class);
        target.lvFire = Utils.findRequiredViewAsType(source, R.id.lv_fupan_multi_fire, "field 'lvFire'", UnScrollListView.class);
        target.llDays = Utils.findRequiredViewAsType(source, R.id.ll_fupan_multi_days, "field 'llDays'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentFupanMultiDay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind hit the check above.
        this.target = null;

        target.ivBack = null;
        target.lvFire = null;
        target.llDays = null;
    }
}
