/*
 * Connects the stock cell holder's title, name, left and right texts, lock icon and tag image
 * fields to views found by id in the source view. unbind sets all six back to null. Because the
 * target is cleared first, a second unbind throws IllegalStateException.
 */
package com.dalberix.dxw.community.author.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AuthorStockPoolItemAdapter$Holder_ViewBinding implements Unbinder {
  private AuthorStockPoolItemAdapter.Holder target;

  @UiThread
  public AuthorStockPoolItemAdapter$Holder_ViewBinding(AuthorStockPoolItemAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorStockPoolItemAdapter.Holder target = this.target;
    // A null target means unbind has already run, and then the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivLock = null;
    target.ivRight = null;
  }
}
