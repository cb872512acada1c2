/*
 * Connects the eight views that StockAIWrap uses to the matching ids in a source view and releases
 * them on unbind.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockAIWrap_ViewBinding implements Unbinder {
  private StockAIWrap target;

  @UiThread
  public StockAIWrap_ViewBinding(StockAIWrap target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the source view or the view is not of the given
    // class, so the layout passed to StockAIWrap must hold all eight ids with these types; the
    // string names the field in the error.
    target.ivConsultStock = Utils.findRequiredViewAsType(source, R.id.iv_consult_stock, "field 'ivConsultStock'", ImageView.class);
    target.vgStockAi = Utils.findRequiredViewAsType(source, R.id.vg_stock_ai, "field 'vgStockAi'", ViewGroup.class);
    target.tvHeaderScore = Utils.findRequiredViewAsType(source, R.id.tv_ai_header_score, "field 'tvHeaderScore'", TextView.class);
    target.tvHeaderScoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_ai_header_score_desc, "field 'tvHeaderScoreDesc'", TextView.class);
    target.tvHeaderType = Utils.findRequiredViewAsType(source, R.id.tv_ai_header_type, "field 'tvHeaderType'", TextView.class);
    target.tvHeaderTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_ai_header_type_desc, "field 'tvHeaderTypeDesc'", TextView.class);
    target.glAiList = Utils.findRequiredViewAsType(source, R.id.gl_ai_list, "field 'glAiList'", GridLayout.class);
    target.llAiList = Utils.findRequiredViewAsType(source, R.id.ll_ai_list, "field 'llAiList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockAIWrap target = this.target;
    // unbind may run only once: the target reference is cleared first, so a second call throws,
    // and then every bound field is set to null so the wrap no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConsultStock = null;
    target.vgStockAi = null;
    target.tvHeaderScore = null;
    target.tvHeaderScoreDesc = null;
    target.tvHeaderType = null;
    target.tvHeaderTypeDesc = null;
    target.glAiList = null;
    target.llAiList = null;
  }
}
