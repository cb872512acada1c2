/*
 * Resolves the eight views of a question row inside a given root view, assigns them to
 * QustionListAdapter.Holder, and nulls them on unbind. Seven are looked up with their declared
 * widget type. The bottom line is fetched as a plain View, since the adapter only changes its
 * visibility. The constructor must run before the holder fields are used, and unbind works once.
 */
package com.dalberix.dxw.community.question.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class QustionListAdapter$Holder_ViewBinding implements Unbinder {
  private QustionListAdapter.Holder target;

  @UiThread
  public QustionListAdapter$Holder_ViewBinding(QustionListAdapter.Holder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at this point, with the field name in the
    // message.
    target.tvAskContent = Utils.findRequiredViewAsType(source, R.id.tv_ask_content, "field 'tvAskContent'", TextView.class);
    target.glQuestionImgs = Utils.findRequiredViewAsType(source, R.id.gl_qustions_imgs, "field 'glQuestionImgs'", GridLayout.class);
    target.tvAskTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_time, "field 'tvAskTime'", TextView.class);
    target.tvAskRecmmond = Utils.findRequiredViewAsType(source, R.id.tv_ask_recommond, "field 'tvAskRecmmond'", TextView.class);
    // The answer area is taken as a generic ViewGroup, because the adapter shows or hides it as a
    // whole.
    target.vgQustionAnswer = Utils.findRequiredViewAsType(source, R.id.vg_question_answer, "field 'vgQustionAnswer'", ViewGroup.class);
    target.tvAnserContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnserContent'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QustionListAdapter.Holder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAskContent = null;
    target.glQuestionImgs = null;
    target.tvAskTime = null;
    target.tvAskRecmmond = null;
    target.vgQustionAnswer = null;
    target.tvAnserContent = null;
    target.tvAnswerTime = null;
    target.vBottomLine = null;
  }
}
