/*
 * Binds KLineSettingActivity's title text and setting list to their views, and wires the back and
 * reset buttons to onBack and onRest. The constructor resolves every view from one root view.
 * unbind undoes each assignment and listener and may run only once.
 */
package com.dalberix.dxw.kline.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class KLineSettingActivity_ViewBinding implements Unbinder {
  private KLineSettingActivity target;

  private View view2131363075;

  private View view2131365725;

  @UiThread
  public KLineSettingActivity_ViewBinding(KLineSettingActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KLineSettingActivity_ViewBinding(final KLineSettingActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when an id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvSetting = Utils.findRequiredViewAsType(source, R.id.lv_setting, "field 'lvSetting'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131363075 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onRest'");
    view2131365725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KLineSettingActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvSetting = null;

    // The clickable views are kept in fields only so their listeners can be removed here, which
    // drops the listeners' reference to the activity.
    view2131363075.setOnClickListener(null);
    view2131363075 = null;
    view2131365725.setOnClickListener(null);
    view2131365725 = null;
  }
}
