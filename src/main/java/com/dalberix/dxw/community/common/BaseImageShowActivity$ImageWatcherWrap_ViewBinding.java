/*
 * Binds the image-viewer wrapper's view fields and share-button handlers to views inside a given
 * root. The constructor first looks up the watcher and the share bar as required views. It then
 * gives each of the four share buttons a debouncing click listener that forwards the click to the
 * matching wrapper method. unbind reverses this exactly once: it clears the wrapper's view fields
 * and the button listeners, and a second call throws.
 */
package com.dalberix.dxw.community.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.dalberix.dxw.R;

public class BaseImageShowActivity$ImageWatcherWrap_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private BaseImageShowActivity.ImageWatcherWrap target;

  private View viewShareQq;

  private View viewShareWx;

  private View viewSharePyq;

  private View viewShareSave;

  @UiThread
  public BaseImageShowActivity$ImageWatcherWrap_ViewBinding(
      final BaseImageShowActivity.ImageWatcherWrap target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here; the quoted string names the field in
    // that error.
    target.iwWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'iwWatcher'", ImageWatcher.class);
    target.vgShare = Utils.findRequiredViewAsType(source, R.id.vg_share, "field 'vgShare'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.vg_share_wx, "method 'onWxShare'");
    viewShareWx = view;
    // Debouncing ignores a repeat click that comes before its reset runs, so quick double taps
    // start one share task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_share_pyq, "method 'onWxPyqShare'");
    viewSharePyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxPyqShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_share_qq, "method 'onQQShare'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_share_save, "method 'onSaveLocal'");
    viewShareSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveLocal(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken into a local before the field is nulled, so it can still be cleared
    // below.
    BaseImageShowActivity.ImageWatcherWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iwWatcher = null;
    target.vgShare = null;

    viewShareWx.setOnClickListener(null);
    viewShareWx = null;
    viewSharePyq.setOnClickListener(null);
    viewSharePyq = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareSave.setOnClickListener(null);
    viewShareSave = null;
  }
}
