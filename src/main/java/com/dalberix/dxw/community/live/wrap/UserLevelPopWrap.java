/*
 * Shows a user level dialog, either from data supplied at construction or from a request by user
 * id. start() picks the source. showDialog() opens a new DialogUserLevelInfo each time, and routes
 * its onAt callback to the stored click listener. Fetched data is passed to the optional event
 * listener but not stored, so each start() without preset data sends a new request.
 */
package com.dalberix.dxw.community.live.wrap;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.community.live.bean.UserLevelData;
import com.dalberix.dxw.community.live.dialog.DialogUserLevelInfo;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.Map;

public class UserLevelPopWrap {
    private FragmentManager fragmentManager;
    private String userId;
    private UserLevelData userLevelData;
    private View.OnClickListener clickListener;
    /**
     * Called only after a successful fetch, never when preset data is shown.
     */
    private Event eventListener;        // 数据回调

    public interface Event {
        void onData(UserLevelData data);
    }

    public UserLevelPopWrap(FragmentManager fragmentManager, String userId,
                            UserLevelData data, View.OnClickListener clickListener) {
        this.fragmentManager = fragmentManager;
        this.userId = userId;
        this.userLevelData = data;
        this.clickListener = clickListener;
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Null data is ignored. Otherwise a new dialog is shown under the tag "user_level".
     */
    public void showDialog(UserLevelData data) {
        if (data == null) {
            return;
        }

        DialogUserLevelInfo userLevelInfo = new DialogUserLevelInfo();
        userLevelInfo.setmData(data);
        userLevelInfo.setmEventListener(new DialogUserLevelInfo.Event() {
            @Override
            public void onAt() {
                if (clickListener != null) {
                    // The listener receives a null view, so it must not read its argument.
                    clickListener.onClick(null);
                }
            }
        });
        userLevelInfo.show(fragmentManager, "user_level");
    }

    /**
     * Preset data takes priority over fetching. With no preset data and an empty user id, nothing
     * happens.
     */
    public void start() {
        if (userLevelData != null) {
            showDialog(userLevelData);
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", userId);
        LiveModel.getUserLevelData(paramsMap, new BaseSubscriber<ResBean<UserLevelData>>(null, false) {
            @Override
            public void onSuccess(ResBean<UserLevelData> data) {
                // A failed response shows its message as a toast, and then no dialog opens and no
                // event fires.
                if (!data.isSuccess()) {
                    ToastUtils.showSingleToast(data.getMsg());
                    return;
                }

                // If the response carries null data, showDialog returns without a dialog, but the
                // event listener is still called with null.
                showDialog(data.getData());

                if (eventListener != null) {
                    eventListener.onData(data.getData());
                }
            }
        });
    }
}
