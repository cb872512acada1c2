/*
 * Binds the views of a topic share section into fields of a TopicShareWrap with ButterKnife, and
 * releases them again. The constructor must run first, with a view tree that holds every listed
 * id. unbind then clears the fields, and it may be called only once per binding.
 */
package com.dalberix.dxw.community.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TopicShareWrap_ViewBinding implements Unbinder {
  private TopicShareWrap target;

  /**
   * Each lookup throws if the id is absent from source or its view is not of the requested class,
   * so the layout must contain all eight views.
   */
  @UiThread
  public TopicShareWrap_ViewBinding(TopicShareWrap target, View source) {
    this.target = target;

    target.vgShare = Utils.findRequiredViewAsType(source, R.id.vg_share, "field 'vgShare'", ViewGroup.class);
    target.vgArticleLike = Utils.findRequiredViewAsType(source, R.id.vg_article_like, "field 'vgArticleLike'", ViewGroup.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvArticleLike = Utils.findRequiredViewAsType(source, R.id.tv_article_like, "field 'tvArticleLike'", TextView.class);
    target.ivArticleLike = Utils.findRequiredViewAsType(source, R.id.iv_article_like, "field 'ivArticleLike'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.vgShareWx = Utils.findRequiredViewAsType(source, R.id.vg_share_wx, "field 'vgShareWx'", ViewGroup.class);
    target.vgSharePyq = Utils.findRequiredViewAsType(source, R.id.vg_share_pyq, "field 'vgSharePyq'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second call finds null and throws
    // instead of clearing twice. Nulling the fields means the wrap no longer holds the views.
    TopicShareWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgShare = null;
    target.vgArticleLike = null;
    target.tvReadNum = null;
    target.tvArticleLike = null;
    target.ivArticleLike = null;
    target.tvCollect = null;
    target.vgShareWx = null;
    target.vgSharePyq = null;
  }
}
