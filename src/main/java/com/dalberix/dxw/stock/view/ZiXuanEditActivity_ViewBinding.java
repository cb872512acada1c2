/*
 * Wires ZiXuanEditActivity's annotated fields to views found under a source view. Taps on the
 * check-all text and the delete area are routed to onViewClicked. The one-argument constructor
 * uses the window's decor view as that source, and unbind reverses all of this once.
 */
package com.dalberix.dxw.stock.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class ZiXuanEditActivity_ViewBinding implements Unbinder {
  private ZiXuanEditActivity target;

  private View checkAllView;
  private View deleteView;

  @UiThread
  public ZiXuanEditActivity_ViewBinding(ZiXuanEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiXuanEditActivity_ViewBinding(final ZiXuanEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id makes ButterKnife throw with the quoted field
    // description, so no field is left null.
    target.titleBarZixuanEdit = Utils.findRequiredViewAsType(source, R.id.title_bar_zixuan_edit, "field 'titleBarZixuanEdit'", TitleBarLayout.class);
    target.recyclerViewEdit = Utils.findRequiredViewAsType(source, R.id.recycler_view_edit, "field 'recyclerViewEdit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_check_all, "field 'txtCheckAll' and method 'onViewClicked'");
    target.txtCheckAll = Utils.castView(view, R.id.txt_check_all, "field 'txtCheckAll'", TextView.class);
    checkAllView = view;
    // DebouncingOnClickListener drops repeat taps that come before the first one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onViewClicked'");
    target.layoutDelete = Utils.castView(view, R.id.layout_delete, "field 'layoutDelete'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXuanEditActivity target = this.target;
    // A second unbind fails fast. Clearing the fields and listeners stops the views and the
    // activity from holding on to each other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarZixuanEdit = null;
    target.recyclerViewEdit = null;
    target.txtCheckAll = null;
    target.layoutDelete = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
