/*
 * Wires the FragmentUserCenter view fields to views looked up by id inside a given root view, and
 * later clears them. The constructor runs on the UI thread with the fragment's inflated layout as
 * source. It fills 32 fields covering the header, gold card, function grids, product and event
 * lists, display mode labels and test buttons. unbind() is the counterpart: it drops the stored
 * target first, then nulls every one of those fields, so the fragment no longer holds views from
 * that layout. A binding can be unbound once; a second call throws.
 */
package com.dalberix.dxw.uc.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentUserCenter_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; the constructor sets it, and unbind() clears it and uses
   * null as the already-unbound marker.
   */
  private FragmentUserCenter target;

  @UiThread
  public FragmentUserCenter_ViewBinding(FragmentUserCenter target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the given class, and the quoted field name appears in that message. Lookups stop at the
    // first failure, so the fields after it stay unset.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.vgGold = Utils.findRequiredViewAsType(source, R.id.vg_gold, "field 'vgGold'", ViewGroup.class);
    target.ivGoldIcon = Utils.findRequiredViewAsType(source, R.id.iv_gold_icon, "field 'ivGoldIcon'", ImageView.class);
    target.tvGoldName = Utils.findRequiredViewAsType(source, R.id.tv_gold_name, "field 'tvGoldName'", TextView.class);
    target.tvGoldOpen = Utils.findRequiredViewAsType(source, R.id.tv_gold_open, "field 'tvGoldOpen'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.tvGoldPrice = Utils.findRequiredViewAsType(source, R.id.tv_gold_price, "field 'tvGoldPrice'", TextView.class);
    target.tvGoldTips = Utils.findRequiredViewAsType(source, R.id.tv_gold_tips, "field 'tvGoldTips'", TextView.class);
    target.tvGoldDesc = Utils.findRequiredViewAsType(source, R.id.tv_gold_desc, "field 'tvGoldDesc'", TextView.class);
    // The layout id gv_top_fuction is bound to the field gvTopFunction, so a rename on either side
    // must keep this R.id reference matching the layout.
    target.gvTopFunction = Utils.findRequiredViewAsType(source, R.id.gv_top_fuction, "field 'gvTopFunction'", GridView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.ivProductIndicator = Utils.findRequiredViewAsType(source, R.id.iv_product_indicator, "field 'ivProductIndicator'", ImageView.class);
    target.gvUserFunctions = Utils.findRequiredViewAsType(source, R.id.gv_user_functions, "field 'gvUserFunctions'", GridView.class);
    target.tvColorMode = Utils.findRequiredViewAsType(source, R.id.tv_color_mode, "field 'tvColorMode'", TextView.class);
    target.tvLightMode = Utils.findRequiredViewAsType(source, R.id.tv_light_mode, "field 'tvLightMode'", TextView.class);
    target.vgEvent = Utils.findRequiredViewAsType(source, R.id.vg_event, "field 'vgEvent'", ViewGroup.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.rvEvent = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rvEvent'", RecyclerView.class);
    target.vgEventIndicator = Utils.findRequiredViewAsType(source, R.id.vg_event_indicator, "field 'vgEventIndicator'", ViewGroup.class);
    // Bound as a plain View with no type check, so any view class under this id satisfies it.
    target.vEventIndicator = Utils.findRequiredView(source, R.id.v_event_indicator, "field 'vEventIndicator'");
    target.tvOtherFunctionTitle = Utils.findRequiredViewAsType(source, R.id.tv_other_function_title, "field 'tvOtherFunctionTitle'", TextView.class);
    target.gvOtherFuncion = Utils.findRequiredViewAsType(source, R.id.gv_other_function, "field 'gvOtherFuncion'", GridView.class);
    target.vgTest = Utils.findRequiredViewAsType(source, R.id.vg_test, "field 'vgTest'", ViewGroup.class);
    target.btTest = Utils.findRequiredViewAsType(source, R.id.bt_test, "field 'btTest'", Button.class);
    target.btNetSwitch = Utils.findRequiredViewAsType(source, R.id.bt_net_switch, "field 'btNetSwitch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentUserCenter target = this.target;
    // Guards against a second unbind: the first call leaves this.target null, so a later call
    // lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding stops referencing the fragment, while the local
    // copy is still used below.
    this.target = null;

    // Mirrors the constructor's list one for one; a field added there must also be nulled here or
    // it keeps its view after unbind.
    target.ivBack = null;
    target.ivQrcode = null;
    target.ivSetting = null;
    target.slParent = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvBaseInfo = null;
    target.vgGold = null;
    target.ivGoldIcon = null;
    target.tvGoldName = null;
    target.tvGoldOpen = null;
    target.tvProductDesc = null;
    target.tvGoldPrice = null;
    target.tvGoldTips = null;
    target.tvGoldDesc = null;
    target.gvTopFunction = null;
    target.rvProducts = null;
    target.ivProductIndicator = null;
    target.gvUserFunctions = null;
    target.tvColorMode = null;
    target.tvLightMode = null;
    target.vgEvent = null;
    target.tvEventTitle = null;
    target.rvEvent = null;
    target.vgEventIndicator = null;
    target.vEventIndicator = null;
    target.tvOtherFunctionTitle = null;
    target.gvOtherFuncion = null;
    target.vgTest = null;
    target.btTest = null;
    target.btNetSwitch = null;
  }
}
