/*
 * Binds and releases the fragment's five views for ButterKnife. The constructor looks up each view
 * by id in source and assigns it to the matching field, failing if a view is missing or of another
 * type. unbind sets the same fields to null and clears target, so a second call throws
 * IllegalStateException.
 */
package com.dalberix.dxw.startmarket.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class FragmentBlockWindGuess_ViewBinding implements Unbinder {
  private FragmentBlockWindGuess target;

  @UiThread
  public FragmentBlockWindGuess_ViewBinding(FragmentBlockWindGuess target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.xlv_block_wind_guess, "field 'xListView'", XListView.class);
    target.tvDict = Utils.findRequiredViewAsType(source, R.id.tv_dict, "field 'tvDict'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llDict = Utils.findRequiredViewAsType(source, R.id.ll_dict, "field 'llDict'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBlockWindGuess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are reset, so the already-cleared check fails on any
    // later call.
    this.target = null;

    target.xListView = null;
    target.tvDict = null;
    target.ivClose = null;
    target.llDict = null;
    target.llNoData = null;
  }
}
