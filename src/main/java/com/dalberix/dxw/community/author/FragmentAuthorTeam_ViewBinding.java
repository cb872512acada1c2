/*
 * Fills FragmentAuthorTeam's five view fields from the inflated layout after the parent binding
 * has filled the inherited ones, and clears them again in unbind. Each lookup fails with an
 * exception if the layout has no view with that id or it has the wrong type.
 */
package com.dalberix.dxw.community.author;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.home.FragmentBaseCommunity_ViewBinding;

public class FragmentAuthorTeam_ViewBinding extends FragmentBaseCommunity_ViewBinding{
    private FragmentAuthorTeam target;

    @UiThread
    public FragmentAuthorTeam_ViewBinding(FragmentAuthorTeam target, View source) {
        super(target, source);
        this.target = target;

        target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
        // Looked up without a type, because the field is declared as a plain View.
        target.vStatusBg = Utils.findRequiredView(source, R.id.v_status_bg, "field 'vStatusBg'");

        target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);

        target.vgTabParent = Utils.findRequiredViewAsType(source, R.id.vg_tab_parent, "field 'vgTabParent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        FragmentAuthorTeam target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.tvCenterText = null;
        target.vStatusBg = null;
        target.vgTitle = null;
        target.ivBack = null;
        target.vgTabParent = null;

        // The parent's unbind runs last, so this class's fields are cleared before the inherited
        // ones.
        super.unbind();
    }
}
