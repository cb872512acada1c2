/*
 * Connects the three container views of the header wrap to the inflated header layout and releases
 * them again, using ButterKnife's Unbinder contract. The constructor looks each id up in source
 * and casts it to ViewGroup, failing at once if a required view is absent; unbind clears the
 * target and then each bound field.
 */
package com.dalberix.dxw.main.fragment1;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentHomeTeach$HeaderWrap_ViewBinding implements Unbinder {
  private FragmentHomeTeach.HeaderWrap target;

  @UiThread
  public FragmentHomeTeach$HeaderWrap_ViewBinding(FragmentHomeTeach.HeaderWrap target,
      View source) {
    this.target = target;

    target.vgTeachSoft = Utils.findRequiredViewAsType(source, R.id.vg_teach_soft, "field 'vgTeachSoft'", ViewGroup.class);
    target.vgTeachBook = Utils.findRequiredViewAsType(source, R.id.vg_teach_book, "field 'vgTeachBook'", ViewGroup.class);
    target.vgFilterContainer = Utils.findRequiredViewAsType(source, R.id.vg_filter_container, "field 'vgFilterContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeTeach.HeaderWrap target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTeachSoft = null;
    target.vgTeachBook = null;
    target.vgFilterContainer = null;
  }
}
