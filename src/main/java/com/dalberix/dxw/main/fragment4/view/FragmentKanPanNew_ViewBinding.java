/*
 * Binds the four tab TextViews of a FragmentKanPanNew and wires the search icon, then undoes both
 * on unbind. The constructor fills the target's fields by resource id with type checks and hangs a
 * debounced listener on iv_search that forwards the clicked view to onSearch. unbind clears the
 * target reference, nulls the fields and detaches the listener, and throws if it is called a
 * second time.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentKanPanNew_ViewBinding implements Unbinder {
  private FragmentKanPanNew target;

  /**
   * Stored so unbind can detach the listener; the search icon has no field on the target.
   */
  private View viewSearch;

  @UiThread
  public FragmentKanPanNew_ViewBinding(final FragmentKanPanNew target, View source) {
    this.target = target;

    View view;
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", TextView.class);
    target.tvDaban = Utils.findRequiredViewAsType(source, R.id.tv_daban, "field 'tvDaban'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through because onSearch takes a View parameter.
        target.onSearch(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKanPanNew target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlock = null;
    target.tvDaban = null;
    target.tvStock = null;
    target.tvIndex = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
