/*
 * Looks up the required views of a DingpanSettingActivity under a root view, stores them in the
 * activity's fields, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor does the lookups, and each lookup
 * throws if its id is absent or the view is not of the field's type. The back button is not stored
 * on the activity; it is kept in viewIvBack so that unbind can detach the click listener that
 * calls onBack. unbind may run only once, and a second call throws.
 */
package com.dalberix.dxw.stock.warn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;

public class DingpanSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and the null is how a repeated
   * unbind is detected.
   */
  private DingpanSettingActivity target;

  /**
   * Back button, held only so unbind can remove the listener set in the constructor.
   */
  private View viewIvBack;

  @UiThread
  public DingpanSettingActivity_ViewBinding(DingpanSettingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

  @UiThread
  public DingpanSettingActivity_ViewBinding(final DingpanSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.vgVipSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_vip_subscribe, "field 'vgVipSubscribe'", ViewGroup.class);
    target.vgStockInfo = Utils.findRequiredViewAsType(source, R.id.vg_stock_info, "field 'vgStockInfo'", ViewGroup.class);
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tvStockCode'", TextView.class);
    target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
    target.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_v1, "field 'tvV1'", TextView.class);
    target.tvP2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'tvP2'", TextView.class);
    target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_v2, "field 'tvV2'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // This view is wanted only for its click and never assigned to the activity, so the untyped
    // lookup is enough.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    // The debouncing listener keeps rapid repeated taps from calling onBack several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DingpanSettingActivity target = this.target;
    // Needed because target is cleared just below, so a second call finds null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.tvRight = null;
    target.tlTabs = null;
    target.vgVipSubscribe = null;
    target.vgStockInfo = null;
    target.tvStockName = null;
    target.tvStockCode = null;
    target.tvP1 = null;
    target.tvV1 = null;
    target.tvP2 = null;
    target.tvV2 = null;
    target.llContent = null;
    target.tvFinish = null;
    target.tvTips = null;

    // Dropping the listener releases the anonymous class that still refers to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
