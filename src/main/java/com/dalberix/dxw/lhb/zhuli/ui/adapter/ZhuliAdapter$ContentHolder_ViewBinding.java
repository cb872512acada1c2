/*
 * Wires the six views of one content row into a ZhuliAdapter.ContentHolder and clears them again,
 * as a ButterKnife Unbinder. The constructor binds the views, and unbind releases them and may run
 * only once per binding.
 */
package com.dalberix.dxw.lhb.zhuli.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ZhuliAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ZhuliAdapter.ContentHolder target;

  @UiThread
  public ZhuliAdapter$ContentHolder_ViewBinding(ZhuliAdapter.ContentHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and fails with the quoted field name if the view is absent
    // or of the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // vBottomLine is a plain View, so it needs no cast and uses the untyped lookup.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuliAdapter.ContentHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.ivTag = null;
    target.tvText = null;
    target.tvValue = null;
    target.vBottomLine = null;
  }
}
