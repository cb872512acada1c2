/*
 * Connects a QuestionListActivity to its back button, question tab bar and pull-to-load list by
 * id, and each of them must be present with the expected type. unbind nulls all three fields.
 */
package com.dalberix.dxw.community.question;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  /**
   * Without a source view, the lookups search the activity window's decor view, which holds the
   * whole content hierarchy.
   */
  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tbQuestion = Utils.findRequiredViewAsType(source, R.id.tb_question, "field 'tbQuestion'", TabLayout.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_qustion, "field 'rvQuestion'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tbQuestion = null;
    target.rvQuestion = null;
  }
}
