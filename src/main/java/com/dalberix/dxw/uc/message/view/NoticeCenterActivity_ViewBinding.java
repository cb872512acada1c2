/*
 * Connects NoticeCenterActivity to its layout by looking up the required tips banner, its close
 * icon and the message XListView. The one-argument constructor uses the activity window's decor
 * view as the root for these lookups. unbind clears the three fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.dalberix.dxw.uc.message.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class NoticeCenterActivity_ViewBinding implements Unbinder {
  private NoticeCenterActivity target;

  @UiThread
  public NoticeCenterActivity_ViewBinding(NoticeCenterActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeCenterActivity_ViewBinding(NoticeCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.vgMsgTips = Utils.findRequiredViewAsType(source, R.id.vg_msg_tips, "field 'vgMsgTips'", ViewGroup.class);
    target.ivMsgClose = Utils.findRequiredViewAsType(source, R.id.iv_msg_close, "field 'ivMsgClose'", ImageView.class);
    target.lvMsgList = Utils.findRequiredViewAsType(source, R.id.lv_msg_list, "field 'lvMsgList'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCenterActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgMsgTips = null;
    target.ivMsgClose = null;
    target.lvMsgList = null;
  }
}
