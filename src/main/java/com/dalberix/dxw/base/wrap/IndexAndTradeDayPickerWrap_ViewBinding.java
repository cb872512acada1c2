/*
 * Fills the nine @BindView fields of IndexAndTradeDayPickerWrap from a root view and clears them
 * on unbind. ButterKnife.bind in that class's constructor creates it, and each lookup uses the
 * resource id and class named on the field.
 */
package com.dalberix.dxw.base.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class IndexAndTradeDayPickerWrap_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private IndexAndTradeDayPickerWrap target;

  @UiThread
  public IndexAndTradeDayPickerWrap_ViewBinding(IndexAndTradeDayPickerWrap target, View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife throw here and name the field, so
    // the layout and the annotated fields must stay in step.
    target.vgStockPop = Utils.findRequiredViewAsType(source, R.id.vg_stock_pop, "field 'vgStockPop'", ViewGroup.class);
    target.vgStockIndex = Utils.findRequiredViewAsType(source, R.id.layout_index_single_stock, "field 'vgStockIndex'", ViewGroup.class);
    target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.txt_index_name, "field 'tvIndexName'", TextView.class);
    target.tvIndexPrice = Utils.findRequiredViewAsType(source, R.id.txt_index_price, "field 'tvIndexPrice'", TextView.class);
    target.tvIndexDelta = Utils.findRequiredViewAsType(source, R.id.txt_index_delta, "field 'tvIndexDelta'", TextView.class);
    target.tvIndexUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvIndexUp'", TextView.class);
    target.tvSplit = Utils.findRequiredViewAsType(source, R.id.tv_split, "field 'tvSplit'", TextView.class);
    target.tvIndexDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvIndexDown'", TextView.class);
    target.ivStockShow = Utils.findRequiredViewAsType(source, R.id.img_single_stock_show, "field 'ivStockShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAndTradeDayPickerWrap target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references. After this the wrapper must not touch them,
    // since every field is null.
    target.vgStockPop = null;
    target.vgStockIndex = null;
    target.tvIndexName = null;
    target.tvIndexPrice = null;
    target.tvIndexDelta = null;
    target.tvIndexUp = null;
    target.tvSplit = null;
    target.tvIndexDown = null;
    target.ivStockShow = null;
  }
}
