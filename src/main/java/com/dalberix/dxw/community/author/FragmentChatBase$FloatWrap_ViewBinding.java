/*
 * Binds the floating top-text wrapper's content text and arrow image to views found under the
 * given source view, then clears them on unbind. Both views are required, so a missing id or a
 * wrong view type fails in the constructor.
 */
package com.dalberix.dxw.community.author;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentChatBase$FloatWrap_ViewBinding implements Unbinder {
  private FragmentChatBase.FloatWrap target;

  @UiThread
  public FragmentChatBase$FloatWrap_ViewBinding(FragmentChatBase.FloatWrap target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChatBase.FloatWrap target = this.target;
    // Unbind works once per binding: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivArrow = null;
  }
}
