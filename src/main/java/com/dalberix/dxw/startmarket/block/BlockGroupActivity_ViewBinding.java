/*
 * Binds the activity's title bar and container fields to views looked up by id, by default from
 * the window's decor view, and clears those fields on unbind.
 */
package com.dalberix.dxw.startmarket.block;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class BlockGroupActivity_ViewBinding implements Unbinder {
  private BlockGroupActivity target;

  @UiThread
  public BlockGroupActivity_ViewBinding(BlockGroupActivity target) {
    // The whole window serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockGroupActivity_ViewBinding(BlockGroupActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_block_group, "field 'titleBar'", TitleBarLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockGroupActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.flContainer = null;
  }
}
