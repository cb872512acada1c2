/*
 * Connects DialogRecommendTeam's six view fields to the views of the inflated layout and sends
 * clicks on the close icon to onClose. unbind undoes both: it nulls the fields, removes the close
 * icon's listener and forgets the target. A second call throws.
 */
package com.dalberix.dxw.community.author.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of DialogRecommendTeam by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class DialogRecommendTeam_ViewBinding implements Unbinder {
  private DialogRecommendTeam target;

  /**
   * The close icon has no field on the dialog, so it is held here for unbind to reach it.
   */
  private View viewIvClose;

  @UiThread
  public DialogRecommendTeam_ViewBinding(final DialogRecommendTeam target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewIvClose = view;
    // Clicks are debounced, so a rapid second tap on the close icon does not call onClose again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRecommendTeam target = this.target;
    // Checked before anything is cleared, so a double unbind fails without touching the dialog's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvIntro = null;
    target.tvGift = null;
    target.tvButton = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
