/*
 * Base for the static request builders: netConnectError shows the net_connect_error message on the
 * activity and returns true when there is no network. A null activity returns false, so the caller
 * goes on.
 */
package com.dalberix.dxw.base.net.asynchttp;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.library.utils.NetWorkUtils;

public class BaseNet {
    /**
     * 判断网络状态
     *
     * @return
     * true没网络，false有网络
     */
    public static synchronized boolean netConnectError(BaseActivity activity) {
        if (activity == null) {
            return false;
        }
        if (!NetWorkUtils.isNetWorkConnected(activity) || !NetWorkUtils.isNetWorkAvaliable(activity)) {
            activity.showErrorMessage(activity.getString(R.string.net_connect_error));
            return true;
        }
        else {
            return false;
        }
    }
}
