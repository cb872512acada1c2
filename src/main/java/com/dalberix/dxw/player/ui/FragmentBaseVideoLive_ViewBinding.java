/*
 * Binds the live fragment's view fields: the constructor looks up each required view by id in the
 * source view and casts it to the field's type, and unbind clears them again.
 */
package com.dalberix.dxw.player.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FragmentBaseVideoLive_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are bound; it stays set until unbind runs.
     */
    private FragmentBaseVideoLive mTarget;

    @UiThread
    public FragmentBaseVideoLive_ViewBinding(FragmentBaseVideoLive target, View source) {
        mTarget = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // its message names the quoted field.
        target.vgPlayControl = Utils.findRequiredViewAsType(source, R.id.vg_play_control, "field 'vgPlayControl'", ViewGroup.class);
        target.rlContainerLive = Utils.findRequiredViewAsType(source, R.id.rl_container_live, "field 'rlContainerLive'", RelativeLayout.class);
        target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
        target.ivSmallVideo = Utils.findRequiredViewAsType(source, R.id.iv_small_video, "field 'ivSmallVideo'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvDpi = Utils.findRequiredViewAsType(source, R.id.tv_dpi, "field 'tvDpi'", TextView.class);
        target.llDpi = Utils.findRequiredViewAsType(source, R.id.ll_dpi, "field 'llDpi'", ListLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentBaseVideoLive target = mTarget;
        // A second unbind call throws, because the first one clears mTarget.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        mTarget = null;

        // Nulling each field drops the fragment's references to these views.
        target.vgPlayControl = null;
        target.rlContainerLive = null;
        target.ivFullScreen = null;
        target.ivSmallVideo = null;
        target.tvTips = null;
        target.tvDpi = null;
        target.llDpi = null;
    }
}
