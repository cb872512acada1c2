/*
 * Binds the four fields of FragmentZixuanAndSimulateTrade (the settings text, the search icon and
 * the two tab texts) to their ids in the given root. A missing view fails with an exception naming
 * the field. unbind nulls all four once, clearing target first so that a repeated call throws
 * IllegalStateException instead of touching a released fragment.
 */
package com.dalberix.dxw.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentZixuanAndSimulateTrade_ViewBinding implements Unbinder {
  private FragmentZixuanAndSimulateTrade target;

  @UiThread
  public FragmentZixuanAndSimulateTrade_ViewBinding(FragmentZixuanAndSimulateTrade target,
      View source) {
    this.target = target;

    target.tvZixuanSetting = Utils.findRequiredViewAsType(source, R.id.tv_zixuan_setting, "field 'tvZixuanSetting'", TextView.class);
    target.ivZixuanSearch = Utils.findRequiredViewAsType(source, R.id.iv_zixuan_search, "field 'ivZixuanSearch'", ImageView.class);
    target.tvZixuan = Utils.findRequiredViewAsType(source, R.id.tv_zixuan, "field 'tvZixuan'", TextView.class);
    target.tvSimulate = Utils.findRequiredViewAsType(source, R.id.tv_simulate, "field 'tvSimulate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentZixuanAndSimulateTrade target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZixuanSetting = null;
    target.ivZixuanSearch = null;
    target.tvZixuan = null;
    target.tvSimulate = null;
  }
}
