/*
 * Finds the eight header views by id inside the root and stores them in a FloatHeaderWrap's
 * fields, then clears the same eight on unbind(). A missing id or a view of another type makes the
 * constructor throw, and a second unbind() throws since target is already null.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FloatHeaderWrap_ViewBinding implements Unbinder {
  private FloatHeaderWrap target;

  @UiThread
  public FloatHeaderWrap_ViewBinding(FloatHeaderWrap target, View source) {
    this.target = target;

    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_home_search, "field 'layoutSearch'", RelativeLayout.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.vgHomeNotice = Utils.findRequiredViewAsType(source, R.id.vg_home_nitice, "field 'vgHomeNotice'", ViewGroup.class);
    // updateMessageIcon checks this field for null, so calls made after unbind() are ignored.
    target.ivHomeNotice = Utils.findRequiredViewAsType(source, R.id.iv_home_notice, "field 'ivHomeNotice'", ImageView.class);
    target.tvConsultCount = Utils.findRequiredViewAsType(source, R.id.tv_consult_count, "field 'tvConsultCount'", TextView.class);
    target.ivHomeConsult = Utils.findRequiredViewAsType(source, R.id.iv_home_consult, "field 'ivHomeConsult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatHeaderWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above.
    this.target = null;

    target.layoutSearch = null;
    target.tvSearchHint = null;
    target.ivUserHead = null;
    target.ivVip = null;
    target.vgHomeNotice = null;
    target.ivHomeNotice = null;
    target.tvConsultCount = null;
    target.ivHomeConsult = null;
  }
}
