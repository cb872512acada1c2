/*
 * Fetches the logout cookie. The network is checked first, then an empty POST goes to
 * "lhbapp/account/logout" on the base URL, with the response parsed into LogoutCookieBean.
 */
package com.dalberix.dxw.base.net.asynchttp;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.converter.ObjConverter;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.uc.bean.LogoutCookieBean;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;

public class SettingServer extends BaseNet {
    /**
     * 获取登出Cookie。
     *
     * @param helper
     * @param resCallback
     */
    public static void reqLoginoutCookie(BaseActivity helper, ResCallback resCallback) {
        if (netConnectError(helper)) {
            return;
        }

        RequestAttributes attr = new RequestAttributes(helper);
        attr.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/account/logout");
        attr.setConverter(new ObjConverter(LogoutCookieBean.class));
        RequestParams requestParams = new RequestParams();
        attr.setParams(requestParams);
        // Uses executePostRequestNoActivityChecking, unlike the other builders, which call
        // executePostRequest.
        OKRequestHelper.executePostRequestNoActivityChecking(attr, resCallback);
    }
}
