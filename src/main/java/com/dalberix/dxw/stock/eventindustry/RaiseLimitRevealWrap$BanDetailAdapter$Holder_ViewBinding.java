/*
 * Binds a BanDetailAdapter.Holder to its row view. The constructor looks up the key text, the
 * value text and the right-hand LinearLayout by id under source and stores them in the holder, and
 * unbind clears them and the holder reference.
 */
package com.dalberix.dxw.stock.eventindustry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RaiseLimitRevealWrap$BanDetailAdapter$Holder_ViewBinding implements Unbinder {
  private RaiseLimitRevealWrap.BanDetailAdapter.Holder target;

  @UiThread
  public RaiseLimitRevealWrap$BanDetailAdapter$Holder_ViewBinding(RaiseLimitRevealWrap.BanDetailAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent or not of the given type, and names the field in
    // the message.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaiseLimitRevealWrap.BanDetailAdapter.Holder target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.llRight = null;
  }
}
