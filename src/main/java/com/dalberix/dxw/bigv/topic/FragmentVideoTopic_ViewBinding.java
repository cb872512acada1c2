/*
 * Connects a FragmentVideoTopic to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it straight into the fragment's fields, then wires the back
 * button's click to target.onBack(). unbind() undoes this by clearing every stored view reference
 * and the click listener. The constructor runs once and unbind once after it; a second unbind
 * throws.
 */
package com.dalberix.dxw.bigv.topic;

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

public class FragmentVideoTopic_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as its already-cleared flag.
   */
  private FragmentVideoTopic target;

  /**
   * Kept only so unbind can detach the click listener, because the fragment has no field for the
   * back button.
   */
  private View backView;

  /**
   * Must run on the main thread, since it reads views and sets a listener; source must be the root
   * that contains every id looked up below.
   */
  @UiThread
  public FragmentVideoTopic_ViewBinding(final FragmentVideoTopic target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field, for example "field 'vgTop'", if the id is
    // missing from source or the view is not of the requested class. A layout change that drops or
    // retypes one of these ids therefore fails here at binding time, not later through a null
    // field.
    target.vgTop = Utils.findRequiredViewAsType(source, R.id.vg_top, "field 'vgTop'", ViewGroup.class);
    target.vgTopFloat = Utils.findRequiredViewAsType(source, R.id.vg_top_float, "field 'vgTopFloat'", ViewGroup.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.vgAuthorInfoFloat = Utils.findRequiredViewAsType(source, R.id.vg_author_info_float, "field 'vgAuthorInfoFloat'", ViewGroup.class);
    target.ivAuthorAvatarFloat = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar_float, "field 'ivAuthorAvatarFloat'", ImageView.class);
    target.ivVTagFloat = Utils.findRequiredViewAsType(source, R.id.iv_v_tag_float, "field 'ivVTagFloat'", ImageView.class);
    target.tvAuthorNameFloat = Utils.findRequiredViewAsType(source, R.id.tv_author_name_float, "field 'tvAuthorNameFloat'", TextView.class);
    target.tvAuthorIntroFloat = Utils.findRequiredViewAsType(source, R.id.tv_author_intro_float, "field 'tvAuthorIntroFloat'", TextView.class);
    target.tvFollowFloat = Utils.findRequiredViewAsType(source, R.id.tv_follow_float, "field 'tvFollowFloat'", TextView.class);
    target.vgAuthorInfo = Utils.findRequiredViewAsType(source, R.id.vg_author_info, "field 'vgAuthorInfo'", ViewGroup.class);
    target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
    target.ivVTag = Utils.findRequiredViewAsType(source, R.id.iv_v_tag, "field 'ivVTag'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorIntro = Utils.findRequiredViewAsType(source, R.id.tv_author_intro, "field 'tvAuthorIntro'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReadDesc = Utils.findRequiredViewAsType(source, R.id.tv_read_desc, "field 'tvReadDesc'", TextView.class);
    target.vgRight = Utils.findRequiredViewAsType(source, R.id.vg_right, "field 'vgRight'", ViewGroup.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.vgVideo = Utils.findRequiredViewAsType(source, R.id.vg_video, "field 'vgVideo'", ViewGroup.class);
    target.vgVideoContainer = Utils.findRequiredViewAsType(source, R.id.vg_video_container, "field 'vgVideoContainer'", ViewGroup.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    target.vgCoverSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_cover_subscribe, "field 'vgCoverSubscribe'", ViewGroup.class);
    target.tvCoverSubscribeTips = Utils.findRequiredViewAsType(source, R.id.tv_cover_subscribe_tips, "field 'tvCoverSubscribeTips'", TextView.class);
    target.tvCoverSubcribe = Utils.findRequiredViewAsType(source, R.id.tv_cover_subscribe, "field 'tvCoverSubcribe'", TextView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.vgAdvert = Utils.findRequiredViewAsType(source, R.id.vg_advert, "field 'vgAdvert'", ViewGroup.class);
    // Fetched as a plain View because only its click is used; the description names the handler
    // method rather than a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fragment's fields can still be reached after the field is
    // cleared.
    FragmentVideoTopic target = this.target;
    // A second unbind on the same binding ends here, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the fragment can outlive its view tree without keeping the
    // old views referenced. Any field left out of this list would keep its view alive.
    target.vgTop = null;
    target.vgTopFloat = null;
    target.tvTopTitle = null;
    target.ivChat = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.vgAuthorInfoFloat = null;
    target.ivAuthorAvatarFloat = null;
    target.ivVTagFloat = null;
    target.tvAuthorNameFloat = null;
    target.tvAuthorIntroFloat = null;
    target.tvFollowFloat = null;
    target.vgAuthorInfo = null;
    target.ivAuthorAvatar = null;
    target.ivVTag = null;
    target.tvAuthorName = null;
    target.tvAuthorIntro = null;
    target.tvFollow = null;
    target.tvSubscribe = null;
    target.tvTitle = null;
    target.tvReadDesc = null;
    target.vgRight = null;
    target.tvChat = null;
    target.tvShare = null;
    target.tvCollect = null;
    target.tvLike = null;
    target.vgVideo = null;
    target.vgVideoContainer = null;
    target.ivVideoCover = null;
    target.vgCoverSubscribe = null;
    target.tvCoverSubscribeTips = null;
    target.tvCoverSubcribe = null;
    target.ivVideoPlay = null;
    target.vgAdvert = null;

    // The anonymous listener captures the fragment, so it is removed from the button before the
    // button reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
