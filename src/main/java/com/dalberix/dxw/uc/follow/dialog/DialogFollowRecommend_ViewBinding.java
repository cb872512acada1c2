/*
 * Binds DialogFollowRecommend's single views, its close click and two grouped sets of gift icon
 * and text views found in a source view, and fails on any missing or mistyped required view.
 * unbind() clears all of them and the close listener.
 */
package com.dalberix.dxw.uc.follow.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class DialogFollowRecommend_ViewBinding implements Unbinder {
  private DialogFollowRecommend target;

  private View viewClose;

  @UiThread
  public DialogFollowRecommend_ViewBinding(DialogFollowRecommend target) {
    // Falls back to the dialog window's decor view as the place to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogFollowRecommend_ViewBinding(final DialogFollowRecommend target, View source) {
    this.target = target;

    View view;
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListLinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.vgGift = Utils.findRequiredViewAsType(source, R.id.vg_gift, "field 'vgGift'", ViewGroup.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    // Each lookup is required and throws rather than yielding null, so both filtered lists always
    // hold two views in id order, index 0 for slot 1 and index 1 for slot 2, matching how initView
    // pairs them with bottom.text.
    target.ivGifts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_gift_1, "field 'ivGifts'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_gift_2, "field 'ivGifts'", ImageView.class));
    target.tvGifts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_gift_1, "field 'tvGifts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_gift_2, "field 'tvGifts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFollowRecommend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind() fail at the check above
    // instead of running again.
    this.target = null;

    target.llList = null;
    target.tvFollow = null;
    target.vgGift = null;
    target.ivGift = null;
    target.tvGift = null;
    target.ivGifts = null;
    target.tvGifts = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
