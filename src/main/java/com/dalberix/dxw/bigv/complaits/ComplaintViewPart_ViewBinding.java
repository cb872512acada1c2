/*
 * ButterKnife binding for ComplaintViewPart: the constructor fills the four view fields from the
 * inflated layout, and unbind sets them back to null.
 */
package com.dalberix.dxw.bigv.complaits;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of ComplaintViewPart by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class ComplaintViewPart_ViewBinding implements Unbinder {
  private ComplaintViewPart target;

  @UiThread
  public ComplaintViewPart_ViewBinding(ComplaintViewPart target, View source) {
    this.target = target;

    // Each lookup checks that the id exists and that the view has the given type. The quoted field
    // name goes into the exception message.
    target.gvAuthor = Utils.findRequiredViewAsType(source, R.id.gv_author, "field 'gvAuthor'", GridView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintViewPart target = this.target;
    // unbind may run once. A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are null after this point.
    target.gvAuthor = null;
    target.etDesc = null;
    target.ivImage = null;
    target.tvCommit = null;
  }
}
