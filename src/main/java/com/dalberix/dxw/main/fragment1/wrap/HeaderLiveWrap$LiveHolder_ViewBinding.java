/*
 * Assigns the seven view fields of a HeaderLiveWrap.LiveHolder from views found by id under the
 * source view, and unbind sets all of them back to null. Each lookup is required and typed, so a
 * missing id or a view of the wrong class fails here in the constructor, not later when the holder
 * fills its data.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HeaderLiveWrap$LiveHolder_ViewBinding implements Unbinder {
  private HeaderLiveWrap.LiveHolder target;

  @UiThread
  public HeaderLiveWrap$LiveHolder_ViewBinding(HeaderLiveWrap.LiveHolder target, View source) {
    this.target = target;

    target.vgContainer = Utils.findRequiredViewAsType(source, R.id.vg_container, "field 'vgContainer'", RelativeLayout.class);
    // The iv_tag id is also used by the team item layout, but this lookup searches only this
    // holder's source view.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vgPreview = Utils.findRequiredViewAsType(source, R.id.vg_preview, "field 'vgPreview'", ViewGroup.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderLiveWrap.LiveHolder target = this.target;
    // Target is cleared before the fields are, so a second unbind throws instead of nulling fields
    // on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContainer = null;
    target.ivCover = null;
    target.ivTag = null;
    target.tvTitle = null;
    target.vgPreview = null;
    target.tvTime = null;
    target.tvReserve = null;
  }
}
