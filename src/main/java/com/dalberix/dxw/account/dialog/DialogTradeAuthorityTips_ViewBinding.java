/*
 * Generated view binding for DialogTradeAuthorityTips, picked up by ButterKnife.bind in its
 * getView. The constructor finds each of the five TextViews by id and casts it. unbind clears the
 * target reference first, then nulls every field, so a second call throws IllegalStateException.
 */
package com.dalberix.dxw.account.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogTradeAuthorityTips_ViewBinding implements Unbinder {
  private DialogTradeAuthorityTips target;

  @UiThread
  public DialogTradeAuthorityTips_ViewBinding(DialogTradeAuthorityTips target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent, so every id here must exist in
    // dialog_trade_authority_prompt.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTradeAuthorityTips target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvYes = null;
    target.tvNo = null;
    target.tvTips = null;
  }
}
