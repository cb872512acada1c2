/*
 * Binds and releases the three views HomeEventEmergencyFragment marks with BindView. The
 * constructor looks up each id in the source view and assigns the fragment's typed fields, and
 * unbind sets them back to null and can be called only once.
 */
package com.dalberix.dxw.event.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class HomeEventEmergencyFragment_ViewBinding implements Unbinder {
  private HomeEventEmergencyFragment target;

  @UiThread
  public HomeEventEmergencyFragment_ViewBinding(HomeEventEmergencyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type.
    target.tlClassifyMain = Utils.findRequiredViewAsType(source, R.id.tl_classify_main, "field 'tlClassifyMain'", TabLayout.class);
    target.ivTeach = Utils.findRequiredViewAsType(source, R.id.iv_teach, "field 'ivTeach'", ImageView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEventEmergencyFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlClassifyMain = null;
    target.ivTeach = null;
    target.vpContent = null;
  }
}
