/*
 * Links each annotated field of a BaseAuthorWrap to its view under the source view, and later
 * releases those links. The constructor looks up all six ids, and unbind clears them; unbind may
 * be called only once per binding.
 */
package com.dalberix.dxw.community.live.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BaseAuthorWrap_ViewBinding implements Unbinder {
    private BaseAuthorWrap target;

    @UiThread
    public BaseAuthorWrap_ViewBinding(BaseAuthorWrap target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.vgAuthorInfo = Utils.findRequiredViewAsType(source, R.id.vg_author_info, "field 'vgAuthorInfo'", ViewGroup.class);
        target.ivAuthorIcon = Utils.findRequiredViewAsType(source, R.id.iv_author_icon, "field 'ivAuthorIcon'", ImageView.class);
        target.ivGusetTag = Utils.findRequiredViewAsType(source, R.id.iv_guest_tag, "field 'ivGusetTag'", ImageView.class);
        target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
        target.tvAuthorDesc = Utils.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDesc'", TextView.class);
        target.tvAuthorIntro = Utils.findRequiredViewAsType(source, R.id.tv_author_intro, "field 'tvAuthorIntro'", TextView.class);
    }

    /**
     * A subclass that overrides this must call super, so that these base fields are cleared as
     * well.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind hits the null check and
        // throws instead of passing silently.
        BaseAuthorWrap target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgAuthorInfo = null;
        target.ivAuthorIcon = null;
        target.ivGusetTag = null;
        target.tvAuthorName = null;
        target.tvAuthorDesc = null;
        target.tvAuthorIntro = null;
    }
}
