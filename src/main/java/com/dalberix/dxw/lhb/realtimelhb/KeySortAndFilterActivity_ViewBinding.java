/*
 * Connects the six view fields of KeySortAndFilterActivity to the views with matching ids, and
 * clears them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument constructor searches a given root view. Every lookup is required, so a missing
 * or wrongly typed view makes binding fail instead of leaving a field null.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class KeySortAndFilterActivity_ViewBinding implements Unbinder {
  private KeySortAndFilterActivity target;

  @UiThread
  public KeySortAndFilterActivity_ViewBinding(KeySortAndFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeySortAndFilterActivity_ViewBinding(KeySortAndFilterActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRestore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'tvRestore'", TextView.class);
    target.tlTable = Utils.findRequiredViewAsType(source, R.id.tl_table, "field 'tlTable'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvSaveSet = Utils.findRequiredViewAsType(source, R.id.tv_save_set, "field 'tvSaveSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeySortAndFilterActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRestore = null;
    target.tlTable = null;
    target.vpContent = null;
    target.tvSaveSet = null;
  }
}
