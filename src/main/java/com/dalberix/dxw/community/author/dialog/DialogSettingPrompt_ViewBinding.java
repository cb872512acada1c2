package com.dalberix.dxw.community.author.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of DialogSettingPrompt by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class DialogSettingPrompt_ViewBinding implements Unbinder {
  private DialogSettingPrompt target;

  @UiThread
  public DialogSettingPrompt_ViewBinding(DialogSettingPrompt target, View source) {
    this.target = target;

    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSettingPrompt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKnow = null;
  }
}
