/*
 * Links the five views of one LotteryHistoryAdapter row to its holder and clears them on unbind.
 * Each view must exist under its id with the declared type, or the lookup throws with the field's
 * name. Because target is nulled before the fields, unbind works once and any second call throws.
 */
package com.dalberix.dxw.homepage.wontreasure.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LotteryHistoryAdapter$Holder_ViewBinding implements Unbinder {
  private LotteryHistoryAdapter.Holder target;

  @UiThread
  public LotteryHistoryAdapter$Holder_ViewBinding(LotteryHistoryAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvWonTitle = Utils.findRequiredViewAsType(source, R.id.tv_won_title, "field 'tvWonTitle'", TextView.class);
    target.tvWonResult = Utils.findRequiredViewAsType(source, R.id.tv_won_result, "field 'tvWonResult'", TextView.class);
    target.tvAcountDesc = Utils.findRequiredViewAsType(source, R.id.tv_acount_desc, "field 'tvAcountDesc'", TextView.class);
    target.tvViewReason = Utils.findRequiredViewAsType(source, R.id.tv_view_reason, "field 'tvViewReason'", TextView.class);
    // The nested stock grid is a RecyclerView; LotteryHistoryAdapter gives it a four-column grid
    // layout.
    target.gvWonStock = Utils.findRequiredViewAsType(source, R.id.gv_won_stock, "field 'gvWonStock'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryHistoryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWonTitle = null;
    target.tvWonResult = null;
    target.tvAcountDesc = null;
    target.tvViewReason = null;
    target.gvWonStock = null;
  }
}
