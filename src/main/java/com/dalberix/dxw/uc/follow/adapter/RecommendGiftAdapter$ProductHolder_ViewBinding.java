/*
 * Binds the product row's images, texts and author-tag container onto a ProductHolder, after the
 * base binding has set the selection icon. unbind reverses this: it nulls the product fields, then
 * the base clears ivSelect. A second call throws before touching anything.
 */
package com.dalberix.dxw.uc.follow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RecommendGiftAdapter$ProductHolder_ViewBinding extends RecommendGiftAdapter$BaseHolder_ViewBinding {
  private RecommendGiftAdapter.ProductHolder holder4;

  @UiThread
  public RecommendGiftAdapter$ProductHolder_ViewBinding(RecommendGiftAdapter.ProductHolder holder4,
      View source) {
    super(holder4, source);

    this.holder4 = holder4;

    holder4.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    holder4.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    holder4.ivTagV = Utils.findRequiredViewAsType(source, R.id.iv_tag_v, "field 'ivTagV'", ImageView.class);
    // The coupon binding also uses the tv_name and tv_price ids. Each lookup searches only this
    // row's own view tree, so the shared ids do not clash.
    holder4.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder4.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The adapter empties and refills this container on every bind, so the layout must declare it
    // as a LinearLayout, or the typed lookup fails.
    holder4.llAuthorTags = Utils.findRequiredViewAsType(source, R.id.ll_author_tags, "field 'llAuthorTags'", LinearLayout.class);
    holder4.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendGiftAdapter.ProductHolder holder4 = this.holder4;
    if (holder4 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder4 = null;

    holder4.ivBg = null;
    holder4.ivAvatar = null;
    holder4.ivTagV = null;
    holder4.tvName = null;
    holder4.tvTips = null;
    holder4.llAuthorTags = null;
    holder4.tvPrice = null;

    super.unbind();
  }
}
