/*
 * Connects a FragmentNorthTotalView to the views of its inflated layout and later detaches them.
 * The constructor looks up eleven views by resource id inside the given source view and stores
 * each one in the matching field of the target. unbind clears the same eleven fields and may be
 * called only once per binding.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentNorthTotalView_ViewBinding implements Unbinder {
  private FragmentNorthTotalView target;

  @UiThread
  public FragmentNorthTotalView_ViewBinding(FragmentNorthTotalView target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from source
    // or the view is not of the stated class, and the message names the field. A layout that drops
    // one of these ids therefore fails here at bind time.
    target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", ViewGroup.class);
    target.vgTips = Utils.findRequiredViewAsType(source, R.id.vg_tips, "field 'vgTips'", ViewGroup.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.vgFundBalance = Utils.findRequiredViewAsType(source, R.id.vg_fund_balance, "field 'vgFundBalance'", ViewGroup.class);
    target.tvListTips = Utils.findRequiredViewAsType(source, R.id.tv_list_tips, "field 'tvListTips'", TextView.class);
    target.vgTeach = Utils.findRequiredViewAsType(source, R.id.vg_teach, "field 'vgTeach'", ViewGroup.class);
    target.tvTeachDate = Utils.findRequiredViewAsType(source, R.id.tv_teach_date, "field 'tvTeachDate'", TextView.class);
    target.tvTeachContent = Utils.findRequiredViewAsType(source, R.id.tv_teach_content, "field 'tvTeachContent'", TextView.class);
    target.vgDateSwitch = Utils.findRequiredViewAsType(source, R.id.vg_date_switch, "field 'vgDateSwitch'", ViewGroup.class);
    target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNorthTotalView target = this.target;
    // The target reference doubles as the bound flag: the first call nulls it, so a second call
    // finds null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgParent = null;
    target.vgTips = null;
    target.tvTips = null;
    target.vgFundBalance = null;
    target.tvListTips = null;
    target.vgTeach = null;
    target.tvTeachDate = null;
    target.tvTeachContent = null;
    target.vgDateSwitch = null;
    target.vgFloatHeader = null;
    target.rvContent = null;
  }
}
