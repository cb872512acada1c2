/*
 * The dialog keeps the size it was opened with and, in initView, checks the radio button of the
 * nearest step before the change listener is attached. A later check is mapped by its position in
 * BUTTON_IDS to the size at the same position in CONTENT_SIZES. That size and its title size go to
 * the listener, and the dialog closes. Cancel closes the dialog without reporting anything.
 */
package com.dalberix.dxw.app.fontmanager.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;

/**
 * Font size picker of the article and topic detail pages. It offers four steps (小 / 标准 / 大 /
 * 超大), marks the one nearest to the size it was opened with, and on a choice reports the content
 * size with its title size (content + 3, so the defaults 17 and 20 go together) and closes. The
 * caller stores the sizes ("KeyContentFontSize", "KeyTitleFontSize") and applies them.
 */
public class DialogFontSetting extends BaseDialogFragment {
    /**
     * CONTENT_SIZES and BUTTON_IDS are parallel arrays, so they must keep the same length and
     * order.
     */
    private static final int[] CONTENT_SIZES = {15, 17, 19, 21};
    private static final int TITLE_OFFSET = 3;
    private static final int[] BUTTON_IDS = {R.id.rb_font_small, R.id.rb_font_normal, R.id.rb_font_large, R.id.rb_font_xlarge};

    public interface Event {
        void onChooseSize(int contentSize, int titleSize);
    }

    private int mContentSize;
    private Event mEventListener;

    public DialogFontSetting() {
        // The no-argument form starts at the standard step, 17.
        this(CONTENT_SIZES[1]);
    }

    public DialogFontSetting(int contentSize) {
        this.mContentSize = contentSize;
    }

    public void setmEventListener(Event mEventListener) {
        this.mEventListener = mEventListener;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_font_setting, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams layoutParam) {
        layoutParam.gravity = Gravity.BOTTOM;
        layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView(View contentView) {
        RadioGroup group = (RadioGroup) contentView.findViewById(R.id.rg_font_size);
        ((RadioButton) contentView.findViewById(BUTTON_IDS[nearestStep(mContentSize)])).setChecked(true);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id that is not in BUTTON_IDS matches nothing, so nothing is reported and the
                // dialog stays open.
                for (int i = 0; i < BUTTON_IDS.length; i++) {
                    if (BUTTON_IDS[i] == checkedId) {
                        mContentSize = CONTENT_SIZES[i];
                        if (mEventListener != null) {
                            mEventListener.onChooseSize(mContentSize, mContentSize + TITLE_OFFSET);
                        }
                        dismissAllowingStateLoss();
                        return;
                    }
                }
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Returns the index of the step closest to size; on a tie the strict comparison keeps the
     * smaller step. For 18 the distances are 3, 1, 1, 3, so index 1 (17) wins. For 30 the result
     * is index 3, and for 0 it is index 0.
     */
    private static int nearestStep(int size) {
        int best = 0;
        for (int i = 1; i < CONTENT_SIZES.length; i++) {
            if (Math.abs(CONTENT_SIZES[i] - size) < Math.abs(CONTENT_SIZES[best] - size)) {
                best = i;
            }
        }
        return best;
    }
}
