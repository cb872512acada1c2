/*
 * Binds a FragmentFupan to the views of its inflated layout and clears that binding again. The
 * constructor looks up each required view by resource id, casts it to the expected widget type and
 * stores it in the matching target field. It then attaches a debounced click listener to the back
 * button, which calls the target's onBack. unbind reverses all of this: it drops the target, nulls
 * every bound field and detaches the back listener. The two calls must run in that order, and
 * unbind may run only once per binding.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FragmentFupan_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared, which unbind checks before
   * doing anything.
   */
  private FragmentFupan target;

  /**
   * Kept only so unbind can remove the click listener it attaches, since iv_back is not stored on
   * the target.
   */
  private View viewBack;

  @UiThread
  public FragmentFupan_ViewBinding(final FragmentFupan target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name is used in that error message.
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.blHeader = Utils.findRequiredViewAsType(source, R.id.bl_header, "field 'blHeader'", AppBarLayout.class);
    target.llZhishu = Utils.findRequiredViewAsType(source, R.id.ll_zhishu, "field 'llZhishu'", ListLinearLayout.class);
    target.ivDateArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_date_arrow_left, "field 'ivDateArrowLeft'", ImageView.class);
    target.ivDateArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_date_arrow_right, "field 'ivDateArrowRight'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llBan = Utils.findRequiredViewAsType(source, R.id.ll_ban, "field 'llBan'", ListLinearLayout.class);
    target.tvBan = Utils.findRequiredViewAsType(source, R.id.tv_ban, "field 'tvBan'", TextView.class);
    target.tvBanName = Utils.findRequiredViewAsType(source, R.id.tv_ban_name, "field 'tvBanName'", TextView.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    target.vgFeedBack = Utils.findRequiredViewAsType(source, R.id.vg_feed_back, "field 'vgFeedBack'", ViewGroup.class);
    target.ivFeedBack = Utils.findRequiredViewAsType(source, R.id.iv_feed_back, "field 'ivFeedBack'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.vgScreenShot = Utils.findRequiredViewAsType(source, R.id.vg_screen_shot, "field 'vgScreenShot'", ViewGroup.class);
    target.vgShowType = Utils.findRequiredViewAsType(source, R.id.vg_show_type, "field 'vgShowType'", ViewGroup.class);
    target.tvShowType = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'tvShowType'", TextView.class);
    target.ivShowType = Utils.findRequiredViewAsType(source, R.id.iv_show_type, "field 'ivShowType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // reset, so a fast double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFupan target = this.target;
    // A second unbind throws here instead of failing later on the already nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.blHeader = null;
    target.llZhishu = null;
    target.ivDateArrowLeft = null;
    target.ivDateArrowRight = null;
    target.tvDate = null;
    target.llBan = null;
    target.tvBan = null;
    target.tvBanName = null;
    target.tbLayout = null;
    target.vpPaper = null;
    target.vgFeedBack = null;
    target.ivFeedBack = null;
    target.tvCount = null;
    target.vgScreenShot = null;
    target.vgShowType = null;
    target.tvShowType = null;
    target.ivShowType = null;

    // Removing the listener releases the anonymous listener, which captures target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
