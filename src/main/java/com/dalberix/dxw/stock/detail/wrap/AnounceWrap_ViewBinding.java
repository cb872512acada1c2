/*
 * Binder for AnounceWrap. The constructor finds the list and the "more" text in source by id and
 * assigns them to the target's fields; unbind sets them back to null.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AnounceWrap_ViewBinding implements Unbinder {
  private AnounceWrap target;

  @UiThread
  public AnounceWrap_ViewBinding(AnounceWrap target, View source) {
    this.target = target;

    target.lvStockAnounce = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvStockAnounce'", ListView.class);
    target.tvAnounceMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvAnounceMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnounceWrap target = this.target;
    // Because the target is nulled on the first call, a repeated unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvStockAnounce = null;
    target.tvAnounceMore = null;
  }
}
