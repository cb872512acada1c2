/*
 * Load-more footer that behaves like the library's classic footer but empties its title text once
 * loading finishes, so no finish message stays shown; the parent's return value is passed back
 * unchanged.
 */
package com.dalberix.dxw.community.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class DxwListFooter extends ClassicsFooter {
    public DxwListFooter(Context context) {
        super(context);
    }

    public DxwListFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        int ret = super.onFinish(layout, success);
        mTitleText.setText("");
        return ret;
    }
}
