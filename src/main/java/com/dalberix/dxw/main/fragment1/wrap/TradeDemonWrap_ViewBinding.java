/*
 * Finds each of the eleven annotated views of a TradeDemonWrap by id in the inflated root and
 * stores it on the wrap, then clears all of them in unbind. Each lookup fails at bind time if the
 * id is absent from the layout or the view has another type, so the layout and the annotated
 * fields must stay in step. Unlike the teaching-block binding, it has no parent binding to call.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TradeDemonWrap_ViewBinding implements Unbinder {
  private TradeDemonWrap target;

  @UiThread
  public TradeDemonWrap_ViewBinding(TradeDemonWrap target, View source) {
    this.target = target;

    target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", ViewGroup.class);
    target.vTopSpace = Utils.findRequiredView(source, R.id.v_top_space, "field 'vTopSpace'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vBottomTextSplit = Utils.findRequiredView(source, R.id.v_bottom_text_split, "field 'vBottomTextSplit'");
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDemonWrap target = this.target;
    // Unbind works once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound views are cleared; activity, root and titleView keep their references.
    target.vgParent = null;
    target.vTopSpace = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.ivTag = null;
    target.tvMore = null;
    target.llContent = null;
    target.rvList = null;
    target.vBottomTextSplit = null;
    target.tvBottom = null;
    target.vBottomLine = null;
  }
}
