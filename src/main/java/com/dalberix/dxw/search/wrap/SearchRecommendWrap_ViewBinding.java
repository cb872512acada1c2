/*
 * Connects a SearchRecommendWrap to the views under a source view by looking up each of its
 * thirteen @BindView ids and assigning the result to the matching field. The constructor does
 * every lookup at once, and unbind later clears the same fields and detaches the target. unbind
 * may succeed only once.
 */
package com.dalberix.dxw.search.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

import org.apmem.tools.layouts.FlowLayout;

public class SearchRecommendWrap_ViewBinding implements Unbinder {
  private SearchRecommendWrap target;

  @UiThread
  public SearchRecommendWrap_ViewBinding(SearchRecommendWrap target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.vgRecommendHistory = Utils.findRequiredViewAsType(source, R.id.vg_recommend_history, "field 'vgRecommendHistory'", ViewGroup.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
    target.vgRecommendStock = Utils.findRequiredViewAsType(source, R.id.vg_recommend_stock, "field 'vgRecommendStock'", ViewGroup.class);
    target.rvRecommendStock = Utils.findRequiredViewAsType(source, R.id.rv_recommend_stock, "field 'rvRecommendStock'", RecyclerView.class);
    target.vgRecommendBk = Utils.findRequiredViewAsType(source, R.id.vg_recommend_bk, "field 'vgRecommendBk'", ViewGroup.class);
    target.rvRecommendBk = Utils.findRequiredViewAsType(source, R.id.rv_recommend_bk, "field 'rvRecommendBk'", RecyclerView.class);
    target.vgRecommendBangdan = Utils.findRequiredViewAsType(source, R.id.vg_recommend_bangdan, "field 'vgRecommendBangdan'", ViewGroup.class);
    target.rvRecommendBangdan = Utils.findRequiredViewAsType(source, R.id.rv_recommend_bangdan, "field 'rvRecommendBangdan'", RecyclerView.class);
    target.vgRecommendYyb = Utils.findRequiredViewAsType(source, R.id.vg_recommend_yyb, "field 'vgRecommendYyb'", ViewGroup.class);
    target.rvRecommendYyb = Utils.findRequiredViewAsType(source, R.id.rv_recommend_yyb, "field 'rvRecommendYyb'", RecyclerView.class);
    target.vgRecommendTopic = Utils.findRequiredViewAsType(source, R.id.vg_recommend_topic, "field 'vgRecommendTopic'", ViewGroup.class);
    target.rvRecommendTopic = Utils.findRequiredViewAsType(source, R.id.rv_recommend_topic, "field 'rvRecommendTopic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecommendWrap target = this.target;
    // target is set to null after the first unbind, so a second call fails here rather than
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference, so the wrap no longer holds any part of the view tree.
    target.vgRecommendHistory = null;
    target.tvClean = null;
    target.flHistory = null;
    target.vgRecommendStock = null;
    target.rvRecommendStock = null;
    target.vgRecommendBk = null;
    target.rvRecommendBk = null;
    target.vgRecommendBangdan = null;
    target.rvRecommendBangdan = null;
    target.vgRecommendYyb = null;
    target.rvRecommendYyb = null;
    target.vgRecommendTopic = null;
    target.rvRecommendTopic = null;
  }
}
