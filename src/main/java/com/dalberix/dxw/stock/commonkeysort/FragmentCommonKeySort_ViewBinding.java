/*
 * Looks up the sort list's RecyclerView and wires the save-settings view so that a click calls the
 * fragment's onViewClicked. Unbind reverses both steps.
 */
package com.dalberix.dxw.stock.commonkeysort;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCommonKeySort_ViewBinding implements Unbinder {
  private FragmentCommonKeySort target;

  /**
   * The clicked view is kept so unbind can detach its listener, which holds a reference to the
   * fragment.
   */
  private View txtSaveSet;

  @UiThread
  public FragmentCommonKeySort_ViewBinding(final FragmentCommonKeySort target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_optional_sort, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_save_set, "method 'onViewClicked'");
    txtSaveSet = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a burst of taps does not call
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommonKeySort target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Clearing the listener before dropping the view releases the anonymous listener's hold on the
    // fragment.
    txtSaveSet.setOnClickListener(null);
    txtSaveSet = null;
  }
}
