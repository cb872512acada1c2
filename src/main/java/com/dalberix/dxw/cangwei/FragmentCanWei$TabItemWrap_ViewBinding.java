/*
 * Binds a tab view's title text and indicator view into a FragmentCanWei.TabItemWrap by id, and
 * clears both in unbind. Each lookup fails at construction if its view is missing, and the text
 * lookup also fails if the view is not a TextView.
 */
package com.dalberix.dxw.cangwei;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCanWei$TabItemWrap_ViewBinding implements Unbinder {
  private FragmentCanWei.TabItemWrap wrap;

  @UiThread
  public FragmentCanWei$TabItemWrap_ViewBinding(FragmentCanWei.TabItemWrap wrap, View view) {
    this.wrap = wrap;

    wrap.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    wrap.vIndicator = Utils.findRequiredView(view, R.id.v_indicator, "field 'vIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once. The stored wrap is nulled before the fields are cleared, so a
    // repeated call throws.
    FragmentCanWei.TabItemWrap wrap = this.wrap;
    if (wrap == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.wrap = null;

    wrap.tvContent = null;
    wrap.vIndicator = null;
  }
}
