/*
 * Connects FragmentInteractiveRealTime's view fields to the views in its layout and clears them
 * again. The constructor looks up each id in the given source view and assigns the view with the
 * field's declared type. unbind sets every field to null, so the fragment holds no views once its
 * layout is gone. unbind may run only once per binding: a second call finds target already null
 * and throws.
 */
package com.dalberix.dxw.homepage.interactiveplatform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class FragmentInteractiveRealTime_ViewBinding implements Unbinder {
  private FragmentInteractiveRealTime target;

  /**
   * Each lookup fails with an exception naming the field when the id is missing from source or the
   * view has another type, so the layout must contain all eleven ids.
   */
  @UiThread
  public FragmentInteractiveRealTime_ViewBinding(FragmentInteractiveRealTime target, View source) {
    this.target = target;

    target.vgInteractive = Utils.findRequiredViewAsType(source, R.id.vg_interactive, "field 'vgInteractive'", ViewGroup.class);
    target.tvKeysEdit = Utils.findRequiredViewAsType(source, R.id.tv_keys_edit, "field 'tvKeysEdit'", TextView.class);
    target.gvKeys = Utils.findRequiredViewAsType(source, R.id.gv_keys, "field 'gvKeys'", GridView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.lvInteractiveRecords = Utils.findRequiredViewAsType(source, R.id.lv_interactive_records, "field 'lvInteractiveRecords'", XListView.class);
    target.vgSubscribeAndLogin = Utils.findRequiredViewAsType(source, R.id.vg_subscribe_and_login, "field 'vgSubscribeAndLogin'", ViewGroup.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.tvCenterDesc = Utils.findRequiredViewAsType(source, R.id.tv_center_desc, "field 'tvCenterDesc'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.vgNoData = Utils.findRequiredViewAsType(source, R.id.vg_nodata, "field 'vgNoData'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInteractiveRealTime target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgInteractive = null;
    target.tvKeysEdit = null;
    target.gvKeys = null;
    target.ivEdit = null;
    target.lvInteractiveRecords = null;
    target.vgSubscribeAndLogin = null;
    target.ivCenter = null;
    target.tvCenterDesc = null;
    target.tvCenter = null;
    target.tvBottom = null;
    target.vgNoData = null;
  }
}
