/*
 * Looks up the advert container and image views under a source view and assigns them into a
 * FuturesAdvertWrap, then nulls them again on unbind. The constructor is meant for the UI thread.
 * unbind works once, since it drops the stored target before clearing fields and a second call
 * throws.
 */
package com.dalberix.dxw.stock.eventindustry.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class IndustryEventDetailActivity$FuturesAdvertWrap_ViewBinding implements Unbinder {
  private IndustryEventDetailActivity.FuturesAdvertWrap target;

  @UiThread
  public IndustryEventDetailActivity$FuturesAdvertWrap_ViewBinding(
      IndustryEventDetailActivity.FuturesAdvertWrap target, View source) {
    this.target = target;

    // The quoted field name is what the lookup's error message reports when the id is missing or
    // resolves to another type.
    target.vgFutureAdvert = Utils.findRequiredViewAsType(source, R.id.vg_future_advert, "field 'vgFutureAdvert'", ViewGroup.class);
    target.ivFutureAdvert = Utils.findRequiredViewAsType(source, R.id.iv_future_advert, "field 'ivFutureAdvert'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryEventDetailActivity.FuturesAdvertWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgFutureAdvert = null;
    target.ivFutureAdvert = null;
  }
}
