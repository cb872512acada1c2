/*
 * Fills every view field of HomeItemListAdapter.Holder from the row's root view and clears those
 * fields again on unbind, as a ButterKnife Unbinder. The constructor looks up each id with
 * Utils.findRequiredViewAsType or Utils.findRequiredView, which fail when the id is absent or the
 * view has another type, so the row layout must contain every listed id. unbind may run only once,
 * because it clears target first and a second call throws.
 */
package com.dalberix.dxw.stock.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.DividerView;

public class HomeItemListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private HomeItemListAdapter.Holder target;

  /**
   * Must run on the UI thread. The quoted field name passed with each lookup names the field in
   * the error raised when its view is missing or has the wrong type.
   */
  @UiThread
  public HomeItemListAdapter$Holder_ViewBinding(HomeItemListAdapter.Holder target, View source) {
    this.target = target;

    // Each typed lookup casts to the stated class, so the views in the layout must be that class
    // or a subclass of it.
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_main_bg, "field 'layoutBg'", ViewGroup.class);
    target.dividerView = Utils.findRequiredViewAsType(source, R.id.divider_home_item, "field 'dividerView'", DividerView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date_home_item, "field 'txtDate'", TextView.class);
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot_event_item, "field 'imgDot'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_item_list_time, "field 'txtTime'", TextView.class);
    target.txtTimeSub = Utils.findRequiredViewAsType(source, R.id.txt_left_sub, "field 'txtTimeSub'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_item_list_right, "field 'layoutRight'", LinearLayout.class);
    target.layoutTitleNew = Utils.findRequiredViewAsType(source, R.id.layout_item_title_new, "field 'layoutTitleNew'", LinearLayout.class);
    target.txtTitleNew = Utils.findRequiredViewAsType(source, R.id.txt_item_title, "field 'txtTitleNew'", TextView.class);
    target.layoutTagsNew = Utils.findRequiredViewAsType(source, R.id.layout_item_tag_new, "field 'layoutTagsNew'", LinearLayout.class);
    target.txtItemContent = Utils.findRequiredViewAsType(source, R.id.txt_item_content, "field 'txtItemContent'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.char_loaction, "field 'location'", ImageView.class);
    // The three separator lines are held as plain Views, so they use the untyped lookup with no
    // cast.
    target.lineTop = Utils.findRequiredView(source, R.id.line_h_top, "field 'lineTop'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_h_bottom, "field 'lineBottom'");
    target.lineBottomRight = Utils.findRequiredView(source, R.id.line_bottom_right, "field 'lineBottomRight'");
    target.txtDateMode8 = Utils.findRequiredViewAsType(source, R.id.txt_date_mode8, "field 'txtDateMode8'", TextView.class);
    target.ivFeatured = Utils.findRequiredViewAsType(source, R.id.iv_featured, "field 'ivFeatured'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvChoiceText = Utils.findRequiredViewAsType(source, R.id.tv_choice_text, "field 'tvChoiceText'", TextView.class);
    target.vgDateLine = Utils.findRequiredViewAsType(source, R.id.vg_date_line, "field 'vgDateLine'", ViewGroup.class);
    target.tvDateLine = Utils.findRequiredViewAsType(source, R.id.tv_date_line, "field 'tvDateLine'", TextView.class);
    target.gvFList = Utils.findRequiredViewAsType(source, R.id.gv_item_list_flist, "field 'gvFList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.Holder target = this.target;
    // A second call finds target already null and throws, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBg = null;
    target.dividerView = null;
    target.txtDate = null;
    target.imgDot = null;
    target.txtTime = null;
    target.txtTimeSub = null;
    target.rlMain = null;
    target.layoutRight = null;
    target.layoutTitleNew = null;
    target.txtTitleNew = null;
    target.layoutTagsNew = null;
    target.txtItemContent = null;
    target.location = null;
    target.lineTop = null;
    target.lineBottom = null;
    target.lineBottomRight = null;
    target.txtDateMode8 = null;
    target.ivFeatured = null;
    target.ivHeader = null;
    target.tvChoiceText = null;
    target.vgDateLine = null;
    target.tvDateLine = null;
    target.gvFList = null;
  }
}
