/*
 * Attaches the fragment's chContent field to the view with id ch_content under the source view,
 * and unbind sets it back to null. A second unbind throws, because the stored target is already
 * null by then.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;

public class FragmentNorthHighDiagnosisStock_ViewBinding implements Unbinder {
  private FragmentNorthHighDiagnosisStock target;

  @UiThread
  public FragmentNorthHighDiagnosisStock_ViewBinding(FragmentNorthHighDiagnosisStock target,
      View source) {
    this.target = target;

    // Throws if ch_content is missing from the layout or is not a NewCHLayout.
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNorthHighDiagnosisStock target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chContent = null;
  }
}
