/*
 * Fills the fields of a RecommandProductDialog.JiaguWrap from the views under a given root and
 * clears them again on unbind. JiaguWrap calls ButterKnife.bind with its own root view, so the ids
 * are searched only inside that view. Calling unbind a second time throws.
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

public class RecommandProductDialog$JiaguWrap_ViewBinding implements Unbinder {
  private RecommandProductDialog.JiaguWrap target;

  /**
   * There is no single-argument constructor, so a source view is always required. Each lookup
   * throws if its id is missing under source or its view has another class.
   */
  @UiThread
  public RecommandProductDialog$JiaguWrap_ViewBinding(RecommandProductDialog.JiaguWrap target,
      View source) {
    this.target = target;

    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    target.tvSelectDesc = Utils.findRequiredViewAsType(source, R.id.tv_select_desc, "field 'tvSelectDesc'", TextView.class);
    target.ivJiagou = Utils.findRequiredViewAsType(source, R.id.iv_jiagou, "field 'ivJiagou'", ImageView.class);
    target.vgCountDown = Utils.findRequiredViewAsType(source, R.id.vg_count_down, "field 'vgCountDown'", ViewGroup.class);
    // The three countdown text views bound here receive the two-digit hour, minute and second
    // values written by JiaguWrap.refreshCountDown.
    target.tvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'tvLastHour'", TextView.class);
    target.tvLastMinite = Utils.findRequiredViewAsType(source, R.id.tv_last_minite, "field 'tvLastMinite'", TextView.class);
    target.tvLastSecond = Utils.findRequiredViewAsType(source, R.id.tv_last_second, "field 'tvLastSecond'", TextView.class);
    target.tvLastDesc = Utils.findRequiredViewAsType(source, R.id.tv_last_desc, "field 'tvLastDesc'", TextView.class);
    target.tvJiagouDesc = Utils.findRequiredViewAsType(source, R.id.tv_jiagou_desc, "field 'tvJiagouDesc'", TextView.class);
    target.tvJiagouDetail = Utils.findRequiredViewAsType(source, R.id.tv_jiagou_detail, "field 'tvJiagouDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandProductDialog.JiaguWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail at the null check; the fields below
    // are then released one by one.
    this.target = null;

    target.tvSelectName = null;
    target.tvSelectDesc = null;
    target.ivJiagou = null;
    target.vgCountDown = null;
    target.tvLastHour = null;
    target.tvLastMinite = null;
    target.tvLastSecond = null;
    target.tvLastDesc = null;
    target.tvJiagouDesc = null;
    target.tvJiagouDetail = null;
  }
}
