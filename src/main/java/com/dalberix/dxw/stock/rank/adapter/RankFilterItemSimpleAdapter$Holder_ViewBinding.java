/*
 * Looks up the filter item Holder's content text view by id and type in the item view and assigns
 * it. unbind nulls that field and forgets the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RankFilterItemSimpleAdapter$Holder_ViewBinding implements Unbinder {
  private RankFilterItemSimpleAdapter.Holder target;

  @UiThread
  public RankFilterItemSimpleAdapter$Holder_ViewBinding(RankFilterItemSimpleAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws if source lacks the id or the view there is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFilterItemSimpleAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
