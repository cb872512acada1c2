/*
 * Binds the list view field of FragmentZixuanAnnounce from the inflated layout and clears it again
 * on unbind. ButterKnife's findRequiredViewAsType throws if the id is missing or the view has
 * another type.
 */
package com.dalberix.dxw.stock.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class FragmentZixuanAnnounce_ViewBinding implements Unbinder {
    private FragmentZixuanAnnounce target;

    @UiThread
    public FragmentZixuanAnnounce_ViewBinding(FragmentZixuanAnnounce target, View source) {
        this.target = target;

        target.mXListView = Utils.findRequiredViewAsType(source, R.id.xListView_zixuan1_fragment, "field 'mXListView'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentZixuanAnnounce target = this.target;
        // The target is cleared before the field, so a second unbind fails here instead of
        // touching a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXListView = null;
    }
}
