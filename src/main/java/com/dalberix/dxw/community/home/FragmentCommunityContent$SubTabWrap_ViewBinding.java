/*
 * Binds the single content LinearLayout of a FragmentCommunityContent.SubTabWrap by resource ID
 * when the wrapper is built, and nulls it again on unbind, which throws if the binding was already
 * cleared.
 */
package com.dalberix.dxw.community.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCommunityContent$SubTabWrap_ViewBinding implements Unbinder {
  private FragmentCommunityContent.SubTabWrap target;

  @UiThread
  public FragmentCommunityContent$SubTabWrap_ViewBinding(FragmentCommunityContent.SubTabWrap target,
      View source) {
    this.target = target;

    // Fails if the layout has no view with this ID, or if that view is not a LinearLayout.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommunityContent.SubTabWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
  }
}
