/*
 * Attaches the header views of a HeadWrap to its fields and detaches them again. The constructor
 * looks up each id under the given source view and stores the typed view on the target. unbind
 * first drops the stored target, then nulls every field. Construction has to come first, and
 * unbind can run only once: a second call finds the stored target already null and throws.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FragmentNorthHighDiagnosisStock$HeadWrap_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Its being null afterwards is how a repeated unbind is detected.
   */
  private FragmentNorthHighDiagnosisStock.HeadWrap target;

  @UiThread
  public FragmentNorthHighDiagnosisStock$HeadWrap_ViewBinding(FragmentNorthHighDiagnosisStock.HeadWrap target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted field name goes into that message. So the layout passed in must
    // hold all seventeen ids with matching view types.
    target.vgStockInfo = Utils.findRequiredViewAsType(source, R.id.vg_stock_info, "field 'vgStockInfo'", ViewGroup.class);
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tvStockCode'", TextView.class);
    target.ivStockSearch = Utils.findRequiredViewAsType(source, R.id.iv_stock_search, "field 'ivStockSearch'", ImageView.class);
    target.etStockSearch = Utils.findRequiredViewAsType(source, R.id.et_stock_search, "field 'etStockSearch'", EditText.class);
    target.tvStockRecommend = Utils.findRequiredViewAsType(source, R.id.tv_stock_recommend, "field 'tvStockRecommend'", TextView.class);
    target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tvScoreTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", ListLinearLayout.class);
    target.tvHoldTitle = Utils.findRequiredViewAsType(source, R.id.tv_hold_title, "field 'tvHoldTitle'", TextView.class);
    target.tvHoldDate = Utils.findRequiredViewAsType(source, R.id.tv_hold_date, "field 'tvHoldDate'", TextView.class);
    target.glHold = Utils.findRequiredViewAsType(source, R.id.gl_hold, "field 'glHold'", GridLayout.class);
    target.vgKLineContainer = Utils.findRequiredViewAsType(source, R.id.vg_kline_container, "field 'vgKLineContainer'", ViewGroup.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.vgDateSwitch = Utils.findRequiredViewAsType(source, R.id.vg_date_switch, "field 'vgDateSwitch'", ViewGroup.class);
    target.glAgency = Utils.findRequiredViewAsType(source, R.id.gl_agency, "field 'glAgency'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNorthHighDiagnosisStock.HeadWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the check above rejects any later call even if
    // something below fails.
    this.target = null;

    // Nulling the fields lets the header views be released while the HeadWrap object itself stays
    // alive. Any code that reads these fields after unbind gets null.
    target.vgStockInfo = null;
    target.tvStockName = null;
    target.tvStockCode = null;
    target.ivStockSearch = null;
    target.etStockSearch = null;
    target.tvStockRecommend = null;
    target.tvScoreTitle = null;
    target.tvScore = null;
    target.rbScore = null;
    target.llScore = null;
    target.tvHoldTitle = null;
    target.tvHoldDate = null;
    target.glHold = null;
    target.vgKLineContainer = null;
    target.tvDetailTitle = null;
    target.vgDateSwitch = null;
    target.glAgency = null;
  }
}
