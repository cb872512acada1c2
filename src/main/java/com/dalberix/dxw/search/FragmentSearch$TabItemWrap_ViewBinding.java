/*
 * Fills a TabItemWrap's text and indicator fields from its inflated view and keeps the holder so
 * that unbind can later null those fields. unbind may run only once per binding.
 */
package com.dalberix.dxw.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentSearch$TabItemWrap_ViewBinding implements Unbinder {
  private FragmentSearch.TabItemWrap target;

  @UiThread
  public FragmentSearch$TabItemWrap_ViewBinding(FragmentSearch.TabItemWrap target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source, and the quoted text names the field
    // in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSearch.TabItemWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.vIndicator = null;
  }
}
