/*
 * Fills the key text, value text and tag image fields of one balance grid holder from its row
 * view, and nulls them on unbind. The constructor throws if the row lacks any of the three ids or
 * a view has another type. unbind works once and throws on a second call.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentNorthTotalView$BanlanceAdpater$Holder_ViewBinding implements Unbinder {
  private FragmentNorthTotalView.BanlanceAdpater.Holder holder;

  @UiThread
  public FragmentNorthTotalView$BanlanceAdpater$Holder_ViewBinding(FragmentNorthTotalView.BanlanceAdpater.Holder holder, View source) {
    this.holder = holder;

    holder.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    holder.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    holder.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNorthTotalView.BanlanceAdpater.Holder holder = this.holder;
    // A null holder means unbind already ran, so a repeat call fails here instead of silently
    // passing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvKey = null;
    holder.tvValue = null;
    holder.ivTag = null;
  }
}
