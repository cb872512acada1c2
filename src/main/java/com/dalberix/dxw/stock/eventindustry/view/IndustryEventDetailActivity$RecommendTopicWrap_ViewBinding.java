/*
 * Binds the single list container of a RecommendTopicWrap from its root view and clears it on
 * unbind. The target is kept only between construction and the first unbind, which is why a
 * repeated unbind fails with IllegalStateException instead of nulling an already released field.
 */
package com.dalberix.dxw.stock.eventindustry.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class IndustryEventDetailActivity$RecommendTopicWrap_ViewBinding implements Unbinder {
  private IndustryEventDetailActivity.RecommendTopicWrap target;

  @UiThread
  public IndustryEventDetailActivity$RecommendTopicWrap_ViewBinding(
      IndustryEventDetailActivity.RecommendTopicWrap target, View source) {
    this.target = target;

    target.llRecommendTopic = Utils.findRequiredViewAsType(source, R.id.ll_recommend_topic, "field 'llRecommendTopic'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryEventDetailActivity.RecommendTopicWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecommendTopic = null;
  }
}
