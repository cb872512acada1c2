/*
 * ButterKnife binding for DialogOpenAccountTips, which ButterKnife.bind locates by its class name.
 * The constructor looks up each of the ten annotated views in the inflated layout and assigns it
 * to the dialog's fields, and unbind clears them again.
 */
package com.dalberix.dxw.trade.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogOpenAccountTips_ViewBinding implements Unbinder {
  /**
   * Set between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private DialogOpenAccountTips target;

  @UiThread
  public DialogOpenAccountTips_ViewBinding(DialogOpenAccountTips target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has the wrong
    // type, and it names the field in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivWelfare = Utils.findRequiredViewAsType(source, R.id.iv_welfare, "field 'ivWelfare'", ImageView.class);
    target.tvTitleKaihu = Utils.findRequiredViewAsType(source, R.id.tv_title_kaihu, "field 'tvTitleKaihu'", TextView.class);
    target.tvTitleSimulate = Utils.findRequiredViewAsType(source, R.id.tv_title_simulate, "field 'tvTitleSimulate'", TextView.class);
    target.vgKaihu = Utils.findRequiredViewAsType(source, R.id.vg_kaihu, "field 'vgKaihu'", ViewGroup.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.gvWelfare = Utils.findRequiredViewAsType(source, R.id.gv_welfare, "field 'gvWelfare'", GridView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.vgSimulate = Utils.findRequiredViewAsType(source, R.id.vg_simulate, "field 'vgSimulate'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogOpenAccountTips target = this.target;
    // A second unbind fails fast instead of clearing an already detached dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views, so the old view tree is no
    // longer held after unbinding.
    target.ivClose = null;
    target.ivWelfare = null;
    target.tvTitleKaihu = null;
    target.tvTitleSimulate = null;
    target.vgKaihu = null;
    target.tvDesc = null;
    target.gvWelfare = null;
    target.tvOk = null;
    target.tvTips = null;
    target.vgSimulate = null;
  }
}
