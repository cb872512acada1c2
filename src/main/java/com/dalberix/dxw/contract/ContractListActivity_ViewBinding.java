/*
 * ButterKnife binding for ContractListActivity. The constructor looks up the list and empty views
 * and wires the back button to onBack, and unbind clears them again. unbind may be called only
 * once per binding.
 */
package com.dalberix.dxw.contract;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  private View backView;

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.vgEmtpy = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmtpy'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    // The back view is kept so unbind can remove its click listener.
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.vgEmtpy = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
