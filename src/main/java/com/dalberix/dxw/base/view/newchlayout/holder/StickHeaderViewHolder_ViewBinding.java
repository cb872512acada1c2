/*
 * Copies views found under the source view into the header holder's fields, and clears them again.
 * The constructor resolves each id in the source tree and casts it to the field's type. unbind
 * nulls the same fields and forgets the holder, so it may run only once per binding.
 */
package com.dalberix.dxw.base.view.newchlayout.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.ObservableScrollView;

/**
 * Binds the header cells of StickHeaderViewHolder. Only the scroll view of the column titles is
 * required; the left container, left title and title row may be missing from a layout.
 */
public class StickHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private StickHeaderViewHolder target;

  @UiThread
  public StickHeaderViewHolder_ViewBinding(StickHeaderViewHolder target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is absent or the view has the wrong
    // type. The optional lookups below leave their field null instead.
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.header_right_row_scrollView, "field 'observableScrollView'", ObservableScrollView.class);
    target.leftContainer = Utils.findOptionalViewAsType(source, R.id.header_left_container, "field 'leftContainer'", ViewGroup.class);
    target.leftTitle = Utils.findOptionalViewAsType(source, R.id.header_left_title, "field 'leftTitle'", TextView.class);
    target.rightContainer = Utils.findOptionalViewAsType(source, R.id.header_right_container, "field 'rightContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickHeaderViewHolder target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.observableScrollView = null;
    target.leftContainer = null;
    target.leftTitle = null;
    target.rightContainer = null;
  }
}
