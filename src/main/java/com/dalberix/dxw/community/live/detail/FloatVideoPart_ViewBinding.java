/*
 * Looks up the three required views by id in the source tree and assigns them to the
 * FloatVideoPart fields; a missing view or a view of the wrong type fails the lookup. unbind sets
 * the fields back to null.
 */
package com.dalberix.dxw.community.live.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * 直播间 视频部分控件
 *
 */
public class FloatVideoPart_ViewBinding implements Unbinder {
    private FloatVideoPart target;

    @UiThread
    public FloatVideoPart_ViewBinding(FloatVideoPart target, View source) {
        this.target = target;

        // The description string names the field in the failure message.
        target.ivCloseVideo = Utils.findRequiredViewAsType(source, R.id.iv_close_video, "field 'ivCloseVideo'", ImageView.class);
        target.vgVideo = Utils.findRequiredViewAsType(source, R.id.vg_video, "field 'vgVideo'", ViewGroup.class);
        target.ivConentBack = Utils.findRequiredViewAsType(source, R.id.iv_content_back, "field 'ivConentBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatVideoPart target = this.target;
        // target is cleared on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCloseVideo = null;
        target.vgVideo = null;
        target.ivConentBack = null;
    }
}
