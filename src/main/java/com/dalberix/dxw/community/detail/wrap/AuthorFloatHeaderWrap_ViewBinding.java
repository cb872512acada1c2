/*
 * Assigns the seven views of an AuthorFloatHeaderWrap from its root view by id and type, and sets
 * them back to null in unbind. The constructor is meant for the UI thread. Each lookup is
 * required, so a layout that lacks one of these ids, or has a view of another type under it, fails
 * while binding rather than later on first use. unbind works only once: it drops the stored target
 * first and throws IllegalStateException on any later call.
 */
package com.dalberix.dxw.community.detail.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AuthorFloatHeaderWrap_ViewBinding implements Unbinder {
  private AuthorFloatHeaderWrap target;

  @UiThread
  public AuthorFloatHeaderWrap_ViewBinding(AuthorFloatHeaderWrap target, View source) {
    this.target = target;

    target.ivAuthorIcon = Utils.findRequiredViewAsType(source, R.id.iv_author_icon, "field 'ivAuthorIcon'", ImageView.class);
    target.ivGusetTag = Utils.findRequiredViewAsType(source, R.id.iv_guest_tag, "field 'ivGusetTag'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.llAuthorTags = Utils.findRequiredViewAsType(source, R.id.ll_author_tags, "field 'llAuthorTags'", LinearLayout.class);
    target.tvAuthorIntro = Utils.findRequiredViewAsType(source, R.id.tv_author_intro, "field 'tvAuthorIntro'", TextView.class);
    target.tvFollowed = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'tvFollowed'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorFloatHeaderWrap target = this.target;
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields ensures that the check above catches every later
    // call.
    this.target = null;

    // After this the wrap's view fields are null, so its methods that touch views must not run
    // again on this wrap.
    target.ivAuthorIcon = null;
    target.ivGusetTag = null;
    target.tvAuthorName = null;
    target.llAuthorTags = null;
    target.tvAuthorIntro = null;
    target.tvFollowed = null;
    target.tvFollow = null;
  }
}
