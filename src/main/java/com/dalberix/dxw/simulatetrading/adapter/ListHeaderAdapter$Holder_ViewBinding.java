/*
 * Assigns the four views of a ListHeaderAdapter.Holder by looking up their ids under the given
 * source view, each cast to its field's type, and sets those fields back to null on unbind.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ListHeaderAdapter$Holder_ViewBinding implements Unbinder {
  private ListHeaderAdapter.Holder holder;

  @UiThread
  public ListHeaderAdapter$Holder_ViewBinding(ListHeaderAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    holder.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    holder.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    holder.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the holder first and then nulling this.holder means a second unbind call finds null
    // and throws, so the bindings are cleared at most once.
    ListHeaderAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llParent = null;
    holder.tvText = null;
    holder.ivSort = null;
    holder.ivHelp = null;
  }
}
