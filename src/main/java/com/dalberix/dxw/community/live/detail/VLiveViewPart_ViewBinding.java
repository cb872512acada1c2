/*
 * Looks up eleven views by id in a source view and stores them in the matching fields of a
 * VLiveViewPart, then clears those fields again in unbind. The constructor fills the fields and
 * unbind undoes it. The target field is the shared state: while it is set, the bindings are live,
 * and once it is null, every later unbind call fails.
 */
package com.dalberix.dxw.community.live.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class VLiveViewPart_ViewBinding implements Unbinder {
    /**
     * Holds the object whose fields were filled; it is set to null in unbind to mark the bindings
     * as cleared.
     */
    private VLiveViewPart target;

    /**
     * Must run on the UI thread, with source being the root that contains every id below. Each
     * lookup throws if its id is absent or has another type, so a failure part-way leaves the
     * earlier fields already assigned.
     */
    @UiThread
    public VLiveViewPart_ViewBinding(VLiveViewPart target, View source) {
        this.target = target;

        target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", ViewGroup.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivEvent = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'ivEvent'", ImageView.class);
        target.vgFloatVideo = Utils.findRequiredViewAsType(source, R.id.vg_float_video, "field 'vgFloatVideo'", ViewGroup.class);
        target.vgVideo = Utils.findRequiredViewAsType(source, R.id.vg_video, "field 'vgVideo'", ViewGroup.class);
        target.vgFloatContent = Utils.findRequiredViewAsType(source, R.id.vg_float_content, "field 'vgFloatContent'", ViewGroup.class);
        target.vgTop = Utils.findRequiredViewAsType(source, R.id.vg_top, "field 'vgTop'", ViewGroup.class);
        target.vgBottom = Utils.findRequiredViewAsType(source, R.id.vg_bottom, "field 'vgBottom'", ViewGroup.class);
        target.vgFollowFloat = Utils.findRequiredViewAsType(source, R.id.vg_follow_float, "field 'vgFollowFloat'", ViewGroup.class);
        target.llAdvert = Utils.findRequiredViewAsType(source, R.id.ll_advert, "field 'llAdvert'", LinearLayout.class);
        // The resource id is spelled vg_shoping_cart_pop, unlike the field name, so the two must
        // be matched by hand when either is renamed.
        target.vgShopCartPop = Utils.findRequiredViewAsType(source, R.id.vg_shoping_cart_pop, "field 'vgShopCartPop'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VLiveViewPart target = this.target;
        // A second unbind on the same binding throws here instead of silently nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the target's references to the views.
        target.vgParent = null;
        target.ivBg = null;
        target.ivEvent = null;
        target.vgFloatVideo = null;
        target.vgVideo = null;
        target.vgFloatContent = null;
        target.vgTop = null;
        target.vgBottom = null;
        target.vgFollowFloat = null;
        target.llAdvert = null;
        target.vgShopCartPop = null;
    }
}
