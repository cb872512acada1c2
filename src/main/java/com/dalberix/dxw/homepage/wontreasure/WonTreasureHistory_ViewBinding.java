/*
 * Binds WonTreasureHistory's title bar and history list to its fields and clears them on unbind.
 * The one-argument constructor searches from the activity window's decor view, so the content view
 * must already be set when it runs.
 */
package com.dalberix.dxw.homepage.wontreasure;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class WonTreasureHistory_ViewBinding implements Unbinder {
  private WonTreasureHistory target;

  @UiThread
  public WonTreasureHistory_ViewBinding(WonTreasureHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WonTreasureHistory_ViewBinding(WonTreasureHistory target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBarLayout.class);
    target.lvTreasureHistory = Utils.findRequiredViewAsType(source, R.id.lv_treasure_history, "field 'lvTreasureHistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WonTreasureHistory target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.lvTreasureHistory = null;
  }
}
