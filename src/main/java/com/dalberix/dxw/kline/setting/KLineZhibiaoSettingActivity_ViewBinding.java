/*
 * Binds the indicator screen's title, row container, web content view and reset button to their
 * views, and wires only the back button, to onBack. The reset button gets its click listener from
 * the activity in bindData. unbind clears the four view fields and the back listener, and it can
 * run only once.
 */
package com.dalberix.dxw.kline.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.h5.ContentQcgWebView;

public class KLineZhibiaoSettingActivity_ViewBinding implements Unbinder {
  private KLineZhibiaoSettingActivity target;

  private View view2131363075;

  @UiThread
  public KLineZhibiaoSettingActivity_ViewBinding(KLineZhibiaoSettingActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KLineZhibiaoSettingActivity_ViewBinding(final KLineZhibiaoSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", ListLinearLayout.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", ContentQcgWebView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131363075 = view;
    // Ignores further clicks until the main thread has processed the previous one, so a double tap
    // finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KLineZhibiaoSettingActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSetting = null;
    target.wvContent = null;
    target.tvReset = null;

    // Removing the listener drops its reference to the activity, so the back view no longer holds
    // on to the activity.
    view2131363075.setOnClickListener(null);
    view2131363075 = null;
  }
}
