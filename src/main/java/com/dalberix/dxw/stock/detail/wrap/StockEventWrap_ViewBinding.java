/*
 * Fills each bound view field of StockEventWrap by looking up its id in the source view and
 * checking its type, and sets those fields back to null on unbind.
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

public class StockEventWrap_ViewBinding implements Unbinder {
  private StockEventWrap target;

  @UiThread
  public StockEventWrap_ViewBinding(StockEventWrap target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name is used in that exception's message.
    target.vgEventParent = Utils.findRequiredViewAsType(source, R.id.vg_event_parent, "field 'vgEventParent'", ViewGroup.class);
    target.vgEeventTab = Utils.findRequiredViewAsType(source, R.id.vg_event_tab, "field 'vgEeventTab'", ViewGroup.class);
    target.tvEventAll = Utils.findRequiredViewAsType(source, R.id.tv_event_all, "field 'tvEventAll'", TextView.class);
    target.vgEventContentAll = Utils.findRequiredViewAsType(source, R.id.vg_event_content_all, "field 'vgEventContentAll'", ViewGroup.class);
    target.tvEventImportant = Utils.findRequiredViewAsType(source, R.id.tv_event_important, "field 'tvEventImportant'", TextView.class);
    target.vgEventContentImportant = Utils.findRequiredViewAsType(source, R.id.vg_event_content_important, "field 'vgEventContentImportant'", ViewGroup.class);
    target.tvEventLhb = Utils.findRequiredViewAsType(source, R.id.tv_event_lhb, "field 'tvEventLhb'", TextView.class);
    target.vgEventContentLhb = Utils.findRequiredViewAsType(source, R.id.vg_event_content_lhb, "field 'vgEventContentLhb'", ViewGroup.class);
    target.tvEventAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_event_announcement, "field 'tvEventAnnouncement'", TextView.class);
    target.vgStockAnnouce = Utils.findRequiredViewAsType(source, R.id.vg_stock_announce, "field 'vgStockAnnouce'", ViewGroup.class);
    target.tvEventReport = Utils.findRequiredViewAsType(source, R.id.tv_event_report, "field 'tvEventReport'", TextView.class);
    target.vgStockReport = Utils.findRequiredViewAsType(source, R.id.vg_stock_report, "field 'vgStockReport'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockEventWrap target = this.target;
    // The target is cleared before the fields so that a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the wrap holds no references to its views, so any later call on the wrap that
    // touches them would hit null.
    target.vgEventParent = null;
    target.vgEeventTab = null;
    target.tvEventAll = null;
    target.vgEventContentAll = null;
    target.tvEventImportant = null;
    target.vgEventContentImportant = null;
    target.tvEventLhb = null;
    target.vgEventContentLhb = null;
    target.tvEventAnnouncement = null;
    target.vgStockAnnouce = null;
    target.tvEventReport = null;
    target.vgStockReport = null;
  }
}
