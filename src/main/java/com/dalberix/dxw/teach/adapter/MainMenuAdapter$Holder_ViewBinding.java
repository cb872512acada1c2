/*
 * Fills the tvContent, tvTips and ivSelect fields of a MainMenuAdapter.Holder from its row view
 * and nulls them again on unbind. Every lookup is required, so the row layout must hold all three
 * ids with matching view types. The target reference is cleared before the fields, which makes a
 * second unbind throw instead of passing silently.
 */
package com.dalberix.dxw.teach.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MainMenuAdapter$Holder_ViewBinding implements Unbinder {
  private MainMenuAdapter.Holder target;

  @UiThread
  public MainMenuAdapter$Holder_ViewBinding(MainMenuAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenuAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTips = null;
    target.ivSelect = null;
  }
}
