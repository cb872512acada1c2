/*
 * Adds the follow button lookup on top of the base author bindings and clears it again on unbind.
 */
package com.dalberix.dxw.community.live.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FollowAuthorWrap_ViewBinding extends BaseAuthorWrap_ViewBinding {
    private FollowAuthorWrap target;

    @UiThread
    public FollowAuthorWrap_ViewBinding(FollowAuthorWrap target, View source) {
        // The base fields are bound first; this class keeps its own target because the parent's
        // field is private.
        super(target, source);

        this.target = target;

        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    }

    @Override
    public void unbind() {
        FollowAuthorWrap target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This class clears its own field before calling super.unbind, as the base class requires.
        target.tvFollow = null;

        super.unbind();
    }
}
