/*
 * Connects FragmentConsultMessage to its layout. The constructor looks up the required lv_list as
 * an XListView in target.lvList and routes iv_back clicks through a debouncing listener to onBack.
 * unbind undoes both steps and can only run once; a second call throws IllegalStateException.
 */
package com.dalberix.dxw.uc.message.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class FragmentConsultMessage_ViewBinding implements Unbinder {
  private FragmentConsultMessage target;

  private View backView;

  @UiThread
  public FragmentConsultMessage_ViewBinding(final FragmentConsultMessage target, View source) {
    this.target = target;

    View view;
    // Throws if lv_list is missing from the source view or is not an XListView.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentConsultMessage target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;

    // Removes the click listener so the back view no longer refers to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
