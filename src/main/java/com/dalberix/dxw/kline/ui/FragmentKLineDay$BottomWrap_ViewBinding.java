/*
 * Binds the bottom indicator-group wrapper's icon and horizontal list to its fields from a given
 * root view, and clears them on unbind. Each view is looked up by id and must exist with the
 * expected type.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentKLineDay$BottomWrap_ViewBinding implements Unbinder {
  private FragmentKLineDay.BottomWrap target;

  @UiThread
  public FragmentKLineDay$BottomWrap_ViewBinding(FragmentKLineDay.BottomWrap target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKLineDay.BottomWrap target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.rvList = null;
  }
}
