/*
 * Fills the five view fields of a TopicGuessAdapter.Holder by looking each id up under the given
 * root view and casting it to its widget type. Unbind nulls the fields and the stored holder, so
 * it can run once; a second call throws.
 */
package com.dalberix.dxw.community.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TopicGuessAdapter$Holder_ViewBinding implements Unbinder {
  private TopicGuessAdapter.Holder holder;

  @UiThread
  public TopicGuessAdapter$Holder_ViewBinding(TopicGuessAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup throws, naming the quoted field, if the id is missing or has a different widget
    // type, so the row layout must contain all five ids.
    holder.pbRadio = Utils.findRequiredViewAsType(source, R.id.pb_radio, "field 'pbRadio'", ProgressBar.class);
    holder.ivUserGuessed = Utils.findRequiredViewAsType(source, R.id.iv_user_guessed, "field 'ivUserGuessed'", ImageView.class);
    holder.tvGuessStock = Utils.findRequiredViewAsType(source, R.id.tv_guess_stock, "field 'tvGuessStock'", TextView.class);
    holder.ivGuessTrophy = Utils.findRequiredViewAsType(source, R.id.iv_guess_trophy, "field 'ivGuessTrophy'", ImageView.class);
    holder.tvVoteCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_count, "field 'tvVoteCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicGuessAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored holder before the fields is what makes a repeated unbind fail at the
    // check above.
    this.holder = null;

    holder.pbRadio = null;
    holder.ivUserGuessed = null;
    holder.tvGuessStock = null;
    holder.ivGuessTrophy = null;
    holder.tvVoteCount = null;
  }
}
