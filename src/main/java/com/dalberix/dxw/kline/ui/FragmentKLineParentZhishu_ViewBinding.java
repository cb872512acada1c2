/*
 * Looks up the tab container and the index tab strip by id in the inflated view and assigns them
 * to a FragmentKLineParentZhishu. unbind nulls both and may run only once.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentKLineParentZhishu_ViewBinding implements Unbinder {
  private FragmentKLineParentZhishu target;

  @UiThread
  public FragmentKLineParentZhishu_ViewBinding(FragmentKLineParentZhishu target, View source) {
    this.target = target;

    target.vgContainer = Utils.findRequiredViewAsType(source, R.id.vg_container, "field 'vgContainer'", ViewGroup.class);
    target.llZhishu = Utils.findRequiredViewAsType(source, R.id.ll_zhushi, "field 'llZhishu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKLineParentZhishu target = this.target;
    // A second unbind call fails here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContainer = null;
    target.llZhishu = null;
  }
}
