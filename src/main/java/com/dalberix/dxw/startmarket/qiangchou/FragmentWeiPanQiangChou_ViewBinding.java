/*
 * Connects FragmentWeiPanQiangChou to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the target. It also wires iv_right to
 * onStockDetail and iv_back to onBack through debouncing click listeners. unbind undoes this once:
 * it nulls the target's view fields, removes both click listeners and drops its own references.
 */
package com.dalberix.dxw.startmarket.qiangchou;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;

public class FragmentWeiPanQiangChou_ViewBinding implements Unbinder {
  private FragmentWeiPanQiangChou target;

  /**
   * Kept only so that unbind can detach the click listener later.
   */
  private View ivRightView;

  /**
   * iv_back has no field on the target, so this is the only reference used to detach its listener.
   */
  private View backView;

  @UiThread
  public FragmentWeiPanQiangChou_ViewBinding(final FragmentWeiPanQiangChou target, View source) {
    this.target = target;

    // Each description string names the field or method the view is needed for and goes into the
    // error raised when a required view is missing.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // iv_right is fetched once without a type because it serves both the field and the click
    // handler, then cast for the field.
    View view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onStockDetail'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStockDetail();
      }
    });
    target.ivPrev = Utils.findRequiredViewAsType(source, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.vgKLineContainer = Utils.findRequiredViewAsType(source, R.id.vg_kline_container, "field 'vgKLineContainer'", ViewGroup.class);
    target.tvLeftKey = Utils.findRequiredViewAsType(source, R.id.tv_left_key, "field 'tvLeftKey'", TextView.class);
    target.tvLeftValue = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'tvLeftValue'", TextView.class);
    target.tvRightKey = Utils.findRequiredViewAsType(source, R.id.tv_right_key, "field 'tvRightKey'", TextView.class);
    target.tvRightValue = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'tvRightValue'", TextView.class);
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWeiPanQiangChou target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.ivRight = null;
    target.ivPrev = null;
    target.ivNext = null;
    target.vgKLineContainer = null;
    target.tvLeftKey = null;
    target.tvLeftValue = null;
    target.tvRightKey = null;
    target.tvRightValue = null;
    target.chContent = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
