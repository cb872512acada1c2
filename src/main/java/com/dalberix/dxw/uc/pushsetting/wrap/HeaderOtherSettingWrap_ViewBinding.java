/*
 * Looks up the header's views in a source view, assigns them to HeaderOtherSettingWrap's fields,
 * and clears those fields on unbind. It implements ButterKnife's Unbinder, so it holds the target
 * from construction until unbind runs.
 */
package com.dalberix.dxw.uc.pushsetting.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HeaderOtherSettingWrap_ViewBinding implements Unbinder {
  private HeaderOtherSettingWrap target;

  @UiThread
  public HeaderOtherSettingWrap_ViewBinding(HeaderOtherSettingWrap target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.vgVoiceSetting = Utils.findRequiredViewAsType(source, R.id.vg_voice_setting, "field 'vgVoiceSetting'", ViewGroup.class);
    target.tvPushVoice = Utils.findRequiredViewAsType(source, R.id.tv_push_voice, "field 'tvPushVoice'", TextView.class);
    target.cbPushVoice = Utils.findRequiredViewAsType(source, R.id.cb_push_voice, "field 'cbPushVoice'", CheckBox.class);
    target.vgShakeSetting = Utils.findRequiredViewAsType(source, R.id.vg_shake_setting, "field 'vgShakeSetting'", ViewGroup.class);
    target.tvPushShake = Utils.findRequiredViewAsType(source, R.id.tv_push_shake, "field 'tvPushShake'", TextView.class);
    target.cbPushShake = Utils.findRequiredViewAsType(source, R.id.cb_push_shake, "field 'cbPushShake'", CheckBox.class);
    target.vgDisturbSetting = Utils.findRequiredViewAsType(source, R.id.vg_distrub_setting, "field 'vgDisturbSetting'", ViewGroup.class);
    target.tvPushDisturb = Utils.findRequiredViewAsType(source, R.id.tv_push_disturb, "field 'tvPushDisturb'", TextView.class);
    target.tvDisturbDesc = Utils.findRequiredViewAsType(source, R.id.tv_push_disturb_desc, "field 'tvDisturbDesc'", TextView.class);
    target.cbPushDisturb = Utils.findRequiredViewAsType(source, R.id.cb_push_disturb, "field 'cbPushDisturb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderOtherSettingWrap target = this.target;
    // A second call throws because the first call clears target, so unbind can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the wrapper no longer holds any of its views after unbind.
    target.vgVoiceSetting = null;
    target.tvPushVoice = null;
    target.cbPushVoice = null;
    target.vgShakeSetting = null;
    target.tvPushShake = null;
    target.cbPushShake = null;
    target.vgDisturbSetting = null;
    target.tvPushDisturb = null;
    target.tvDisturbDesc = null;
    target.cbPushDisturb = null;
  }
}
