/*
 * Binds DabanWarnSettingActivity's four views by id and releases them in unbind. The one-argument
 * constructor uses the window's decor view as the search root, and each lookup is required and
 * typed. unbind runs once per binding; a second call throws.
 */
package com.dalberix.dxw.startmarket.daban;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DabanWarnSettingActivity_ViewBinding implements Unbinder {
  private DabanWarnSettingActivity target;

  @UiThread
  public DabanWarnSettingActivity_ViewBinding(DabanWarnSettingActivity target) {
    // Needs the activity's content layout already set, or the required lookups cannot find their
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DabanWarnSettingActivity_ViewBinding(DabanWarnSettingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.vgVipSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_vip_subscribe, "field 'vgVipSubscribe'", ViewGroup.class);
    target.lvDabanWarn = Utils.findRequiredViewAsType(source, R.id.lv_daban_warn, "field 'lvDabanWarn'", ListView.class);
    target.tvSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_setting_save, "field 'tvSettingSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DabanWarnSettingActivity target = this.target;
    // Clearing target first drops this binding's reference to the activity and makes a repeated
    // unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.ivBack = null;
    target.vgVipSubscribe = null;
    target.lvDabanWarn = null;
    target.tvSettingSave = null;
  }
}
