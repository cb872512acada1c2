/*
 * Fills the two view fields of a TabSubMenuAdapter.Holder by looking each id up under the given
 * root view and casting it. Unbind nulls them and may be called only once.
 */
package com.dalberix.dxw.community.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TabSubMenuAdapter$Holder_ViewBinding implements Unbinder {
  private TabSubMenuAdapter.Holder holder;

  @UiThread
  public TabSubMenuAdapter$Holder_ViewBinding(TabSubMenuAdapter.Holder holder, View source) {
    this.holder = holder;

    // A missing id or a wrong widget type throws here, naming the quoted field.
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.ivTagSelect = Utils.findRequiredViewAsType(source, R.id.iv_tag_select, "field 'ivTagSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null holder means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    TabSubMenuAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.ivTagSelect = null;
  }
}
