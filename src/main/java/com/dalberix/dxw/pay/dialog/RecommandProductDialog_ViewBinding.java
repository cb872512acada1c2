/*
 * Attaches RecommandProductDialog's annotated view fields to the views of its layout and detaches
 * them on unbind. RecommandProductDialog.onCreateView calls ButterKnife.bind(this, v), which fills
 * the fields below from the inflated view before populateViews reads them.
 */
package com.dalberix.dxw.pay.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class RecommandProductDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private RecommandProductDialog target;

  /**
   * Only this form exists, so the caller supplies the root view; here it is the inflated dialog
   * layout, not the window decor view. Each lookup throws an IllegalStateException naming the
   * field if its id is missing or its view has another class.
   */
  @UiThread
  public RecommandProductDialog_ViewBinding(RecommandProductDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // vgJiagu is the root later handed to JiaguWrap, whose own bindings are resolved inside it.
    target.vgJiagu = Utils.findRequiredViewAsType(source, R.id.vg_jiagou, "field 'vgJiagu'", ViewGroup.class);
    target.vgNormalHeader = Utils.findRequiredViewAsType(source, R.id.vg_normal_header, "field 'vgNormalHeader'", ViewGroup.class);
    target.vgZhuangxiang = Utils.findRequiredViewAsType(source, R.id.vg_zhuanxiang, "field 'vgZhuangxiang'", ViewGroup.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_detail, "field 'tvProductDetail'", TextView.class);
    target.tvListDesc = Utils.findRequiredViewAsType(source, R.id.tv_list_desc, "field 'tvListDesc'", TextView.class);
    // Bound as a ListLinearLayout because populateViews gives it an adapter through that class's
    // setAdapter.
    target.llProductList = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'llProductList'", ListLinearLayout.class);
    target.vgLeft = Utils.findRequiredViewAsType(source, R.id.vg_left, "field 'vgLeft'", ViewGroup.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvLeftBottom = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'tvLeftBottom'", TextView.class);
    target.vgRight = Utils.findRequiredViewAsType(source, R.id.vg_right, "field 'vgRight'", ViewGroup.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightBottom = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'tvRightBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandProductDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw at the check above; nulling the fields
    // then lets the dialog drop its view references.
    this.target = null;

    target.ivClose = null;
    target.vgJiagu = null;
    target.vgNormalHeader = null;
    target.vgZhuangxiang = null;
    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductDetail = null;
    target.tvListDesc = null;
    target.llProductList = null;
    target.vgLeft = null;
    target.tvLeft = null;
    target.tvLeftBottom = null;
    target.vgRight = null;
    target.tvRight = null;
    target.tvRightBottom = null;
  }
}
