/*
 * Looks up the required banner and team list views by id under the source view and stores them in
 * HeaderLiveWrap, and unbind sets both back to null. A missing id or wrong view class fails in the
 * constructor, and a second unbind throws IllegalStateException.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class HeaderLiveWrap_ViewBinding implements Unbinder {
  private HeaderLiveWrap target;

  @UiThread
  public HeaderLiveWrap_ViewBinding(HeaderLiveWrap target, View source) {
    this.target = target;

    target.cbLive = Utils.findRequiredViewAsType(source, R.id.cb_live, "field 'cbLive'", ConvenientBanner.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderLiveWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLive = null;
    target.llLive = null;
  }
}
