/*
 * Connects each view field of DialogLiveTips to the view with the matching id inside a source
 * view, and routes clicks on iv_close to onClose. unbind undoes both. ButterKnife.bind(this, view)
 * in DialogLiveTips uses the two-argument constructor, passing the inflated layout.
 */
package com.dalberix.dxw.bigv.live.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogLiveTips_ViewBinding implements Unbinder {
  private DialogLiveTips target;

  private View closeView;

  @UiThread
  public DialogLiveTips_ViewBinding(DialogLiveTips target) {
    // Uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogLiveTips_ViewBinding(final DialogLiveTips target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time when the id is absent or the view has another type. A layout
    // change therefore shows up when the dialog is built.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivTagSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_tag_subscribe, "field 'ivTagSubscribe'", ImageView.class);
    target.tvPlayTips = Utils.findRequiredViewAsType(source, R.id.tv_play_tips, "field 'tvPlayTips'", TextView.class);
    target.tvPlayDay = Utils.findRequiredViewAsType(source, R.id.tv_play_day, "field 'tvPlayDay'", TextView.class);
    target.tvPlayHour = Utils.findRequiredViewAsType(source, R.id.tv_play_hour, "field 'tvPlayHour'", TextView.class);
    target.vgLastTime = Utils.findRequiredViewAsType(source, R.id.vg_last_time, "field 'vgLastTime'", ViewGroup.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so onClose runs
    // once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLiveTips target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContent = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivTagSubscribe = null;
    target.tvPlayTips = null;
    target.tvPlayDay = null;
    target.tvPlayHour = null;
    target.vgLastTime = null;
    target.tvPlayNum = null;
    target.tvOk = null;
    target.tvTips = null;

    // Removing the listener drops the last reference from the close view back to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
