/*
 * Connects the view fields of FragmentKaihuEvent to its inflated layout and releases them again.
 * The constructor finds each id under the given root and casts it to the declared type of its
 * field. unbind sets every field back to null and drops the stored target. The null checks on
 * slParent in the fragment rely on this clearing, and a second unbind is rejected.
 */
package com.dalberix.dxw.trade.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentKaihuEvent_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a repeated call is
   * detected.
   */
  private FragmentKaihuEvent target;

  /**
   * Runs on the main thread with source as the root view of the fragment; every id is required,
   * and findRequiredViewAsType throws when one is missing or has another type, so layout and field
   * types must agree.
   */
  @UiThread
  public FragmentKaihuEvent_ViewBinding(FragmentKaihuEvent target, View source) {
    this.target = target;

    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'ivEvent'", ImageView.class);
    // The field vgKainu is bound to the id vg_kaihu; renaming either side means editing this line
    // too.
    target.vgKainu = Utils.findRequiredViewAsType(source, R.id.vg_kaihu, "field 'vgKainu'", ViewGroup.class);
    target.tvKaihu = Utils.findRequiredViewAsType(source, R.id.tv_kaihu, "field 'tvKaihu'", TextView.class);
    target.tvKaihuBottom = Utils.findRequiredViewAsType(source, R.id.tv_kaihu_bottom, "field 'tvKaihuBottom'", TextView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.vgTradeHelp = Utils.findRequiredViewAsType(source, R.id.vg_trade_help, "field 'vgTradeHelp'", ViewGroup.class);
    target.tvTradeHelp = Utils.findRequiredViewAsType(source, R.id.tv_trade_help, "field 'tvTradeHelp'", TextView.class);
    target.tvHelpPhone = Utils.findRequiredViewAsType(source, R.id.tv_help_phone, "field 'tvHelpPhone'", TextView.class);
    target.vgHuaxiEvent = Utils.findRequiredViewAsType(source, R.id.vg_huaxi_event, "field 'vgHuaxiEvent'", ViewGroup.class);
    target.tvHuaxiEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_huaxi_event_title, "field 'tvHuaxiEventTitle'", TextView.class);
    target.tvHuaxiEventDesc = Utils.findRequiredViewAsType(source, R.id.tv_huaxi_event_desc, "field 'tvHuaxiEventDesc'", TextView.class);
    target.llHuaxiEvent = Utils.findRequiredViewAsType(source, R.id.ll_huaxi_event, "field 'llHuaxiEvent'", LinearLayout.class);
    target.vgHuaxiFuli = Utils.findRequiredViewAsType(source, R.id.vg_huaxi_fuli, "field 'vgHuaxiFuli'", ViewGroup.class);
    target.tvFuliTitle = Utils.findRequiredViewAsType(source, R.id.tv_fuli_title, "field 'tvFuliTitle'", TextView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    target.ivFuli = Utils.findRequiredViewAsType(source, R.id.iv_fuli, "field 'ivFuli'", ImageView.class);
    target.tvFuli = Utils.findRequiredViewAsType(source, R.id.tv_fuli, "field 'tvFuli'", TextView.class);
    target.tvFuliTips = Utils.findRequiredViewAsType(source, R.id.tv_fuli_tips, "field 'tvFuliTips'", TextView.class);
    target.vgGet = Utils.findRequiredViewAsType(source, R.id.vg_get, "field 'vgGet'", ViewGroup.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
  }

  /**
   * Afterwards every view field of the fragment is null until a new binding is made, so code that
   * runs later must test for null, as onEnd and manualRefresh do.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentKaihuEvent target = this.target;
    // A second call finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slParent = null;
    target.svParent = null;
    target.ivEvent = null;
    target.vgKainu = null;
    target.tvKaihu = null;
    target.tvKaihuBottom = null;
    target.tvTrade = null;
    target.vgTradeHelp = null;
    target.tvTradeHelp = null;
    target.tvHelpPhone = null;
    target.vgHuaxiEvent = null;
    target.tvHuaxiEventTitle = null;
    target.tvHuaxiEventDesc = null;
    target.llHuaxiEvent = null;
    target.vgHuaxiFuli = null;
    target.tvFuliTitle = null;
    target.tvTimeDesc = null;
    target.ivFuli = null;
    target.tvFuli = null;
    target.tvFuliTips = null;
    target.vgGet = null;
    target.tvGet = null;
  }
}
