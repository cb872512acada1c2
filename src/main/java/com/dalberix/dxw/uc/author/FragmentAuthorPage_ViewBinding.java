/*
 * Binds the fragment's view fields to views of the inflated layout by id, and routes back-button
 * clicks to onViewClicked through a debouncing listener. unbind clears the fields and the listener
 * again and may run only once.
 */
package com.dalberix.dxw.uc.author;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentAuthorPage_ViewBinding implements Unbinder {
  private FragmentAuthorPage target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public FragmentAuthorPage_ViewBinding(final FragmentAuthorPage target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlBg'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.xView = Utils.findRequiredViewAsType(source, R.id.xlv, "field 'xView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAuthorPage target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a later call hits the check above.
    this.target = null;

    target.rlBg = null;
    target.ivBg = null;
    target.ivBack = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDesc = null;
    target.xView = null;

    // Removing the listener stops the back view from keeping the fragment reachable through its
    // click handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}
