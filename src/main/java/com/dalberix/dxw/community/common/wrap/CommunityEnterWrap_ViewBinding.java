/*
 * Looks up the three views of CommunityEnterWrap in a source view and stores them in its
 * package-visible fields. unbind clears them again.
 */
package com.dalberix.dxw.community.common.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CommunityEnterWrap_ViewBinding implements Unbinder {
    private CommunityEnterWrap target;

    @UiThread
    public CommunityEnterWrap_ViewBinding(CommunityEnterWrap target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name appears in that error message.
        target.ivQuanziBg = Utils.findRequiredViewAsType(source, R.id.iv_quanzi_bg, "field 'ivQuanziBg'", ImageView.class);
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.topic_enter_title, "field 'titleLabel'", TextView.class);
        target.descLabel = Utils.findRequiredViewAsType(source, R.id.topic_enter_desc, "field 'descLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is set to null on the first call, so a second unbind throws
        // IllegalStateException.
        CommunityEnterWrap target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivQuanziBg = null;
        target.titleLabel = null;
        target.descLabel = null;
    }
}
