/*
 * Wires the eight view fields of BookItemAdapter.Holder to views in a row layout and later clears
 * them. The constructor looks up each id in the source view and fails with an exception if a view
 * is missing or of another type. unbind may run only once, because a second call throws.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BookItemAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so that a repeated unbind can be detected.
   */
  private BookItemAdapter.Holder target;

  @UiThread
  public BookItemAdapter$Holder_ViewBinding(BookItemAdapter.Holder target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivTagLeft = Utils.findRequiredViewAsType(source, R.id.iv_tag_left, "field 'ivTagLeft'", ImageView.class);
    target.ivTagRight = Utils.findRequiredViewAsType(source, R.id.iv_tag_right, "field 'ivTagRight'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding drops its reference to the holder along with the
    // holder's references to the views.
    this.target = null;

    target.ivPicture = null;
    target.ivTagLeft = null;
    target.ivTagRight = null;
    target.tvTime = null;
    target.tvIntro = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPlayNum = null;
  }
}
