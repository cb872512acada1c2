/*
 * ButterKnife binding for ComplaintListViewPart: the constructor writes the two views into the
 * target's fields, and unbind clears them.
 */
package com.dalberix.dxw.bigv.complaits;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of ComplaintListViewPart by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class ComplaintListViewPart_ViewBinding implements Unbinder {
  private ComplaintListViewPart target;

  @UiThread
  public ComplaintListViewPart_ViewBinding(ComplaintListViewPart target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception raised when the view is missing or of
    // another type.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintListViewPart target = this.target;
    // A second unbind throws because the target was already dropped. The reference is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvEmpty = null;
  }
}
