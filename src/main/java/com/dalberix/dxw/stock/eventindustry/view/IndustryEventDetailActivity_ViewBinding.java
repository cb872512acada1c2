/*
 * Butter Knife binding that looks up the back, share and font-setting image views in a source
 * view, stores them in the activity's fields, and clears them again on unbind.
 */
package com.dalberix.dxw.stock.eventindustry.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class IndustryEventDetailActivity_ViewBinding implements Unbinder {
  private IndustryEventDetailActivity target;

  @UiThread
  public IndustryEventDetailActivity_ViewBinding(IndustryEventDetailActivity target) {
    // With only the activity given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryEventDetailActivity_ViewBinding(IndustryEventDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivFontSetting = Utils.findRequiredViewAsType(source, R.id.iv_font_seting, "field 'ivFontSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryEventDetailActivity target = this.target;
    // A second unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.ivFontSetting = null;
  }
}
