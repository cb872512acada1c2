/*
 * Binds VTalkItemHolder's six view fields from a root view by id and type, and clears them again
 * on unbind.
 */
package com.dalberix.dxw.community.author.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.text.DxwSpanTextView;

public class VTalkItemHolder_ViewBinding implements Unbinder {
    private VTalkItemHolder target;

    @UiThread
    public VTalkItemHolder_ViewBinding(VTalkItemHolder target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field if the id is missing or the view has
        // another type, so the layout must contain all six ids.
        target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
        target.tvTalkContent = Utils.findRequiredViewAsType(source, R.id.tv_talk_content, "field 'tvTalkContent'", DxwSpanTextView.class);
        target.ivTalkImage = Utils.findRequiredViewAsType(source, R.id.iv_talk_image, "field 'ivTalkImage'", ImageView.class);
        target.ivTagV = Utils.findRequiredViewAsType(source, R.id.iv_tag_v, "field 'ivTagV'", ImageView.class);
        target.vgSubscribeVip = Utils.findRequiredViewAsType(source, R.id.vg_subscribe_vip, "field 'vgSubscribeVip'", ViewGroup.class);
        target.tvRefContent = Utils.findRequiredViewAsType(source, R.id.tv_ref_content, "field 'tvRefContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VTalkItemHolder target = this.target;
        // Nulling target first makes a second unbind throw; @CallSuper requires overrides, such as
        // the bottom holder's binding, to call this after clearing their own fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgContent = null;
        target.tvTalkContent = null;
        target.ivTalkImage = null;
        target.ivTagV = null;
        target.vgSubscribeVip = null;
        target.tvRefContent = null;
    }
}
