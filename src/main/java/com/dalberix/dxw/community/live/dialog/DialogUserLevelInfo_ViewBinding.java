/*
 * Binds the close icon, avatar, name, level and @ views of a DialogUserLevelInfo by id, plus two
 * lists of three TextViews each for the key and value rows, and unbind nulls them all. Any missing
 * or mistyped id makes the constructor throw.
 */
package com.dalberix.dxw.community.live.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogUserLevelInfo_ViewBinding implements Unbinder {
    private DialogUserLevelInfo target;

    @UiThread
    public DialogUserLevelInfo_ViewBinding(DialogUserLevelInfo target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvAt = Utils.findRequiredViewAsType(source, R.id.tv_at, "field 'tvAt'", TextView.class);
        // Because each required lookup throws before returning null, listFilteringNull receives
        // three views and builds a list of three. Its order, key 1 to key 3, is the order initView
        // writes list items in.
        target.mListTextKeys = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_key_1, "field 'mListTextKeys'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_key_2, "field 'mListTextKeys'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_key_3, "field 'mListTextKeys'", TextView.class)
        );
        // Value views are listed in the same order as the key views, so index i of both lists
        // forms one row.
        target.mListTextValues = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'mListTextValues'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'mListTextValues'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_value_3, "field 'mListTextValues'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogUserLevelInfo target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvLevel = null;
        target.tvAt = null;
        // Nulling the lists drops all six row views at once.
        target.mListTextKeys = null;
        target.mListTextValues = null;
    }
}
