/*
 * Fills EventWrap's banner image, event list and empty-text view from iv_banner, lv_content and
 * tv_more in the source view, throwing if any is missing or has the wrong type, and nulls all
 * three on unbind.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class EventWrap_ViewBinding implements Unbinder {
  private EventWrap target;

  @UiThread
  public EventWrap_ViewBinding(EventWrap target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.lvEventList = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvEventList'", ListView.class);
    target.tvEventMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvEventMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventWrap target = this.target;
    // Unbinding works once; target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.lvEventList = null;
    target.tvEventMore = null;
  }
}
