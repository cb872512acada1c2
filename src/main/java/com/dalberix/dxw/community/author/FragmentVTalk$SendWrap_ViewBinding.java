/*
 * Binds the four views of the bottom send layout into a FragmentVTalk.SendWrap and releases them
 * again. The constructor looks up each id in the source view and requires it to exist with the
 * given type. unbind() may run only once, after construction.
 */
package com.dalberix.dxw.community.author;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FragmentVTalk$SendWrap_ViewBinding implements Unbinder {
  private FragmentVTalk.SendWrap target;

  @UiThread
  public FragmentVTalk$SendWrap_ViewBinding(FragmentVTalk.SendWrap target, View source) {
    this.target = target;

    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ListLinearLayout.class);
    target.rvCommonWords = Utils.findRequiredViewAsType(source, R.id.rv_common_words, "field 'rvCommonWords'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVTalk.SendWrap target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.rvCommonWords = null;
    target.etContent = null;
    target.btSend = null;
  }
}
