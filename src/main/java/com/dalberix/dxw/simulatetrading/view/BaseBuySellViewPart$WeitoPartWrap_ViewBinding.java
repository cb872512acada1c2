/*
 * Binds the single order-book ListView of a WeitoPartWrap by id under the given root and nulls it
 * on unbind; a missing view, a wrong type or a second unbind each end in an IllegalStateException.
 */
package com.dalberix.dxw.simulatetrading.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BaseBuySellViewPart$WeitoPartWrap_ViewBinding implements Unbinder {
  private BaseBuySellViewPart.WeitoPartWrap target;

  @UiThread
  public BaseBuySellViewPart$WeitoPartWrap_ViewBinding(BaseBuySellViewPart.WeitoPartWrap target,
      View source) {
    this.target = target;

    target.lvWeito = Utils.findRequiredViewAsType(source, R.id.lv_weito, "field 'lvWeito'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBuySellViewPart.WeitoPartWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWeito = null;
  }
}
