/*
 * Connects an AccountMergeAdapter.Holder to one row's views: the constructor finds the head image
 * and the name, tips and desc text views in the source view and assigns them to the holder, and
 * unbind sets all four back to null.
 */
package com.dalberix.dxw.account.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AccountMergeAdapter$Holder_ViewBinding implements Unbinder {
  private AccountMergeAdapter.Holder holder;

  @UiThread
  public AccountMergeAdapter$Holder_ViewBinding(AccountMergeAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // appears in that message.
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMergeAdapter.Holder holder = this.holder;
    // Null here means unbind already ran; the reference is dropped before the fields are cleared,
    // so a repeated call throws instead of clearing twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivHead = null;
    holder.tvName = null;
    holder.tvTips = null;
    holder.tvDesc = null;
  }
}
