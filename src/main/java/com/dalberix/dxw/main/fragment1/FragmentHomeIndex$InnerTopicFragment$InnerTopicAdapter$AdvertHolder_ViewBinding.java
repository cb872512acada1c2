/*
 * Butter Knife binding for AdvertHolder: the constructor finds the title, content and tag views
 * inside the item view and stores them on the holder, throwing if a view is absent or of another
 * class. unbind later sets those three fields back to null.
 */
package com.dalberix.dxw.main.fragment1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentHomeIndex$InnerTopicFragment$InnerTopicAdapter$AdvertHolder_ViewBinding implements Unbinder {
  private FragmentHomeIndex.InnerTopicFragment.InnerTopicAdapter.AdvertHolder target;

  @UiThread
  public FragmentHomeIndex$InnerTopicFragment$InnerTopicAdapter$AdvertHolder_ViewBinding(FragmentHomeIndex.InnerTopicFragment.InnerTopicAdapter.AdvertHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeIndex.InnerTopicFragment.InnerTopicAdapter.AdvertHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivTag = null;
  }
}
