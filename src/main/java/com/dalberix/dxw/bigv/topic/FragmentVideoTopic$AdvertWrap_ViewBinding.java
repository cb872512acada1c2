/*
 * Binds the four advert views of a FragmentVideoTopic.AdvertWrap by finding each one by id inside
 * the given root view, and clears them again on unbind.
 */
package com.dalberix.dxw.bigv.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentVideoTopic$AdvertWrap_ViewBinding implements Unbinder {
  private FragmentVideoTopic.AdvertWrap target;

  @UiThread
  public FragmentVideoTopic$AdvertWrap_ViewBinding(FragmentVideoTopic.AdvertWrap target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVideoTopic.AdvertWrap target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once; target is cleared before the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvDesc = null;
  }
}
