/*
 * Assigns the icon, name, intro and tag views of a HeaderLiveWrap.TeamAdapter.Holder from views
 * found by id under the source view. unbind sets them back to null. It throws
 * IllegalStateException if called again after the target has been cleared.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HeaderLiveWrap$TeamAdapter$Holder_ViewBinding implements Unbinder {
  private HeaderLiveWrap.TeamAdapter.Holder target;

  @UiThread
  public HeaderLiveWrap$TeamAdapter$Holder_ViewBinding(HeaderLiveWrap.TeamAdapter.Holder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout without one of these ids fails when the holder is
    // created.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderLiveWrap.TeamAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvIntro = null;
    target.ivTag = null;
  }
}
