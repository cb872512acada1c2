/*
 * Shows a bottom-anchored dialog with a user's avatar, name, level text, level icon and three
 * key/value rows, all read from the UserLevelData that setmData stored. The data is read only in
 * initView, so it must be set before the dialog builds its view. The close icon only dismisses the
 * dialog, while tvAt dismisses it and then calls the Event listener's onAt. Both click handlers
 * are wired before the data check, so they work even when no data was given.
 */
package com.dalberix.dxw.community.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.community.live.bean.UserLevelData;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.image.GlideImageUtils;

import java.util.List;

/**
 * 用户等级信息
 *
 */
public class DialogUserLevelInfo extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_at)
    TextView tvAt;
    @BindViews({R.id.tv_key_1,R.id.tv_key_2,R.id.tv_key_3})
    List<TextView> mListTextKeys;
    @BindViews({R.id.tv_value_1,R.id.tv_value_2,R.id.tv_value_3})
    List<TextView> mListTextValues;

    /**
     * Indexed by level minus one, so levels 1 to 10 map to the ten icons in order.
     */
    private static int[] levelIcons = new int[]{
            R.drawable.ic_user_level_1,
            R.drawable.ic_user_level_2,
            R.drawable.ic_user_level_3,
            R.drawable.ic_user_level_4,
            R.drawable.ic_user_level_5,
            R.drawable.ic_user_level_6,
            R.drawable.ic_user_level_7,
            R.drawable.ic_user_level_8,
            R.drawable.ic_user_level_9,
            R.drawable.ic_user_level_10,
    };

    /**
     * Null means the views keep whatever the layout puts in them.
     */
    private UserLevelData userLevelData;
    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_user_level_info, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // dismissAllowingStateLoss does not throw when the host's state has already been
                // saved.
                dismissAllowingStateLoss();
            }
        });

        tvAt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The dialog is dismissed before onAt runs, so the listener does its work with the
                // dialog already closing.
                dismissAllowingStateLoss();
                if (eventListener != null)
                    eventListener.onAt();
            }
        });

        // With no data the method stops here, leaving the click handlers in place and the texts
        // and images as the layout set them.
        if (userLevelData == null)
            return;

        GlideImageUtils.loadImage(getContext(), userLevelData.avatar, ivAvatar);
        tvName.setText(userLevelData.name);
        tvLevel.setText(userLevelData.level_desc);
        // Example: level 3 passes the range check and shows levelIcons[2]; level 0 or 11 fails it
        // and leaves no icon.
        if (userLevelData.level > 0 && userLevelData.level <= levelIcons.length) {
            // The icon goes in the right-hand compound drawable slot, with no drawables on the
            // other sides.
            tvLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, levelIcons[userLevelData.level - 1], 0);
        }

        List<SimpleKeyValue> list = userLevelData.list;
        // Rows are filled only when the list has exactly as many items as there are key views
        // (three). A list of two, or a null list, leaves every row as the layout set it.
        if (list != null && list.size() == mListTextKeys.size()) {
            for (int i=0; i<userLevelData.list.size(); i++) {

                // Each item's t goes in the key view and its v in the value view at the same
                // index.
                mListTextKeys.get(i).setText(userLevelData.list.get(i).t);
                mListTextValues.get(i).setText(userLevelData.list.get(i).v);
            }
        }
    }

    /**
     * Only stores the data; views that are already built are not refreshed.
     */
    public void setmData(UserLevelData data) {
        this.userLevelData = data;
    }

    private Event eventListener;
    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }
    /**
     * onAt is called after the dialog has been dismissed by a tap on tvAt.
     */
    public interface Event {
        void onAt();
    }
}
