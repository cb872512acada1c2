/*
 * Fills the view fields of a BkSearchListAdapter.Holder from its row view and clears them again.
 * ButterKnife.bind on such a holder picks this class by its name.
 */
package com.dalberix.dxw.stock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BkSearchListAdapter$Holder_ViewBinding implements Unbinder {
  private BkSearchListAdapter.Holder target;

  /**
   * Each lookup is by id under source and throws, naming the field, if the view is missing or of
   * the wrong type. line stays a plain View, so no type is checked for it.
   */
  @UiThread
  public BkSearchListAdapter$Holder_ViewBinding(BkSearchListAdapter.Holder target, View source) {
    this.target = target;

    target.bkName = Utils.findRequiredViewAsType(source, R.id.tv_bk_name, "field 'bkName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvBkAlias = Utils.findRequiredViewAsType(source, R.id.tv_bk_alias, "field 'tvBkAlias'", TextView.class);
    target.addStockLayout = Utils.findRequiredViewAsType(source, R.id.layout_bk_add, "field 'addStockLayout'", LinearLayout.class);
    target.addStockImg = Utils.findRequiredViewAsType(source, R.id.img_bk_add, "field 'addStockImg'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.vw_bottom_line, "field 'line'");
  }

  /**
   * Can run only once, because a second call finds target null and throws. Nulling every field
   * lets the holder drop its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BkSearchListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bkName = null;
    target.ivTag = null;
    target.tvBkAlias = null;
    target.addStockLayout = null;
    target.addStockImg = null;
    target.line = null;
  }
}
