/*
 * Fills the five view fields of a StategyViewPart from its root view and clears them on unbind.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of StategyViewPart by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class StategyViewPart_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private StategyViewPart target;

  @UiThread
  public StategyViewPart_ViewBinding(StategyViewPart target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls every view field; a second call throws IllegalStateException because target is already
    // cleared.
    StategyViewPart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tvDesc = null;
    target.lvList = null;
    target.tvAdd = null;
  }
}
