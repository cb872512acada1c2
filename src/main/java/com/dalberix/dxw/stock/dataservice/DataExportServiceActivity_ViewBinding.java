/*
 * Binds the activity's nine view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one looks up
 * each id inside the given source view. findRequiredViewAsType throws if a view is missing or has
 * another type, so a layout change can fail at bind time. unbind nulls every field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.dalberix.dxw.stock.dataservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DataExportServiceActivity_ViewBinding implements Unbinder {
  private DataExportServiceActivity target;

  @UiThread
  public DataExportServiceActivity_ViewBinding(DataExportServiceActivity target) {
    // Searches the whole window's view tree, so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataExportServiceActivity_ViewBinding(DataExportServiceActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.tvSetEmail = Utils.findRequiredViewAsType(source, R.id.tv_set_email, "field 'tvSetEmail'", TextView.class);
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.llPayList = Utils.findRequiredViewAsType(source, R.id.ll_pay_list, "field 'llPayList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataExportServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which marks these bindings as used up for any later
    // unbind call.
    this.target = null;

    target.ivBack = null;
    target.tvTips = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvUserEmail = null;
    target.tvSetEmail = null;
    target.llTabs = null;
    target.tvPayTitle = null;
    target.llPayList = null;
  }
}
