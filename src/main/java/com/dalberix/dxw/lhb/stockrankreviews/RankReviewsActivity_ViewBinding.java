/*
 * Binds each view field of RankReviewsActivity to its layout view by id, and clears those fields
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one takes any root view. unbind can run only once: it drops the target first, so a
 * second call throws.
 */
package com.dalberix.dxw.lhb.stockrankreviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;

public class RankReviewsActivity_ViewBinding implements Unbinder {
  private RankReviewsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  @UiThread
  public RankReviewsActivity_ViewBinding(RankReviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankReviewsActivity_ViewBinding(RankReviewsActivity target, View source) {
    this.target = target;

    // Every lookup is required. ButterKnife fails with the quoted field name when an id is missing
    // from the source tree or has an unexpected view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTeach = Utils.findRequiredViewAsType(source, R.id.iv_teach, "field 'ivTeach'", ImageView.class);
    target.vgDateSelect = Utils.findRequiredViewAsType(source, R.id.vg_date_select, "field 'vgDateSelect'", ViewGroup.class);
    target.tvDateSelect = Utils.findRequiredViewAsType(source, R.id.tv_date_select, "field 'tvDateSelect'", TextView.class);
    target.tvViewFree = Utils.findRequiredViewAsType(source, R.id.tv_view_free, "field 'tvViewFree'", TextView.class);
    target.tvReviewText = Utils.findRequiredViewAsType(source, R.id.tv_review_text, "field 'tvReviewText'", TextView.class);
    target.tvReviewCount = Utils.findRequiredViewAsType(source, R.id.tv_review_count, "field 'tvReviewCount'", TextView.class);
    target.vgHeaderSuscribe = Utils.findRequiredViewAsType(source, R.id.vg_header_subscribe, "field 'vgHeaderSuscribe'", ViewGroup.class);
    target.tvHeaderSubscribeDesc = Utils.findRequiredViewAsType(source, R.id.tv_header_subscribe_desc, "field 'tvHeaderSubscribeDesc'", TextView.class);
    target.tvHeaderSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_header_subscribe, "field 'tvHeaderSubscribe'", TextView.class);
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankReviewsActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views, so the activity holds none of them after
    // unbind, and code that reads them afterwards gets null.
    target.ivBack = null;
    target.ivTeach = null;
    target.vgDateSelect = null;
    target.tvDateSelect = null;
    target.tvViewFree = null;
    target.tvReviewText = null;
    target.tvReviewCount = null;
    target.vgHeaderSuscribe = null;
    target.tvHeaderSubscribeDesc = null;
    target.tvHeaderSubscribe = null;
    target.chContent = null;
  }
}
