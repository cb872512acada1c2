/*
 * Connects TradeListActivity's annotated fields to views in its layout and routes help-icon clicks
 * to onViewClicked. The constructor looks up each required view and assigns it. unbind clears
 * those references and the click listener, and it may run only once per binding.
 */
package com.dalberix.dxw.trade.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class TradeListActivity_ViewBinding implements Unbinder {
  private TradeListActivity target;

  private View ivRightView;

  @UiThread
  public TradeListActivity_ViewBinding(TradeListActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeListActivity_ViewBinding(final TradeListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_trade, "field 'titleBar'", TitleBarLayout.class);
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error.
    View view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // A debouncing listener, so rapid repeated taps do not open the help page several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.cbContent = Utils.findRequiredViewAsType(source, R.id.cb_content, "field 'cbContent'", ConvenientBanner.class);
  }

  /**
   * A second call throws, because target is set to null on the first call. The listener is cleared
   * through the stored ivRightView, since target.ivRight has already been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TradeListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.ivRight = null;
    target.mRecyclerView = null;
    target.cbContent = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
