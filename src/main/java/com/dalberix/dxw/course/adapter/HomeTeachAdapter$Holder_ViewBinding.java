/*
 * Finds the eight views of a HomeTeachAdapter.Holder inside the source view and assigns them to
 * the holder's fields. These are the cover image, cover title, tag image, video duration, title,
 * author avatar, author name and read text. unbind nulls every field and may run only once: it
 * drops its holder reference first, so a second call throws IllegalStateException.
 */
package com.dalberix.dxw.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HomeTeachAdapter$Holder_ViewBinding implements Unbinder {
  private HomeTeachAdapter.Holder holder;

  @UiThread
  public HomeTeachAdapter$Holder_ViewBinding(HomeTeachAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each required lookup throws, naming the field, if the id is missing or the view is not of
    // the given type.
    holder.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    holder.tvCoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_cover_title, "field 'tvCoverTitle'", TextView.class);
    holder.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    holder.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    // The field name tvTtitle is written as it stands and is bound to the tv_title id.
    holder.tvTtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtitle'", TextView.class);
    holder.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    holder.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    holder.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTeachAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the fields, so a repeated unbind hits the exception
    // above.
    this.holder = null;

    holder.ivCover = null;
    holder.tvCoverTitle = null;
    holder.ivTag = null;
    holder.tvVideoDuration = null;
    holder.tvTtitle = null;
    holder.ivAvatar = null;
    holder.tvAuthorName = null;
    holder.tvRead = null;
  }
}
