/*
 * Binder for PanhouKLineWrap. The constructor finds the split line, title, fold icon and chart
 * container in source by id and assigns them to the target's fields; unbind sets those fields back
 * to null.
 */
package com.dalberix.dxw.stock.detail.panhou.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class PanhouKLineWrap_ViewBinding implements Unbinder {
  private PanhouKLineWrap target;

  @UiThread
  public PanhouKLineWrap_ViewBinding(PanhouKLineWrap target, View source) {
    this.target = target;

    // ButterKnife's findRequired calls throw IllegalStateException when the id is absent from
    // source, naming the field in the message.
    target.vSplitLine = Utils.findRequiredView(source, R.id.v_split_line, "field 'vSplitLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivFoldState = Utils.findRequiredViewAsType(source, R.id.iv_fold_state, "field 'ivFoldState'", ImageView.class);
    target.vgPanhouKLineContainer = Utils.findRequiredViewAsType(source, R.id.vg_panhou_kline_container, "field 'vgPanhouKLineContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanhouKLineWrap target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSplitLine = null;
    target.tvTitle = null;
    target.ivFoldState = null;
    target.vgPanhouKLineContainer = null;
  }
}
