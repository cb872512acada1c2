/*
 * Fills the three annotated fields of StockPankouRongziWrap by looking up required views by id in
 * the source view and casting them, and sets them back to null on unbind.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;

public class StockPankouRongziWrap_ViewBinding implements Unbinder {
  private StockPankouRongziWrap target;

  @UiThread
  public StockPankouRongziWrap_ViewBinding(StockPankouRongziWrap target, View source) {
    this.target = target;

    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayoutUnScroll.class);
    target.vgViewMore = Utils.findRequiredViewAsType(source, R.id.vg_view_more, "field 'vgViewMore'", ViewGroup.class);
    // The tab list keeps the order rongzi then rongquan, which gives the indexes updateTabs maps
    // to types 1 and 2.
    target.mListViewTab = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_rongzi, "field 'mListViewTab'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_rongquan, "field 'mListViewTab'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    StockPankouRongziWrap target = this.target;
    // Unbinding twice throws, because the first unbind clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chContent = null;
    target.vgViewMore = null;
    target.mListViewTab = null;
  }
}
