/*
 * Shows a caller-supplied view as a non-cancelable dialog fragment. setmContentView must be called
 * before the fragment creates its view, since onCreateView returns whatever view is stored then.
 * The window gets a transparent background, no decor padding, centered gravity, screen width and
 * full height.
 */
package com.dalberix.dxw.uc.start;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalberix.dxw.R;
import com.dalberix.library.utils.ScreenUtils;

public class ViewDialogFragment extends DialogFragment {

    private View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCanceledOnTouchOutside(false);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.getDecorView().setPadding(0, 0, 0, 0);

        // Width comes from the measured screen width rather than MATCH_PARENT, while height fills
        // the parent.
        lp.width = ScreenUtils.getScreenW(getContext());

        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        return contentView;
    }

    public void setmContentView(View contentView) {
        this.contentView = contentView;
    }
}
