/*
 * Looks up FloatTopWrap's back icon and centre title under the given root view and stores them in
 * its fields; unbind() clears them again. ButterKnife.bind in the FloatTopWrap constructor finds
 * this class by its name.
 */
package com.dalberix.dxw.community.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCommunityHome$FloatTopWrap_ViewBinding implements Unbinder {
  private FragmentCommunityHome.FloatTopWrap target;

  @UiThread
  public FragmentCommunityHome$FloatTopWrap_ViewBinding(FragmentCommunityHome.FloatTopWrap target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // inflated layout must contain both views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommunityHome.FloatTopWrap target = this.target;
    // A second unbind call throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenterText = null;
  }
}
