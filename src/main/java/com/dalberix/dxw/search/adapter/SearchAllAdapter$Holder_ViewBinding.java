/*
 * Connects SearchAllAdapter.Holder's group title, content container and "more" views to the row
 * views with ids tv_group_title, ll_group_content and tv_group_more. Each lookup fails if the view
 * is absent or of another type. unbind clears the three fields and throws if called a second time.
 */
package com.dalberix.dxw.search.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SearchAllAdapter$Holder_ViewBinding implements Unbinder {
  private SearchAllAdapter.Holder target;

  @UiThread
  public SearchAllAdapter$Holder_ViewBinding(SearchAllAdapter.Holder target, View source) {
    this.target = target;

    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.llGroupContent = Utils.findRequiredViewAsType(source, R.id.ll_group_content, "field 'llGroupContent'", LinearLayout.class);
    target.tvGroupMore = Utils.findRequiredViewAsType(source, R.id.tv_group_more, "field 'tvGroupMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllAdapter.Holder target = this.target;
    // The target reference is dropped first, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupTitle = null;
    target.llGroupContent = null;
    target.tvGroupMore = null;
  }
}
