/*
 * Binds the fragment's annotated view fields and the back button's click handler, and undoes both.
 * The constructor finds each required view by id and checks its type. It keeps the back view so
 * that unbind can detach the click listener. unbind drops its target reference first, so a second
 * call throws instead of clearing twice.
 */
package com.dalberix.dxw.account.device.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FragmentDeviceManager_ViewBinding implements Unbinder {
  private FragmentDeviceManager target;

  private View backView;

  @UiThread
  public FragmentDeviceManager_ViewBinding(FragmentDeviceManager target, View source) {
    this.target = target;

    View view;
    target.vgSub = Utils.findRequiredViewAsType(source, R.id.vg_sub, "field 'vgSub'", ViewGroup.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSetMain = Utils.findRequiredViewAsType(source, R.id.tv_set_main, "field 'tvSetMain'", TextView.class);
    target.vgMain = Utils.findRequiredViewAsType(source, R.id.vg_main, "field 'vgMain'", ViewGroup.class);
    target.tvDeviceDesc = Utils.findRequiredViewAsType(source, R.id.tv_device_desc, "field 'tvDeviceDesc'", TextView.class);
    target.tvDeviceTips = Utils.findRequiredViewAsType(source, R.id.tv_device_tips, "field 'tvDeviceTips'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListLinearLayout.class);
    // The back view is looked up without a type check because only its click is used. A missing id
    // still fails during binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // The debouncing listener ignores taps that follow too soon after one already handled, so a
    // quick double tap does not call onBack twice.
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
    FragmentDeviceManager target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vgSub = null;
    target.tvText = null;
    target.tvDesc = null;
    target.tvSetMain = null;
    target.vgMain = null;
    target.tvDeviceDesc = null;
    target.tvDeviceTips = null;
    target.llList = null;

    // Detaching the listener frees the anonymous class's reference to the fragment once the views
    // are released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
