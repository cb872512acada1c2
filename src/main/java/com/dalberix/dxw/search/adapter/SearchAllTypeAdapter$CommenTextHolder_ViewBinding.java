/*
 * Connects a CommenTextHolder's text and bottom-line fields to the matching views inside the row's
 * view, and clears them again on unbind. The constructor must run before unbind, and unbind can
 * succeed only once, because it sets target to null and a second call throws.
 */
package com.dalberix.dxw.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SearchAllTypeAdapter$CommenTextHolder_ViewBinding implements Unbinder {
  private SearchAllTypeAdapter.CommenTextHolder target;

  @UiThread
  public SearchAllTypeAdapter$CommenTextHolder_ViewBinding(
      SearchAllTypeAdapter.CommenTextHolder target, View source) {
    this.target = target;

    // Each lookup fails straight away if the view is missing or has the wrong type, and the field
    // name is given in the message.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllTypeAdapter.CommenTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.vBottomLine = null;
  }
}
