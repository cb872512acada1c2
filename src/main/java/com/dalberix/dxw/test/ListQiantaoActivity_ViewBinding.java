/*
 * Binds ListQiantaoActivity's ViewPager from either the decor view or a given source view, and
 * clears it in unbind. The lookup fails with a message naming vpContent if the id is missing or is
 * not a ViewPager.
 */
package com.dalberix.dxw.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ListQiantaoActivity_ViewBinding implements Unbinder {
  private ListQiantaoActivity target;

  @UiThread
  public ListQiantaoActivity_ViewBinding(ListQiantaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListQiantaoActivity_ViewBinding(ListQiantaoActivity target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListQiantaoActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
  }
}
