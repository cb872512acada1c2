/*
 * Serves any page that adds or removes watchlist stocks: the public methods build a parameter map
 * and pass it to a presenter that has this handler as its view. The presenter's results come back
 * through the callbacks below. On success the optional listener is told first, then a change event
 * goes on the bus with status "1" for add or "0" for delete. Either the listener or the activity
 * may be null, and each callback checks before use.
 */
package com.dalberix.dxw.stock.modifyoptional;

import android.view.View;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.zixuan.ZiXuanAddAndDeleteEvent;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanChangeBean;
import com.dalberix.library.bean.AlertBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 加入、删除自选股：请求经 OperateOptionalPresenter 发出，成功后回调 listener 并在总线上广播自选变化；
 * 页面级的提示（警告框、强制退出）交给所在的 activity
 */
public class OperateOptionalHandler implements OperateOptionalContract.IView {
    public static final String KEY_CODE = "code";
    public static final String KEY_GROUP_ID = "group_id";

    private BaseActivity activity;
    private OperateOptionalInterface listener;
    private OperateOptionalPresenter presenter;

    public OperateOptionalHandler(BaseActivity activity, OperateOptionalInterface listener) {
        this.activity = activity;
        this.listener = listener;
        // The presenter is built with this handler as its view, which is how its results reach the
        // callbacks below.
        this.presenter = new OperateOptionalPresenter(this);
    }

    public void addOptional(String code) {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_CODE, code);
        presenter.addZiXuanFromNet(params);
    }

    /**
     * @param groupId 当前分组，"" 表示不限分组
     */
    public void deleteOptional(String code, String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_CODE, code);
        // A null group is sent as an empty string, which the parameter doc above treats as no
        // group limit.
        params.put(KEY_GROUP_ID, groupId == null ? "" : groupId);
        presenter.delZiXuanFromNet(params);
    }

    /**
     * 批量加入，codes 以逗号分隔；extraParams 原样随请求发送并在成功回调中带回
     */
    public void batchAddOptional(String codes, HashMap<String, String> extraParams) {
        // Extra parameters are copied first and code is put last, so a code key inside extraParams
        // is overwritten by codes.
        Map<String, String> params = new HashMap<>();
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        params.put(KEY_CODE, codes);
        presenter.addZiXuanFromNet(params);
    }

    /**
     * 批量删除，codes 以逗号分隔；用户在确认框中确认后才删除
     */
    public void batchDeleteOptional(final String codes, String confirmTips) {
        DialogUtils.showBaseDialog(activity, "温馨提示", confirmTips, "", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming deletes with an empty group, so the codes are removed without a group
                // limit.
                deleteOptional(codes, "");
            }
        });
    }

    @Override
    public void sendAddOptionalToView(Map<String, String> params) {
        if (listener != null) {
            listener.addOptionalSuccess(params);
        }
        // An add made through addOptional carries no group_id, so its event gets an empty group.
        postChange(params, "1");
    }

    @Override
    public void delZiXuanToView(Map<String, String> params) {
        if (listener != null) {
            listener.deleteOptionalSuccess(params);
        }
        postChange(params, "0");
    }

    @Override
    public void checkZiXuanToView(String result) {
        if (listener != null) {
            // Only the exact text "1" counts as added; null or any other text reports false.
            listener.optionAdded("1".equals(result));
        }
    }

    /**
     * Tells the other open pages (watchlist, detail pages) that the watchlist changed.
     */
    private void postChange(Map<String, String> params, String status) {
        // get returns null when the key was never put, and the event then carries an empty group
        // instead.
        String groupId = params.get(KEY_GROUP_ID);
        BusProvider.getInstance().post(new ZiXuanAddAndDeleteEvent(
                new ZiXuanChangeBean(params.get(KEY_CODE), groupId == null ? "" : groupId, status)));
    }

    @Override
    public void showErrorMsg(String msg) {
        if (listener != null) {
            listener.showErrorMsg(msg);
        }
    }

    /**
     * No loading indicator is shown for these requests; both loading hooks are left empty.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void showAlertDialog(AlertBean bean) {
        if (activity != null) {
            activity.showAlertDialog(bean);
        }
    }

    @Override
    public void showForceLogout(String msg) {
        if (activity != null) {
            activity.showForceLogout(msg);
        }
    }

    @Override
    public String getPageId() {
        // Without an activity the page id and page params are both null.
        return activity == null ? null : activity.getPageId();
    }

    @Override
    public Map<String, String> getPageParam() {
        return activity == null ? null : activity.getPageParam();
    }
}
