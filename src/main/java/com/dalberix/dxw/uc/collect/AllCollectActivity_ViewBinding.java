/*
 * Binds AllCollectActivity's back icon field to the iv_back view and clears it again on unbind.
 * The one-argument constructor searches the activity's whole decor view.
 */
package com.dalberix.dxw.uc.collect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AllCollectActivity_ViewBinding implements Unbinder {
    private AllCollectActivity target;

    @UiThread
    public AllCollectActivity_ViewBinding(AllCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllCollectActivity_ViewBinding(AllCollectActivity target, View source) {
        this.target = target;

        // Throws if iv_back is absent or is not an ImageView.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCollectActivity target = this.target;
        // unbind works once: a second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
    }
}
