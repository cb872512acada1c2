/*
 * Fills the view fields of an adapter row holder from its inflated layout, and clears them again
 * later. The constructor looks up eight child views by id under the given root, casts each to its
 * field's type and keeps the holder. unbind nulls the same eight fields and drops the holder, so
 * each binding can be unbound only once.
 */
package com.dalberix.dxw.lhb.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditMessageListAdapter$Holder_ViewBinding implements Unbinder {
  private EditMessageListAdapter.Holder holder;

  @UiThread
  public EditMessageListAdapter$Holder_ViewBinding(EditMessageListAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the layout or the view has a different type, and
    // the error names the field.
    holder.ivAvatarAsker = Utils.findRequiredViewAsType(source, R.id.iv_avatar_asker, "field 'ivAvatarAsker'", CircleImageView.class);
    holder.tvNameAsker = Utils.findRequiredViewAsType(source, R.id.tv_name_asker, "field 'tvNameAsker'", TextView.class);
    holder.tvCommentAsker = Utils.findRequiredViewAsType(source, R.id.tv_comment_asker, "field 'tvCommentAsker'", TextView.class);
    holder.tvTimeAsker = Utils.findRequiredViewAsType(source, R.id.tv_time_asker, "field 'tvTimeAsker'", TextView.class);
    holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    holder.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    holder.tvCommentAuthor = Utils.findRequiredViewAsType(source, R.id.tv_comment_author, "field 'tvCommentAuthor'", TextView.class);
    holder.tvMessageLike = Utils.findRequiredViewAsType(source, R.id.tv_message_like, "field 'tvMessageLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMessageListAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored holder before the fields is what makes a second unbind call throw
    // instead of silently running again.
    this.holder = null;

    holder.ivAvatarAsker = null;
    holder.tvNameAsker = null;
    holder.tvCommentAsker = null;
    holder.tvTimeAsker = null;
    holder.tvDelete = null;
    holder.llAuthor = null;
    holder.tvCommentAuthor = null;
    holder.tvMessageLike = null;
  }
}
