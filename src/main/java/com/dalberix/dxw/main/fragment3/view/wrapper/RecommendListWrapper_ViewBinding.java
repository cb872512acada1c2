/*
 * Connects a RecommendListWrapper to its layout by looking up the four required views in source,
 * assigning them to the wrapper's fields, and wiring debounced clicks from txt_add_all to
 * onViewClicked and from tv_add_self to onAddSelf. unbind reverses all of this and may run once
 * only.
 */
package com.dalberix.dxw.main.fragment3.view.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.UnScrollGridview;

public class RecommendListWrapper_ViewBinding implements Unbinder {
  private RecommendListWrapper target;

  private View addAllView;

  @UiThread
  public RecommendListWrapper_ViewBinding(final RecommendListWrapper target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type, so the layout must contain all four ids and tv_add_self.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_recommend_list, "field 'gv'", UnScrollGridview.class);
    view = Utils.findRequiredView(source, R.id.txt_add_all, "field 'txtAddAll' and method 'onViewClicked'");
    target.txtAddAll = Utils.castView(view, R.id.txt_add_all, "field 'txtAddAll'", TextView.class);
    // The view is kept so unbind can remove its click listener later.
    addAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_recommend_list_container, "field 'layout'", ViewGroup.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_recom_title, "field 'txtTitle'", TextView.class);

    selfView = Utils.findRequiredView(source, R.id.tv_add_self, "method 'onAddSelf'");
    selfView.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {

        target.onAddSelf();
      }
    });
  }

    private View selfView;

  @Override
  @CallSuper
  public void unbind() {
    RecommendListWrapper target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.txtAddAll = null;
    target.layout = null;
    target.txtTitle = null;

    // Removing the listeners drops the anonymous classes' hold on the wrapper.
    addAllView.setOnClickListener(null);
    addAllView = null;

    selfView.setOnClickListener(null);
    selfView = null;
  }
}
