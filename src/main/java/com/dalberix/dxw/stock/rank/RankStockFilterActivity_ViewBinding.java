/*
 * Binds the filter activity's views for Butter Knife. The constructor looks up the four views by
 * id into the activity's fields and hooks the back icon to onBack through a debouncing click
 * listener. It also resolves mKeyColor from resources. unbind clears the fields and detaches the
 * click listener.
 */
package com.dalberix.dxw.stock.rank;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RankStockFilterActivity_ViewBinding implements Unbinder {
  private RankStockFilterActivity target;

  /**
   * Kept so unbind can remove the back icon's listener.
   */
  private View backView;

  @UiThread
  public RankStockFilterActivity_ViewBinding(RankStockFilterActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankStockFilterActivity_ViewBinding(final RankStockFilterActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
    target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    Context context = source.getContext();
    target.mKeyColor = ContextCompat.getColor(context, R.color.color_f2233b);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankStockFilterActivity target = this.target;
    // Because target is nulled below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvContent = null;
    target.tvFilterDesc = null;
    target.tvFilter = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
