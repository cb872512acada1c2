/*
 * Binds and unbinds the one text view of a TopicGuessPopAdapter.Holder. The constructor finds
 * tv_guess_stock under the given root and stores it in the holder. unbind clears that field and
 * the stored holder.
 */
package com.dalberix.dxw.community.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TopicGuessPopAdapter$Holder_ViewBinding implements Unbinder {
  private TopicGuessPopAdapter.Holder target;

  @UiThread
  public TopicGuessPopAdapter$Holder_ViewBinding(TopicGuessPopAdapter.Holder target, View source) {
    this.target = target;

    target.tvGuessStock = Utils.findRequiredViewAsType(source, R.id.tv_guess_stock, "field 'tvGuessStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicGuessPopAdapter.Holder target = this.target;
    // Because target is nulled right after this check, unbind works once; a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuessStock = null;
  }
}
