/*
 * On bind, finds RewardSubscribeWrap's text views in a root view by id and stores them in its
 * fields; on unbind, clears those fields again. Each instance serves a single bind and unbind.
 */
package com.dalberix.dxw.common.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RewardSubscribeWrap_ViewBinding implements Unbinder {
  private RewardSubscribeWrap target;

  @UiThread
  public RewardSubscribeWrap_ViewBinding(RewardSubscribeWrap target, View source) {
    this.target = target;

    // The date views use the optional lookup, which yields null when the id is absent, matching
    // the @Nullable fields.
    target.tvDateTop = Utils.findOptionalViewAsType(source, R.id.tv_date_top, "field 'tvDateTop'", TextView.class);
    target.tvDateBottom = Utils.findOptionalViewAsType(source, R.id.tv_date_bottom, "field 'tvDateBottom'", TextView.class);
    // The other four use the required lookup, which throws if the id is missing or the view has
    // another type.
    target.tvSubscribeDesc = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_desc, "field 'tvSubscribeDesc'", TextView.class);
    target.tvSubscrieTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'tvSubscrieTitle'", TextView.class);
    target.tvSubscrie = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscrie'", TextView.class);
    target.tvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tvLearn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardSubscribeWrap target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTop = null;
    target.tvDateBottom = null;
    target.tvSubscribeDesc = null;
    target.tvSubscrieTitle = null;
    target.tvSubscrie = null;
    target.tvLearn = null;
  }
}
