/*
 * Binds BangDanViewPart's five view fields. The constructor looks up each one by id in the
 * inflated source view and assigns it to the target, and unbind clears them again.
 * ButterKnife.bind in BangDanViewPart's constructor creates this binding. findRequiredViewAsType
 * throws if a view is missing or has the wrong type.
 */
package com.dalberix.dxw.stock.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BangDanViewPart_ViewBinding implements Unbinder {
  private BangDanViewPart target;

  @UiThread
  public BangDanViewPart_ViewBinding(BangDanViewPart target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangDanViewPart target = this.target;
    // Unbind works once only: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTeach = null;
    target.tvCustom = null;
    target.slParent = null;
    target.rvContent = null;
  }
}
