/*
 * Binds views of a FragmentSearch to its fields and later releases them. The constructor looks up
 * nine views by id in the given root and stores each in the matching field of target, and unbind
 * sets those same fields to null. Binding must come first: unbind clears the stored target, so
 * calling it a second time throws IllegalStateException.
 */
package com.dalberix.dxw.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ClearEditText;

public class FragmentSearch_ViewBinding implements Unbinder {
  private FragmentSearch target;

  @UiThread
  public FragmentSearch_ViewBinding(FragmentSearch target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);

    // The second group holds vgSoftView and its four text keys.
    target.vgSoftView = Utils.findRequiredViewAsType(source, R.id.vg_soft_view, "field 'vgSoftView'", ViewGroup.class);
    target.tvSoftDefault = Utils.findRequiredViewAsType(source, R.id.tv_soft_default, "field 'tvSoftDefault'", TextView.class);
    target.tvSoftNumber = Utils.findRequiredViewAsType(source, R.id.tv_soft_number, "field 'tvSoftNumber'", TextView.class);
    target.tvSoftEn = Utils.findRequiredViewAsType(source, R.id.tv_soft_en, "field 'tvSoftEn'", TextView.class);
    target.tvSoftFinish = Utils.findRequiredViewAsType(source, R.id.tv_soft_finish, "field 'tvSoftFinish'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail the check above.
    this.target = null;

    target.etSearch = null;
    target.tvCancle = null;
    target.llTabs = null;
    target.vpContent = null;

    target.vgSoftView = null;
    target.tvSoftDefault = null;
    target.tvSoftNumber = null;
    target.tvSoftEn = null;
    target.tvSoftFinish = null;

  }
}
