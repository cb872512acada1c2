/*
 * Fills a SplashWrapper's two image fields from the source view by id and type when constructed,
 * and unbind later sets both fields and the stored target back to null. A missing view, or a view
 * of another class, makes the lookup throw during construction.
 */
package com.dalberix.dxw.uc.start;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StartDialog$SplashWrapper_ViewBinding implements Unbinder {
  private StartDialog.SplashWrapper target;

  @UiThread
  public StartDialog$SplashWrapper_ViewBinding(StartDialog.SplashWrapper target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.splash_image_view, "field 'mImageView'", ImageView.class);
    target.ivBottomLogo = Utils.findRequiredViewAsType(source, R.id.iv_bottom_logo, "field 'ivBottomLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartDialog.SplashWrapper target = this.target;
    // Clearing twice is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.ivBottomLogo = null;
  }
}
