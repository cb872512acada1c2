/*
 * Binds views from the wallet screen's layout to fields of MyWalletActivity and routes clicks on
 * four rows to its onViewClicked method through debouncing listeners. The constructor looks up
 * every view, stores it on the activity and keeps the four clickable views in its own fields.
 * unbind clears all of this and may run only once after construction.
 */
package com.dalberix.dxw.uc.balance.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings were already cleared.
   */
  private MyWalletActivity target;

  /**
   * This field and the three below keep the views that received click listeners, so unbind can
   * detach those listeners.
   */
  private View longbiDetailView;

  private View longbiQuestionDetailView;

  private View hubiDetailView;

  private View hubiQuestionDetailView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; a required id that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    target.vgLongbiInfo = Utils.findRequiredViewAsType(source, R.id.vg_longbi_info, "field 'vgLongbiInfo'", ViewGroup.class);
    View view;
    // One view reference serves both the field and the click listener; the quoted text names what
    // was being bound and appears in the error if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.rl_longbi_detail, "field 'rlLongbiDetail' and method 'onViewClicked'");
    target.rlLongbiDetail = Utils.castView(view, R.id.rl_longbi_detail, "field 'rlLongbiDetail'", RelativeLayout.class);
    longbiDetailView = view;
    // The debouncing listener drops repeat clicks that come too quickly. All four rows call the
    // same onViewClicked, so the activity must tell them apart by the clicked view, p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_longbi_question_detail, "field 'rlLongbiQuestionDetail' and method 'onViewClicked'");
    target.rlLongbiQuestionDetail = Utils.castView(view, R.id.rl_longbi_question_detail, "field 'rlLongbiQuestionDetail'", RelativeLayout.class);
    longbiQuestionDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLongbiDetail = Utils.findRequiredViewAsType(source, R.id.tv_longbi_detail, "field 'tvLongbiDetail'", TextView.class);
    target.tvLongbiQuestionDetail = Utils.findRequiredViewAsType(source, R.id.tv_longbi_question_detail, "field 'tvLongbiQuestionDetail'", TextView.class);
    target.vgHubiInfo = Utils.findRequiredViewAsType(source, R.id.vg_hubi_info, "field 'vgHubiInfo'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_hubi_detail, "field 'rlHubiDetail' and method 'onViewClicked'");
    target.rlHubiDetail = Utils.castView(view, R.id.rl_hubi_detail, "field 'rlHubiDetail'", RelativeLayout.class);
    hubiDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hubi_question_detail, "field 'rlHubiQuestionDetail' and method 'onViewClicked'");
    target.rlHubiQuestionDetail = Utils.castView(view, R.id.rl_hubi_question_detail, "field 'rlHubiQuestionDetail'", RelativeLayout.class);
    hubiQuestionDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHubiDetail = Utils.findRequiredViewAsType(source, R.id.tv_hubi_detail, "field 'tvHubiDetail'", TextView.class);
    target.tvHubiQuestionDetail = Utils.findRequiredViewAsType(source, R.id.tv_hubi_question_detail, "field 'tvHubiQuestionDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgLongbiInfo = null;
    target.rlLongbiDetail = null;
    target.rlLongbiQuestionDetail = null;
    target.tvLongbiDetail = null;
    target.tvLongbiQuestionDetail = null;
    target.vgHubiInfo = null;
    target.rlHubiDetail = null;
    target.rlHubiQuestionDetail = null;
    target.tvHubiDetail = null;
    target.tvHubiQuestionDetail = null;

    // Removing each listener drops the anonymous listener's hold on the activity before the view
    // reference itself is cleared.
    longbiDetailView.setOnClickListener(null);
    longbiDetailView = null;
    longbiQuestionDetailView.setOnClickListener(null);
    longbiQuestionDetailView = null;
    hubiDetailView.setOnClickListener(null);
    hubiDetailView = null;
    hubiQuestionDetailView.setOnClickListener(null);
    hubiQuestionDetailView = null;
  }
}
