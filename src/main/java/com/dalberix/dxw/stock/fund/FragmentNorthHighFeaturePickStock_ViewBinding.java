/*
 * Butter Knife view binding for FragmentNorthHighFeaturePickStock. The constructor finds each of
 * the seven annotated views in source by id, checks its type and assigns it to the matching
 * fragment field. unbind sets those fields and its own target reference to null.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, and the error names
 * the field from the description string, so the layout must contain every id.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.h5.ContentQcgWebView;

public class FragmentNorthHighFeaturePickStock_ViewBinding implements Unbinder {
  private FragmentNorthHighFeaturePickStock target;

  @UiThread
  public FragmentNorthHighFeaturePickStock_ViewBinding(FragmentNorthHighFeaturePickStock target,
      View source) {
    this.target = target;

    target.tvSingleDesc = Utils.findRequiredViewAsType(source, R.id.tv_single_desc, "field 'tvSingleDesc'", TextView.class);
    target.gvSingleConditions = Utils.findRequiredViewAsType(source, R.id.gv_single_conditions, "field 'gvSingleConditions'", GridView.class);
    target.tvSeatDesc = Utils.findRequiredViewAsType(source, R.id.tv_seat_desc, "field 'tvSeatDesc'", TextView.class);
    target.gvSeatConditions = Utils.findRequiredViewAsType(source, R.id.gv_seat_conditions, "field 'gvSeatConditions'", GridView.class);
    target.wvBottom = Utils.findRequiredViewAsType(source, R.id.wv_bottom, "field 'wvBottom'", ContentQcgWebView.class);
    target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNorthHighFeaturePickStock target = this.target;
    // target is cleared before the fields, so a second unbind fails here with
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingleDesc = null;
    target.gvSingleConditions = null;
    target.tvSeatDesc = null;
    target.gvSeatConditions = null;
    target.wvBottom = null;
    target.tvFilterDesc = null;
    target.tvFilter = null;
  }
}
