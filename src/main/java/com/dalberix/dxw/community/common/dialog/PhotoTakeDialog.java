/*
 * Offers a centred choice between taking a photo, picking one, or cancelling, and forwards the
 * first two to a PhotoActionListener. The constructor stores the activity and the listener before
 * building the view, so both are in place before any click handler can read them. Neither photo
 * action closes the dialog; cancel and the back key do.
 */
package com.dalberix.dxw.community.common.dialog;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.library.utils.ScreenUtils;

public class PhotoTakeDialog extends AlertDialog {

    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_select_photo)
    TextView tvSelectPhoto;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    public interface PhotoActionListener {
        void takePhoto();

        void selectPhoto();
    }

    private BaseActivity activity;
    private PhotoActionListener photoListener;

    public PhotoTakeDialog(@NonNull BaseActivity context,
                           PhotoActionListener photoListener) {
        super(context);
        activity = context;
        this.photoListener = photoListener;
        // initView inflates with activity, so activity must be assigned before this call.
        initView();
    }

    private void initView() {
        View root = View.inflate(activity, R.layout.dialog_photo_take, null);
        ButterKnife.bind(this, root);
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns both photo buttons into no-ops instead of failing.
                if (photoListener == null) {
                    return;
                }
                photoListener.takePhoto();
            }
        });
        tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoListener == null) {
                    return;
                }
                photoListener.selectPhoto();

            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setView(root);

        super.setCancelable(true);
        // Outside touches are ignored, while back still cancels through setCancelable(true).
        super.setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils.getScreenW(activity), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on its down event by dismissing, and the event is still passed on to
        // AlertDialog's own key handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }

        return super.onKeyDown(keyCode, event);
    }
}
