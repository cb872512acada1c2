/*
 * Connects the nine view fields of GuessRecordAdapter.Holder to views in one inflated row and
 * releases them. The constructor finds each id under the row view and, except for the plain View
 * field, casts the result to the field's type. unbind sets every field to null and may run only
 * once.
 */
package com.dalberix.dxw.startmarket.guess.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class GuessRecordAdapter$Holder_ViewBinding implements Unbinder {
  private GuessRecordAdapter.Holder target;

  @UiThread
  public GuessRecordAdapter$Holder_ViewBinding(GuessRecordAdapter.Holder target, View source) {
    this.target = target;

    // vBgExtra is declared as a plain View, so it uses findRequiredView without a type cast; it
    // still throws when the id is missing.
    target.vBgExtra = Utils.findRequiredView(source, R.id.v_bg_extra, "field 'vBgExtra'");
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserGuess = Utils.findRequiredViewAsType(source, R.id.tv_user_guess, "field 'tvUserGuess'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvZhishu = Utils.findRequiredViewAsType(source, R.id.tv_zhishu, "field 'tvZhishu'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.ivAward = Utils.findRequiredViewAsType(source, R.id.iv_award, "field 'ivAward'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessRecordAdapter.Holder target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBgExtra = null;
    target.vgTitle = null;
    target.tvTitle = null;
    target.tvUserGuess = null;
    target.ivResult = null;
    target.tvZhishu = null;
    target.tvSummary = null;
    target.tvAward = null;
    target.ivAward = null;
  }
}
