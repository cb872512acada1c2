/*
 * Connects the six view fields of ZhibiaoSettingAdapter.Holder to one parameter row and later
 * clears them under ButterKnife's Unbinder contract. Each lookup by id is required, so the layout
 * must hold views of the matching types under those ids, or construction throws. unbind() nulls
 * the holder reference before the fields, so a second call throws.
 */
package com.dalberix.dxw.kline.setting.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ZhibiaoSettingAdapter$Holder_ViewBinding implements Unbinder {
  private ZhibiaoSettingAdapter.Holder target;

  @UiThread
  public ZhibiaoSettingAdapter$Holder_ViewBinding(ZhibiaoSettingAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.sbValue = Utils.findRequiredViewAsType(source, R.id.sb_value, "field 'sbValue'", AppCompatSeekBar.class);
    target.tvValueMin = Utils.findRequiredViewAsType(source, R.id.tv_value_min, "field 'tvValueMin'", TextView.class);
    target.tvValueMax = Utils.findRequiredViewAsType(source, R.id.tv_value_max, "field 'tvValueMax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhibiaoSettingAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder's valueWatcher is not touched here; only the @BindView fields are cleared.
    this.target = null;

    target.tvName = null;
    target.etValue = null;
    target.tvUnit = null;
    target.sbValue = null;
    target.tvValueMin = null;
    target.tvValueMax = null;
  }
}
