/*
 * Binds the image view of DialogKLineSettingPrompt from the inflated layout and clears it again on
 * unbind.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogKLineSettingPrompt_ViewBinding implements Unbinder {
  private DialogKLineSettingPrompt target;

  @UiThread
  public DialogKLineSettingPrompt_ViewBinding(DialogKLineSettingPrompt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if iv_pic is absent or is not an ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogKLineSettingPrompt target = this.target;
    // A second unbind fails fast because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
