/*
 * Butter Knife binding for YidongStopAdapter.ContentHolder. The constructor finds each of the
 * holder's eight views inside the row's root view and stores them in the holder's fields, and
 * unbind() sets those fields back to null. A binding can be unbound only once, because unbind()
 * throws on any later call.
 */
package com.dalberix.dxw.stockclassify.yidong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class YidongStopAdapter$ContentHolder_ViewBinding implements Unbinder {
  private YidongStopAdapter.ContentHolder target;

  @UiThread
  public YidongStopAdapter$ContentHolder_ViewBinding(YidongStopAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the layout or is
    // the wrong view type, so the layout must contain all eight ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYidong = Utils.findRequiredViewAsType(source, R.id.tv_yidong, "field 'tvYidong'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.ivStopTag = Utils.findRequiredViewAsType(source, R.id.iv_stop_tag, "field 'ivStopTag'", ImageView.class);
    target.vBottomSpace = Utils.findRequiredView(source, R.id.v_bottom_space, "field 'vBottomSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YidongStopAdapter.ContentHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind() stops at this check
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvYidong = null;
    target.tvTag = null;
    target.tvText = null;
    target.tvStatus = null;
    target.tvRule = null;
    target.ivStopTag = null;
    target.vBottomSpace = null;
  }
}
