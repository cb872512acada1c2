/*
 * Connects a ProductListSelectDialog to the views of its layout through ButterKnife. A constructor
 * looks up each view by resource id and stores it in the matching dialog field, and unbind clears
 * those fields again. Binding must finish before the dialog touches any of these fields. A binding
 * object can be unbound only once, because a second call throws. The lookup root is either the
 * dialog window's decor view or a view passed in by the caller.
 */
package com.dalberix.dxw.pay.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.UnScrollListView;

public class ProductListSelectDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ProductListSelectDialog target;

  @UiThread
  public ProductListSelectDialog_ViewBinding(ProductListSelectDialog target) {
    // Uses the window's decor view as the lookup root, so any id anywhere in the dialog window can
    // be found; the window must already exist, since getWindow() is dereferenced right away.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source only. If an id is missing or its view is not of the requested
   * class, ButterKnife's Utils throws an IllegalStateException whose message includes the quoted
   * field name, so binding fails at once instead of leaving a null field.
   */
  @UiThread
  public ProductListSelectDialog_ViewBinding(ProductListSelectDialog target, View source) {
    this.target = target;

    target.tvVideoIntro = Utils.findRequiredViewAsType(source, R.id.tv_video_intro, "field 'tvVideoIntro'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.vgEvent = Utils.findRequiredViewAsType(source, R.id.vg_event, "field 'vgEvent'", ViewGroup.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'ivEvent'", ImageView.class);
    target.vgLastTime = Utils.findRequiredViewAsType(source, R.id.vg_last_time, "field 'vgLastTime'", ViewGroup.class);
    target.lvProductList = Utils.findRequiredViewAsType(source, R.id.lv_product_list, "field 'lvProductList'", UnScrollListView.class);
    target.vgDeduction = Utils.findRequiredViewAsType(source, R.id.vg_deduction, "field 'vgDeduction'", ViewGroup.class);
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.ivCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_coupon_arrow, "field 'ivCouponArrow'", ImageView.class);
    // The bottom-line dividers are fetched with findRequiredView, which checks only that the id
    // exists and returns a plain View without a type cast; vGiftBottomLine below works the same
    // way.
    target.vCouponBottomLine = Utils.findRequiredView(source, R.id.v_coupon_bottom_line, "field 'vCouponBottomLine'");
    target.vgBalance = Utils.findRequiredViewAsType(source, R.id.vg_balance, "field 'vgBalance'", ViewGroup.class);
    target.tvBalanceDesc = Utils.findRequiredViewAsType(source, R.id.tv_balance_desc, "field 'tvBalanceDesc'", TextView.class);
    target.tvDeductionMoney = Utils.findRequiredViewAsType(source, R.id.tv_deduction_money, "field 'tvDeductionMoney'", TextView.class);
    target.vgGift = Utils.findRequiredViewAsType(source, R.id.vg_gift, "field 'vgGift'", ViewGroup.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.vGiftBottomLine = Utils.findRequiredView(source, R.id.v_gift_bottom_line, "field 'vGiftBottomLine'");
    target.vgPayPlatform = Utils.findRequiredViewAsType(source, R.id.vg_pay_platform, "field 'vgPayPlatform'", ViewGroup.class);
    target.vgWeixin = Utils.findRequiredViewAsType(source, R.id.vg_weixin, "field 'vgWeixin'", ViewGroup.class);
    target.vgAli = Utils.findRequiredViewAsType(source, R.id.vg_ali, "field 'vgAli'", ViewGroup.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tvPayDesc'", TextView.class);
    target.tvAmountRecharge = Utils.findRequiredViewAsType(source, R.id.tv_amount_recharge, "field 'tvAmountRecharge'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the null check above and throws instead
    // of running again.
    this.target = null;

    // Every field set by the constructor is reset to null here; a field added to one list needs
    // the same entry in the other.
    target.tvVideoIntro = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.tvProductDesc = null;
    target.vgEvent = null;
    target.ivEvent = null;
    target.vgLastTime = null;
    target.lvProductList = null;
    target.vgDeduction = null;
    target.vgCoupon = null;
    target.tvCouponMoney = null;
    target.ivCoupon = null;
    target.ivCouponArrow = null;
    target.vCouponBottomLine = null;
    target.vgBalance = null;
    target.tvBalanceDesc = null;
    target.tvDeductionMoney = null;
    target.vgGift = null;
    target.ivGift = null;
    target.tvGift = null;
    target.vGiftBottomLine = null;
    target.vgPayPlatform = null;
    target.vgWeixin = null;
    target.vgAli = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.tvOk = null;
    target.tvPayDesc = null;
    target.tvAmountRecharge = null;
    target.tvOrderTime = null;
  }
}
