/*
 * Looks up FloatWrap's consult group under the overlay root and stores it in vgConsult; unbind()
 * releases it, and ButterKnife.bind in the FloatWrap constructor reaches this class by its name.
 */
package com.dalberix.dxw.community.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCommunityHome$FloatWrap_ViewBinding implements Unbinder {
  private FragmentCommunityHome.FloatWrap target;

  @UiThread
  public FragmentCommunityHome$FloatWrap_ViewBinding(FragmentCommunityHome.FloatWrap target,
      View source) {
    this.target = target;

    // Throws if the overlay layout has no such id or it is not a ViewGroup.
    target.vgConsult = Utils.findRequiredViewAsType(source, R.id.vg_consult, "field 'vgConsult'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommunityHome.FloatWrap target = this.target;
    // unbind works only once, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgConsult = null;
  }
}
