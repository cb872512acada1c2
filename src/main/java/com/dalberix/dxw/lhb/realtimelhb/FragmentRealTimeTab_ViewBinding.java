/*
 * Butter Knife binding for FragmentRealTimeTab. The constructor stores six views in the fragment's
 * package-private fields: the table, the time range bar and its container, the time filter group
 * with its arrow, and the restore text. unbind clears all six and its reference to the fragment,
 * and may run only once.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.lhb.realtimelhb.widget.RangeSeekBar;

/**
 * Binds the views of FragmentRealTimeTab by id. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
public class FragmentRealTimeTab_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private FragmentRealTimeTab target;

    @UiThread
    public FragmentRealTimeTab_ViewBinding(FragmentRealTimeTab target, View source) {
        this.target = target;

        target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayout.class);
        // The field name and the id differ here: rbTime is bound from R.id.sb_time.
        target.rbTime = Utils.findRequiredViewAsType(source, R.id.sb_time, "field 'rbTime'", RangeSeekBar.class);
        target.vgSeekTime = Utils.findRequiredViewAsType(source, R.id.vg_seek_time, "field 'vgSeekTime'", ViewGroup.class);
        target.vgTimeFilter = Utils.findRequiredViewAsType(source, R.id.vg_time_filter, "field 'vgTimeFilter'", ViewGroup.class);
        target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'", ImageView.class);
        target.tvRestore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'tvRestore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentRealTimeTab target = this.target;
        // A second unbind throws rather than touching a fragment this binding no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chContent = null;
        target.rbTime = null;
        target.vgSeekTime = null;
        target.vgTimeFilter = null;
        target.ivFilterArrow = null;
        target.tvRestore = null;
    }
}
