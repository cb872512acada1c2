/*
 * Binds a TabItemWrap to a tab item view by looking up the required TextView with id tv_content.
 * Utils.findRequiredViewAsType throws if that view is missing or has another type, naming field
 * tvContent in the message.
 */
package com.dalberix.dxw.lhb.zhuli.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentZhuli$TabItemWrap_ViewBinding implements Unbinder {

  @UiThread
  public FragmentZhuli$TabItemWrap_ViewBinding(FragmentZhuli.TabItemWrap tabItemWrap, View source) {
      TextView tvContent= Utils.findRequiredViewAsType(source,R.id.tv_content,"field 'tvContent'", TextView.class);
      throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
