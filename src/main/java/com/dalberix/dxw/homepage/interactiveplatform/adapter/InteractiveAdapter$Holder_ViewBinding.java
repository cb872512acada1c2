/*
 * Connects the ten view fields of InteractiveAdapter.Holder to views in a record row and later
 * releases them. ButterKnife.bind in the Holder constructor creates an instance. Its constructor
 * looks up each id in the source view and assigns the typed result to the matching Holder field.
 * unbind reverses this once: it clears the stored target first, so a second call fails instead of
 * doing nothing.
 */
package com.dalberix.dxw.homepage.interactiveplatform.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InteractiveAdapter$Holder_ViewBinding implements Unbinder {
  private InteractiveAdapter.Holder target;

  @UiThread
  public InteractiveAdapter$Holder_ViewBinding(InteractiveAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given type. A layout without any one of these ids therefore cannot
    // produce a Holder.
    target.vgRecordAsk = Utils.findRequiredViewAsType(source, R.id.vg_record_ask, "field 'vgRecordAsk'", ViewGroup.class);
    target.ivAskHead = Utils.findRequiredViewAsType(source, R.id.iv_ask_head, "field 'ivAskHead'", CircleImageView.class);
    target.tvAskName = Utils.findRequiredViewAsType(source, R.id.tv_ask_name, "field 'tvAskName'", TextView.class);
    target.tvAskContent = Utils.findRequiredViewAsType(source, R.id.tv_ask_content, "field 'tvAskContent'", TextView.class);
    target.tvAskTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_time, "field 'tvAskTime'", TextView.class);
    target.vgRecordAnswer = Utils.findRequiredViewAsType(source, R.id.vg_record_answer, "field 'vgRecordAnswer'", ViewGroup.class);
    target.ivAnswerHead = Utils.findRequiredViewAsType(source, R.id.iv_answer_head, "field 'ivAnswerHead'", CircleImageView.class);
    target.tvAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'tvAnswerName'", TextView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the Holder no longer points at the row's
    // views.
    target.vgRecordAsk = null;
    target.ivAskHead = null;
    target.tvAskName = null;
    target.tvAskContent = null;
    target.tvAskTime = null;
    target.vgRecordAnswer = null;
    target.ivAnswerHead = null;
    target.tvAnswerName = null;
    target.tvAnswerContent = null;
    target.tvAnswerTime = null;
  }
}
