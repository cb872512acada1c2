/*
 * Fills the tvContent, tvName and tvRead fields of a SimpleTeachAdapter.Holder from its item view
 * and nulls them on unbind. Each lookup is required, so the item layout must contain all three ids
 * as TextViews. The target is cleared first, so calling unbind a second time throws an
 * IllegalStateException.
 */
package com.dalberix.dxw.teach.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SimpleTeachAdapter$Holder_ViewBinding implements Unbinder {
  private SimpleTeachAdapter.Holder target;

  @UiThread
  public SimpleTeachAdapter$Holder_ViewBinding(SimpleTeachAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTeachAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvName = null;
    target.tvRead = null;
  }
}
