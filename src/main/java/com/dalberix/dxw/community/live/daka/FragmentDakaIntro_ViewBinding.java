/*
 * Connects FragmentDakaIntro to its layout. The constructor looks up four required views in source
 * (vg_header, tv_time, ll_list and wv_content), each cast to its field's type, and assigns them to
 * the fragment. unbind clears all four fields along with the target reference. Calling unbind
 * again after the bindings are cleared throws IllegalStateException, so the fragment must not be
 * unbound twice.
 */
package com.dalberix.dxw.community.live.daka;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.h5.ContentQcgWebView;

public final class FragmentDakaIntro_ViewBinding implements Unbinder {
  private FragmentDakaIntro target;

  @UiThread
  public FragmentDakaIntro_ViewBinding(FragmentDakaIntro target, View source) {
    this.target = target;

    target.vgHeader = Utils.findRequiredViewAsType(source, R.id.vg_header, "field 'vgHeader'", ViewGroup.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListLinearLayout.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", ContentQcgWebView.class);
  }

  @Override
  public void unbind() {
    FragmentDakaIntro target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields so that a later call fails the check above.
    this.target = null;

    target.vgHeader = null;
    target.tvTime = null;
    target.llList = null;
    target.wvContent = null;
  }
}
