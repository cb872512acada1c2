package com.dalberix.dxw.bigv.yunying.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.bigv.yunying.bean.RedPackgetAdItem;
import com.dalberix.dxw.utils.DateUtils;
import com.dalberix.library.image.ImageLoaderUtil;

/**
 * 抢红包: the red packet of a live room. Before it starts the dialog counts down; once it is
 * open the button grabs it (Event.onGetPackage). RedPackageWrap keeps the item's state and calls
 * updateOpenState on every change.
 */
public class DialogRedPackageOpen extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_center_left)
    TextView tvCenterLeft;
    @BindView(R.id.tv_center_right)
    TextView tvCenterRight;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    private RedPackgetAdItem item;
    private Event mEventListener;

    public interface Event {
        /**
         * The user pressed the button of an open red packet.
         */
        void onGetPackage();
    }

    /**
     * For the framework only; the dialog then has no red packet.
     */
    public DialogRedPackageOpen() {
    }

    public DialogRedPackageOpen(BaseActivity activity, RedPackgetAdItem item) {
        this.item = item;
    }

    public void setmEventListener(Event eventListener) {
        this.mEventListener = eventListener;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_red_package_open, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an open packet can be grabbed.
                if (item != null && item.status == RedPackgetAdItem.StatusStarting && mEventListener != null) {
                    mEventListener.onGetPackage();
                }
            }
        });
        if (item != null) {
            if (item.author_info != null) {
                ImageLoaderUtil.displayImage(ivAvatar, item.author_info.avatar);
                tvName.setText(item.author_info.name);
            }
            tvCenterLeft.setText(item.center_left);
            tvCenterRight.setText(item.center_right);
        }
        updateOpenState();
    }

    /**
     * Shows the time left before the packet opens, or the grab button once it is open. Does
     * nothing while the dialog is not shown.
     */
    public void updateOpenState() {
        if (tvOpen == null || item == null || !isAdded()) {
            return;
        }
        if (item.status == RedPackgetAdItem.StatusNotStart) {
            tvOpen.setEnabled(false);
            tvOpen.setText(getString(R.string.red_package_count_down, DateUtils.getTimeFormatMiniteSecond(Math.max(0, item.left_time))));
        } else if (item.status == RedPackgetAdItem.StatusStarting) {
            tvOpen.setEnabled(true);
            tvOpen.setText(R.string.red_package_open);
        } else {
            tvOpen.setEnabled(false);
            tvOpen.setText(R.string.red_package_over);
        }
    }
}
