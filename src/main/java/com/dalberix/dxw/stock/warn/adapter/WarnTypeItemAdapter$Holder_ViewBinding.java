/*
 * Connects each view field of WarnTypeItemAdapter.Holder to the matching view in an inflated row,
 * looking each one up by resource ID. The constructor fills all ten fields at once. unbind sets
 * them back to null. The holder reference is dropped on the first unbind, so that method may run
 * only once per binding.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class WarnTypeItemAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written; it becomes null after unbind and then serves as the
   * already-cleared marker.
   */
  private WarnTypeItemAdapter.Holder holder;

  @UiThread
  public WarnTypeItemAdapter$Holder_ViewBinding(WarnTypeItemAdapter.Holder holder, View view) {
    this.holder = holder;

    // findRequiredViewAsType throws IllegalStateException if the ID is absent from the view tree
    // or the view is not of the requested class, so a layout missing any of these IDs fails at
    // bind time.
    holder.tvWarnName = Utils.findRequiredViewAsType(view, R.id.tv_warn_name, "field 'tvWarnName'", TextView.class);
    holder.ivVip = Utils.findRequiredViewAsType(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    holder.vgWarnInput = Utils.findRequiredViewAsType(view, R.id.vg_warn_input, "field 'vgWarnInput'", ViewGroup.class);
    holder.etWarnContent = Utils.findRequiredViewAsType(view, R.id.et_warn_content, "field 'etWarnContent'", EditText.class);
    holder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    holder.tvWarnUnit = Utils.findRequiredViewAsType(view, R.id.tv_warn_unit, "field 'tvWarnUnit'", TextView.class);
    holder.tvWarnTips = Utils.findRequiredViewAsType(view, R.id.tv_warn_tips, "field 'tvWarnTips'", TextView.class);
    holder.vgWarnStateParent = Utils.findRequiredViewAsType(view, R.id.vg_warn_state_parent, "field 'vgWarnStateParent'", ViewGroup.class);
    holder.cbWarnState = Utils.findRequiredViewAsType(view, R.id.cb_warn_state, "field 'cbWarnState'", CheckBox.class);
    // The bottom divider is looked up untyped, since the holder field is declared as a plain View.
    holder.vBottomLine = Utils.findRequiredView(view, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field cleared before its views are nulled, so a
    // second call finds null and throws.
    WarnTypeItemAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvWarnName = null;
    holder.ivVip = null;
    holder.vgWarnInput = null;
    holder.etWarnContent = null;
    holder.ivSelect = null;
    holder.tvWarnUnit = null;
    holder.tvWarnTips = null;
    holder.vgWarnStateParent = null;
    holder.cbWarnState = null;
    holder.vBottomLine = null;
  }
}
