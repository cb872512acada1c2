/*
 * Finds the back button and the centre title in the tag list header view and stores them in
 * FragmentTagList.HeaderWrap. Unbind clears both references, and it may run only once per binding.
 */
package com.dalberix.dxw.community.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentTagList$HeaderWrap_ViewBinding implements Unbinder {
  private FragmentTagList.HeaderWrap target;

  @UiThread
  public FragmentTagList$HeaderWrap_ViewBinding(FragmentTagList.HeaderWrap target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the header layout, so a layout mismatch fails at
    // bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTagList.HeaderWrap target = this.target;
    // A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenter = null;
  }
}
