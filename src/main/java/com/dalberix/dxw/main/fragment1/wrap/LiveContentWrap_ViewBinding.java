/*
 * Finds six views of LiveContentWrap's layout by id and stores them in its fields. Construction
 * fails if any view is missing or has the wrong type. unbind() nulls all six fields and the stored
 * target.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LiveContentWrap_ViewBinding implements Unbinder {
  private LiveContentWrap target;

  @UiThread
  public LiveContentWrap_ViewBinding(LiveContentWrap target, View source) {
    this.target = target;

    // vTopSpace and vBottomLine are declared as plain View, so they are fetched without a type
    // cast. The other four are checked against ViewGroup, TextView or RecyclerView.
    target.vTopSpace = Utils.findRequiredView(source, R.id.v_top_space, "field 'vTopSpace'");
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled before any field is cleared. A repeat call finds null
    // and throws, instead of clearing twice.
    LiveContentWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopSpace = null;
    target.vgTitle = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.rvList = null;
    target.vBottomLine = null;
  }
}
