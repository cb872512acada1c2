/*
 * Fills each of the wrapper's injected view fields from a root view and clears them again. The
 * constructor looks up every id under the source view, checking that the view is present and of
 * the right type, and keeps the target. unbind nulls the same fields and drops the target, so each
 * method is meant to be called once, in that order.
 */
package com.dalberix.dxw.startmarket.markethot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MarketHeaderWrap_ViewBinding implements Unbinder {
  private MarketHeaderWrap target;

  /**
   * Each lookup is required: a missing id, or a view of another class, fails with a message naming
   * the field. The layout must therefore contain every listed id with a compatible view type.
   */
  @UiThread
  public MarketHeaderWrap_ViewBinding(MarketHeaderWrap target, View source) {
    this.target = target;

    // Ids and view types here mirror the @BindView annotations on the target, so a change to one
    // must be made in both.
    target.llMarket = Utils.findRequiredViewAsType(source, R.id.ll_market, "field 'llMarket'", LinearLayout.class);
    target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_hot_name, "field 'tvMarketName'", TextView.class);
    target.tvMarketHot = Utils.findRequiredViewAsType(source, R.id.tv_market_hot_value, "field 'tvMarketHot'", TextView.class);
    target.tvMarkeDesc = Utils.findRequiredViewAsType(source, R.id.tv_market_desc, "field 'tvMarkeDesc'", TextView.class);
    target.pbMarketHot = Utils.findRequiredViewAsType(source, R.id.pb_market_hot, "field 'pbMarketHot'", ProgressBar.class);
    target.imgProgressBottom = Utils.findRequiredViewAsType(source, R.id.iv_progress_bottom, "field 'imgProgressBottom'", ImageView.class);
    target.tvHotYester = Utils.findRequiredViewAsType(source, R.id.tv_hot_yester, "field 'tvHotYester'", TextView.class);
    target.layoutTemperature = Utils.findRequiredViewAsType(source, R.id.vg_market_chart_icon, "field 'layoutTemperature'", RelativeLayout.class);
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    target.tvRaiseLimit = Utils.findRequiredViewAsType(source, R.id.tv_raise_limit, "field 'tvRaiseLimit'", TextView.class);
    target.tvRaise = Utils.findRequiredViewAsType(source, R.id.tv_raise, "field 'tvRaise'", TextView.class);
    target.tvFall = Utils.findRequiredViewAsType(source, R.id.tv_fall, "field 'tvFall'", TextView.class);
    target.aiWarningView = Utils.findRequiredViewAsType(source, R.id.market_ai_warning_view, "field 'aiWarningView'", LinearLayout.class);
    target.aiWarningTitle = Utils.findRequiredViewAsType(source, R.id.market_ai_warning_title, "field 'aiWarningTitle'", TextView.class);
    target.aiWarningTime = Utils.findRequiredViewAsType(source, R.id.market_ai_warning_time, "field 'aiWarningTime'", TextView.class);
    target.aiWarningText = Utils.findRequiredViewAsType(source, R.id.market_ai_warning_text, "field 'aiWarningText'", TextView.class);
    target.vgChartY = Utils.findRequiredViewAsType(source, R.id.vg_chart_y, "field 'vgChartY'", ViewGroup.class);
    target.rlChartContent = Utils.findRequiredViewAsType(source, R.id.rl_chart_content, "field 'rlChartContent'", RelativeLayout.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second call finds null and throws
   * instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MarketHeaderWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, which releases the views with the
    // binding; the wrapper must not use them afterwards.
    target.llMarket = null;
    target.tvMarketName = null;
    target.tvMarketHot = null;
    target.tvMarkeDesc = null;
    target.pbMarketHot = null;
    target.imgProgressBottom = null;
    target.tvHotYester = null;
    target.layoutTemperature = null;
    target.tvChartTitle = null;
    target.tvRaiseLimit = null;
    target.tvRaise = null;
    target.tvFall = null;
    target.aiWarningView = null;
    target.aiWarningTitle = null;
    target.aiWarningTime = null;
    target.aiWarningText = null;
    target.vgChartY = null;
    target.rlChartContent = null;
  }
}
