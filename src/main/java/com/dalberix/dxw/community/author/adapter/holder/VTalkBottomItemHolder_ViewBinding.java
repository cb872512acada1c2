/*
 * Binds and releases the arrow view of VTalkBottomItemHolder on top of the base binding. The
 * constructor lets the base bind its six views first, then adds the arrow. unbind clears the arrow
 * before delegating, and a second unbind throws.
 */
package com.dalberix.dxw.community.author.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class VTalkBottomItemHolder_ViewBinding extends VTalkItemHolder_ViewBinding {
    private VTalkBottomItemHolder target;

    @UiThread
    public VTalkBottomItemHolder_ViewBinding(VTalkBottomItemHolder target, View source) {
        super(target, source);

        this.target = target;

        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        VTalkBottomItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivArrow = null;

        super.unbind();
    }
}
