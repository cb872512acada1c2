/*
 * Fills the three @BindView fields of FragmentFollowParent from a root view and clears them again
 * in unbind. Each lookup uses Utils.findRequiredViewAsType, which throws IllegalStateException
 * naming the field if the id is missing or the view has the wrong type.
 */
package com.dalberix.dxw.uc.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentFollowParent_ViewBinding implements Unbinder {
  private FragmentFollowParent target;

  @UiThread
  public FragmentFollowParent_ViewBinding(FragmentFollowParent target, View source) {
    this.target = target;

    // The quoted field description is only used in the error message when a lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvFollowRecommend = Utils.findRequiredViewAsType(source, R.id.tv_follow_recommend, "field 'tvFollowRecommend'", TextView.class);
    target.tvFollowMine = Utils.findRequiredViewAsType(source, R.id.tv_follow_mine, "field 'tvFollowMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFollowParent target = this.target;
    // unbind may run only once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvFollowRecommend = null;
    target.tvFollowMine = null;
  }
}
