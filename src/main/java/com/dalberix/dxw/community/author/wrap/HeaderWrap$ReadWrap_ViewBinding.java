/*
 * Assigns the read-tips text view of a HeaderWrap.ReadWrap from its root view through ButterKnife,
 * and sets it to null on unbind.
 */
package com.dalberix.dxw.community.author.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HeaderWrap$ReadWrap_ViewBinding implements Unbinder {
  private HeaderWrap.ReadWrap target;

  @UiThread
  public HeaderWrap$ReadWrap_ViewBinding(HeaderWrap.ReadWrap target, View source) {
    this.target = target;

    // The lookup throws if tv_read_text is absent or is not a TextView.
    target.tvReadText = Utils.findRequiredViewAsType(source, R.id.tv_read_text, "field 'tvReadText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderWrap.ReadWrap target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReadText = null;
  }
}
