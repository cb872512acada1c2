/*
 * Binds the single tvText field of a ConsultMessageAdapter.TailHolder to its text view by id, and
 * clears that field again on unbind.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ConsultMessageAdapter$TailHolder_ViewBinding implements Unbinder {
  private ConsultMessageAdapter.TailHolder target;

  @UiThread
  public ConsultMessageAdapter$TailHolder_ViewBinding(ConsultMessageAdapter.TailHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultMessageAdapter.TailHolder target = this.target;
    // A cleared target means unbind has already run, so a second call is rejected with an
    // exception instead of being treated as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
