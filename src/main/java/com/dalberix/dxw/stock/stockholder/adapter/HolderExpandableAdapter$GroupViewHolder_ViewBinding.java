/*
 * Assigns a GroupViewHolder's name, percent and change text views and its arrow image from the
 * group row, and releases them in unbind. A missing id or a view of the wrong class makes
 * findRequiredViewAsType fail, naming the field in the message.
 */
package com.dalberix.dxw.stock.stockholder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HolderExpandableAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private HolderExpandableAdapter.GroupViewHolder target;

  @UiThread
  public HolderExpandableAdapter$GroupViewHolder_ViewBinding(
      HolderExpandableAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'txtPercent'", TextView.class);
    target.txtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'txtChange'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderExpandableAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a repeat unbind hits the null check above and throws instead of
    // running silently.
    this.target = null;

    target.txtName = null;
    target.txtPercent = null;
    target.txtChange = null;
    target.imgArrow = null;
  }
}
