/*
 * Fills the header wrap's two view fields from a source view and clears them on unbind. A second
 * unbind throws, because the first one nulls the stored target.
 */
package com.dalberix.dxw.common.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CommonHeaderWrap_ViewBinding implements Unbinder {
  private CommonHeaderWrap target;

  @UiThread
  public CommonHeaderWrap_ViewBinding(CommonHeaderWrap target, View source) {
    this.target = target;

    // ButterKnife's required lookups fail when the id is missing or the view is of another type,
    // so the header layout must contain both views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonHeaderWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenterTitle = null;
  }
}
