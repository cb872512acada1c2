/*
 * Looks up the title text, content text and select icon inside the given source view and assigns
 * them to the three view fields of the PushWrap it is bound to. unbind reverses this by setting
 * those fields to null.
 */
package com.dalberix.dxw.stock.warn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DingpanSettingActivity$PushWrap_ViewBinding implements Unbinder {
  private DingpanSettingActivity.PushWrap target;

  @UiThread
  public DingpanSettingActivity$PushWrap_ViewBinding(DingpanSettingActivity.PushWrap target,
      View source) {
    this.target = target;

    target.tvPushTitle = Utils.findRequiredViewAsType(source, R.id.tv_push_title, "field 'tvPushTitle'", TextView.class);
    target.tvPushContent = Utils.findRequiredViewAsType(source, R.id.tv_push_content, "field 'tvPushContent'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingpanSettingActivity.PushWrap target = this.target;
    // unbind can run only once per binding: it clears target before nulling the fields, so a
    // second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPushTitle = null;
    target.tvPushContent = null;
    target.ivSelect = null;
  }
}
