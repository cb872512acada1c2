/*
 * Binds every view field of CommonSubscribeWrap from the inflated item view and nulls them all on
 * unbind. Optional lookups leave a field null when its id is absent, matching the Nullable
 * annotations. Required lookups throw instead, so each subscribe layout must contain those views.
 * unbind works once: it clears its target first, and a repeat call throws.
 */
package com.dalberix.dxw.common.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CommonSubscribeWrap_ViewBinding implements Unbinder {
  private CommonSubscribeWrap target;

  @UiThread
  public CommonSubscribeWrap_ViewBinding(CommonSubscribeWrap target, View source) {
    this.target = target;

    // The optional lookups used here and for ivIcon, tvOrigin and tvProductTips return null when
    // the id is missing rather than failing.
    target.vgReadDesc = Utils.findOptionalViewAsType(source, R.id.vg_read_desc, "field 'vgReadDesc'", ViewGroup.class);
    target.tvReadDesc = Utils.findOptionalViewAsType(source, R.id.tv_read_desc, "field 'tvReadDesc'", TextView.class);
    target.tvSubscribeTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'tvSubscribeTitle'", TextView.class);
    target.tvSubscribeDesc = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_desc, "field 'tvSubscribeDesc'", TextView.class);
    target.tvSubscrie = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscrie'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvOrigin = Utils.findOptionalViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.vgLearn = Utils.findRequiredViewAsType(source, R.id.vg_learn, "field 'vgLearn'", ViewGroup.class);
    target.tvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tvLearn'", TextView.class);
    target.tvLearnVideo = Utils.findRequiredViewAsType(source, R.id.tv_learn_video, "field 'tvLearnVideo'", TextView.class);
    // vLearnSplit is bound as a plain View, so there is no type check beyond presence.
    target.vLearnSplit = Utils.findRequiredView(source, R.id.v_learn_split, "field 'vLearnSplit'");
    target.tvProductTips = Utils.findOptionalViewAsType(source, R.id.tv_product_tips, "field 'tvProductTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSubscribeWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind stop at the check above.
    this.target = null;

    target.vgReadDesc = null;
    target.tvReadDesc = null;
    target.tvSubscribeTitle = null;
    target.tvSubscribeDesc = null;
    target.tvSubscrie = null;
    target.tvSecond = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.ivIcon = null;
    target.tvOrigin = null;
    target.vgLearn = null;
    target.tvLearn = null;
    target.tvLearnVideo = null;
    target.vLearnSplit = null;
    target.tvProductTips = null;
  }
}
