/*
 * Binds the refresh layout, topic list and footer of a FragmentCommunityContent from its root
 * view, looking up each one by resource ID; each must exist and have the stated type. unbind
 * clears the stored fragment before nulling the three fields, so a second call throws instead of
 * running twice.
 */
package com.dalberix.dxw.community.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class FragmentCommunityContent_ViewBinding implements Unbinder {
  private FragmentCommunityContent target;

  @UiThread
  public FragmentCommunityContent_ViewBinding(FragmentCommunityContent target, View source) {
    this.target = target;

    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.slFooter = Utils.findRequiredViewAsType(source, R.id.sl_footer, "field 'slFooter'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommunityContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as released before the fields below are reset.
    this.target = null;

    target.slParent = null;
    target.rvTopic = null;
    target.slFooter = null;
  }
}
