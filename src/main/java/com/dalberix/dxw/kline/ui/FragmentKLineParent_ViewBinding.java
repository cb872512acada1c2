/*
 * Wires the views of a FragmentKLineParent's chart header by id: the tab group, the five period
 * tabs (minute, five-day, day, week, month), the interval selector with its label and arrow, the
 * settings group and a dot view. Each lookup fails at once if the id is absent or has another
 * type. unbind clears the target first, so a second call throws, and then nulls every field.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentKLineParent_ViewBinding implements Unbinder {
  private FragmentKLineParent target;

  @UiThread
  public FragmentKLineParent_ViewBinding(FragmentKLineParent target, View source) {
    this.target = target;

    target.vgTab = Utils.findRequiredViewAsType(source, R.id.vg_tab, "field 'vgTab'", ViewGroup.class);
    target.tvFenshi = Utils.findRequiredViewAsType(source, R.id.tv_fenshi, "field 'tvFenshi'", TextView.class);
    target.tvFiveDay = Utils.findRequiredViewAsType(source, R.id.tv_five_day, "field 'tvFiveDay'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.vgIntervals = Utils.findRequiredViewAsType(source, R.id.vg_intervals, "field 'vgIntervals'", ViewGroup.class);
    target.tvIntervals = Utils.findRequiredViewAsType(source, R.id.tv_intervals, "field 'tvIntervals'", TextView.class);
    target.ivIntervalSelect = Utils.findRequiredViewAsType(source, R.id.iv_interval_select, "field 'ivIntervalSelect'", ImageView.class);
    target.vgSetting = Utils.findRequiredViewAsType(source, R.id.vg_setting, "field 'vgSetting'", ViewGroup.class);
    // Bound as a plain View, with no type check, unlike the other fields.
    target.vwDot = Utils.findRequiredView(source, R.id.vw_dot, "field 'vwDot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKLineParent target = this.target;
    // This guard makes unbind single-use. Clearing target before the fields stops the same binding
    // from being reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTab = null;
    target.tvFenshi = null;
    target.tvFiveDay = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.vgIntervals = null;
    target.tvIntervals = null;
    target.ivIntervalSelect = null;
    target.vgSetting = null;
    target.vwDot = null;
  }
}
