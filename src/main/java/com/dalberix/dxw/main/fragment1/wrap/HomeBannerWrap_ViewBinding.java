/*
 * Sets HomeBannerWrap's convenientBanner from the view with id cb_banner, and fails at
 * construction if that view is missing or is not a ConvenientBanner. unbind() clears the field and
 * the stored target. Because the target is nulled on the first unbind(), a second call throws
 * IllegalStateException.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dalberix.dxw.R;

public class HomeBannerWrap_ViewBinding implements Unbinder {
  private HomeBannerWrap target;

  @UiThread
  public HomeBannerWrap_ViewBinding(HomeBannerWrap target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
