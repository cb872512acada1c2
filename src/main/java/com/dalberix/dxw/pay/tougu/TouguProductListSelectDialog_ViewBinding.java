/*
 * Binds the views of TouguProductListSelectDialog by looking up each required id in a root view,
 * checking its type and storing it in the dialog's matching field. The constructor does all the
 * lookups at once, and unbind() later sets every one of those fields back to null. The target
 * reference doubles as the bound-or-cleared flag: a binding can be cleared once, and a second
 * unbind() throws.
 */
package com.dalberix.dxw.pay.tougu;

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

public class TouguProductListSelectDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind(); null afterwards, which is how a repeated unbind is
   * detected.
   */
  private TouguProductListSelectDialog target;

  @UiThread
  public TouguProductListSelectDialog_ViewBinding(TouguProductListSelectDialog target) {
    // Uses the dialog window's decor view as the search root, so every id below must be somewhere
    // in that window's view tree and the window must exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouguProductListSelectDialog_ViewBinding(TouguProductListSelectDialog target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field in the quoted text when the id is
    // absent or the view is not of the given class, so a layout change shows up at bind time
    // rather than as a later null field.
    target.tvVideoIntro = Utils.findRequiredViewAsType(source, R.id.tv_video_intro, "field 'tvVideoIntro'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.vgEvent = Utils.findRequiredViewAsType(source, R.id.vg_event, "field 'vgEvent'", ViewGroup.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'ivEvent'", ImageView.class);
    target.vgLastTime = Utils.findRequiredViewAsType(source, R.id.vg_last_time, "field 'vgLastTime'", ViewGroup.class);
    // The list is bound as the library's UnScrollListView, so the layout must declare that exact
    // widget class for the type check to pass.
    target.lvProductList = Utils.findRequiredViewAsType(source, R.id.lv_product_list, "field 'lvProductList'", UnScrollListView.class);
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.ivCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_coupon_arrow, "field 'ivCouponArrow'", ImageView.class);
    // Plain findRequiredView is used here because the field is a bare View, so no cast check is
    // needed.
    target.vCouponBottomLine = Utils.findRequiredView(source, R.id.v_coupon_bottom_line, "field 'vCouponBottomLine'");
    target.vgGift = Utils.findRequiredViewAsType(source, R.id.vg_gift, "field 'vgGift'", ViewGroup.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    // Like the coupon line above, this divider only needs to exist, not to be of a particular
    // subclass.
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
    // Copies the field to a local before clearing it, so the views can still be released after
    // this.target is set to null.
    TouguProductListSelectDialog target = this.target;
    // Guards against a double unbind, since the fields may already be null or belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind() throw, even if clearing the fields
    // below fails part way.
    this.target = null;

    // Releasing every view reference lets the dialog drop its view tree once it no longer needs
    // it; the fields are cleared in the same order they were bound.
    target.tvVideoIntro = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.tvProductDesc = null;
    target.vgEvent = null;
    target.ivEvent = null;
    target.vgLastTime = null;
    target.lvProductList = null;
    target.vgCoupon = null;
    target.tvCouponMoney = null;
    target.ivCoupon = null;
    target.ivCouponArrow = null;
    target.vCouponBottomLine = null;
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
