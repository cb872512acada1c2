/*
 * Connects ShoppingCartWrap's @BindView fields to views found under a source view, then clears
 * them. The constructor looks up each id and assigns the view to the matching field of target;
 * unbind sets every field back to null and can be called only once.
 */
package com.dalberix.dxw.bigv.yunying.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ShoppingCartWrap_ViewBinding implements Unbinder {
  private ShoppingCartWrap target;

  @UiThread
  public ShoppingCartWrap_ViewBinding(ShoppingCartWrap target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the given text, when the id is missing or the view
    // has another type, so every one of these ids must exist in the layout.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
    target.vgRightExtra = Utils.findRequiredViewAsType(source, R.id.vg_right_extra, "field 'vgRightExtra'", ViewGroup.class);
    target.vgShopCart = Utils.findRequiredViewAsType(source, R.id.vg_shop_cart, "field 'vgShopCart'", ViewGroup.class);
    target.ivShopCart = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    target.tvShopChart = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart, "field 'tvShopChart'", TextView.class);
    target.vgChat = Utils.findRequiredViewAsType(source, R.id.vg_chat, "field 'vgChat'", ViewGroup.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tvChatCount'", TextView.class);
    target.vgLike = Utils.findRequiredViewAsType(source, R.id.vg_like, "field 'vgLike'", ViewGroup.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartWrap target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views even while the wrap object stays alive.
    target.etContent = null;
    target.btSend = null;
    target.vgRightExtra = null;
    target.vgShopCart = null;
    target.ivShopCart = null;
    target.tvShopChart = null;
    target.vgChat = null;
    target.tvChatCount = null;
    target.vgLike = null;
    target.tvLikeCount = null;
    target.ivMenu = null;
  }
}
