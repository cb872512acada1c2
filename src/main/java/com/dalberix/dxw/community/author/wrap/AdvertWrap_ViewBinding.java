/*
 * ButterKnife binding for AdvertWrap. The constructor looks up both views by id and stores them in
 * the target's fields, and unbind clears them again. Each lookup fails at bind time if the view is
 * missing or has the wrong type.
 */
package com.dalberix.dxw.community.author.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AdvertWrap_ViewBinding implements Unbinder {
  private AdvertWrap target;

  @UiThread
  public AdvertWrap_ViewBinding(AdvertWrap target, View source) {
    this.target = target;

    target.vgAdvert = Utils.findRequiredViewAsType(source, R.id.vg_advert, "field 'vgAdvert'", ViewGroup.class);
    target.tvAdvert = Utils.findRequiredViewAsType(source, R.id.tv_advert, "field 'tvAdvert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertWrap target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgAdvert = null;
    target.tvAdvert = null;
  }
}
