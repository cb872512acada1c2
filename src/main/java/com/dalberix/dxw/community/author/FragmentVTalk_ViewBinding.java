/*
 * Binds the chat list, the arrival tip container and its text view into FragmentVTalk from the
 * inflated layout, and clears them on unbind. Each view must exist with the given type, and unbind
 * may be called only once.
 */
package com.dalberix.dxw.community.author;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.recycleview.RecycleViewWithListener;

public class FragmentVTalk_ViewBinding implements Unbinder {
  private FragmentVTalk target;

  @UiThread
  public FragmentVTalk_ViewBinding(FragmentVTalk target, View source) {
    this.target = target;

    target.rvTalk = Utils.findRequiredViewAsType(source, R.id.rv_talk, "field 'rvTalk'", RecycleViewWithListener.class);
    target.vgCome = Utils.findRequiredViewAsType(source, R.id.vg_come, "field 'vgCome'", ViewGroup.class);
    target.tvComming = Utils.findRequiredViewAsType(source, R.id.tv_comming, "field 'tvComming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVTalk target = this.target;
    // The first unbind sets target to null, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTalk = null;
    target.vgCome = null;
    target.tvComming = null;
  }
}
