/*
 * Binds the pager and its dot-indicator row for a PaperPartWrap: the constructor finds both views
 * by id under the given root, casting them to ViewPager and LinearLayout and failing if either is
 * missing. unbind nulls both and throws if the binding was already cleared.
 */
package com.dalberix.dxw.simulatetrading.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BaseBuySellViewPart$PaperPartWrap_ViewBinding implements Unbinder {
  private BaseBuySellViewPart.PaperPartWrap target;

  @UiThread
  public BaseBuySellViewPart$PaperPartWrap_ViewBinding(BaseBuySellViewPart.PaperPartWrap target,
      View source) {
    this.target = target;

    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBuySellViewPart.PaperPartWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPaper = null;
    target.llIndicator = null;
  }
}
