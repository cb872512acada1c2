/*
 * Static builders for login, account and stock history requests, all built with RequestAttributes,
 * RequestParams and OKRequestHelper. The two public login entry points both go through the private
 * login helper: reqLoginCode passes an empty password, and reqLoginPwd passes an empty code and
 * rand key. The history methods copy every entry of the caller's map into the query and differ
 * only in path. Most methods first call netConnectError and return without invoking the callback
 * when offline. requestGetVCode and reqResetPwd skip that check, set a request type and mark the
 * request as AJAX.
 */
package com.dalberix.dxw.base.net.asynchttp;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.converter.ObjConverter;
import com.dalberix.dxw.base.converter.StringConverter;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.homepage.citystock.history.bean.CityHisBean;
import com.dalberix.dxw.lhb.stocklast.bean.ResSortListBean;
import com.dalberix.dxw.uc.bean.ResLoginBean;
import com.dalberix.library.bean.CookieBaseData;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.utils.Common;
import com.dalberix.library.utils.StrUtils;

import java.util.Map;

public class MainSubServer extends BaseNet {


    /**
     * 登陆
     * @param loadingHelper
     * @param uname 账号
     * @param loginTime 登录时间
     * @param password 密码
     * @param rand_key 图验码
     * @param vcode 图验证
     * @param params 其他参数
     * @param requestListener 回调
     */
    private static void login(BaseActivity loadingHelper, String uname, String loginTime, String password, String vcode, String rand_key, Map<String,String> params, QuRequestListener requestListener) {
        // netConnectError returns false for a null activity, so a null value passes this check and
        // is caught by the guard below.
        if (netConnectError(loadingHelper)) {
            return;
        }

        // A null activity or blank user name returns silently; the listener is never called.
        if (loadingHelper == null || StrUtils.isBlank(uname)) {
            return;
        }

        RequestAttributes requestAttributes = new RequestAttributes(loadingHelper);
        requestAttributes.setUrl(UrlConfig.Base.getBaseUcUrl() + "sso/dologin");
        requestAttributes.setConverter(new ObjConverter(ResLoginBean.class));
        RequestParams requestParams = new RequestParams();
        requestParams.add("uname", uname);
        requestParams.add("login_time", loginTime);
        //md5(md5(密码)+登录时间)
        requestParams.add("md5pwd", Common.md5(Common.md5(password) + loginTime));
        requestParams.add("app_name", "dxw");
        requestParams.add("verify_code", vcode);
        requestParams.add("rand_key", rand_key);
        // Caller parameters are added after the fixed ones; a null map adds nothing.
        if (params != null) {
            requestParams.add(params);
        }
        requestAttributes.setParams(requestParams);
		OKRequestHelper.executePostRequest(requestAttributes, requestListener);
    }

    /**
     * Sends the fixed sort and paging fields, then every entry of map; a null or empty map adds
     * nothing.
     */
    public static void reqStockesLast(String orderKey, String orderValue, int page_no, int page_size, Map<String,String> map, BaseActivity loadingHelper, ResCallback callback){
        if (netConnectError(loadingHelper)) {
            return;
        }

        RequestAttributes requestAttributes = new RequestAttributes(loadingHelper);
        requestAttributes.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/stock/latest");
        requestAttributes.setConverter(new ObjConverter(ResSortListBean.class));
        RequestParams requestParams = new RequestParams();
        requestParams.add("orderKey", orderKey);
        requestParams.add("page", page_no + "");
        requestParams.add("pagecount", page_size + "");
        requestParams.add("orderValue", orderValue);
        if (null != map && map.size() > 0) {
            for (String key : map.keySet()) {
                requestParams.add(key, map.get(key));
            }
        }
        requestAttributes.setParams(requestParams);
        OKRequestHelper.executeGetRequest(requestAttributes, callback);
    }

    /**
     * Sends only what params holds; the response is parsed as CityHisBean, as in the two history
     * methods below.
     */
    public static void reqCityHistory(Map<String,String> params, BaseActivity loadingHelper, ResCallback callback){
        if (netConnectError(loadingHelper)) {
            return;
        }

        RequestAttributes requestAttributes = new RequestAttributes(loadingHelper);
        requestAttributes.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/stock/nativehistory");
        requestAttributes.setConverter(new ObjConverter(CityHisBean.class));
        RequestParams requestParams = new RequestParams();
        if(null != params && params.size() > 0){
            for (String key : params.keySet()) {
                requestParams.add(key, params.get(key));
            }
        }
        requestAttributes.setParams(requestParams);
        OKRequestHelper.executeGetRequest(requestAttributes, callback);
    }

    public static void reqCostPriceHistory(Map<String,String> params, BaseActivity loadingHelper, ResCallback callback){
        if (netConnectError(loadingHelper)) {
            return;
        }

        RequestAttributes requestAttributes = new RequestAttributes(loadingHelper);
        requestAttributes.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/stock/cbjhistory");
        requestAttributes.setConverter(new ObjConverter(CityHisBean.class));
        RequestParams requestParams = new RequestParams();
        if(null != params && params.size() > 0){
            for (String key : params.keySet()) {
                requestParams.add(key, params.get(key));
            }
        }
        requestAttributes.setParams(requestParams);
        OKRequestHelper.executeGetRequest(requestAttributes, callback);
    }

    public static void reqOrgesHistory(Map<String,String> params, BaseActivity loadingHelper, ResCallback callback){
        if (netConnectError(loadingHelper)) {
            return;
        }

        RequestAttributes requestAttributes = new RequestAttributes(loadingHelper);
        requestAttributes.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/stock/multihistory");
        requestAttributes.setConverter(new ObjConverter(CityHisBean.class));
        RequestParams requestParams = new RequestParams();
        if(null != params && params.size() > 0){
            for (String key : params.keySet()) {
                requestParams.add(key, params.get(key));
            }
        }
        requestAttributes.setParams(requestParams);
        OKRequestHelper.executeGetRequest(requestAttributes, callback);
    }

    /**
     * 验证码登录
     * @param loadingHelper
     * @param uname 用户名
     * @param loginTime 登录时间
     * @param rand_key 图验码
     * @param vcode 图验证
     * @param params 其他参数（不会传递）
     * @param requestListener 回调
     */
    public static void reqLoginCode(BaseActivity loadingHelper, String uname, String loginTime, String vcode, String rand_key, Map<String,String> params, QuRequestListener requestListener) {
        // Password is empty, so md5pwd is built from the hash of the empty string and loginTime.
        login(loadingHelper, uname, loginTime, "", vcode, rand_key, null, requestListener);
    }

    /**
     * 登陆
     * @param loadingHelper
     * @param uname 用户名
     * @param loginTime 登录时间
     * @param password 密码
     * @param params 其他参数
     * @param requestListener 回调
     */
    public static void reqLoginPwd(BaseActivity loadingHelper, String uname, String loginTime, String password, Map<String,String> params, QuRequestListener requestListener) {
        // vcode and rand_key are sent as empty strings, since this path has no image code.
        login(loadingHelper, uname, loginTime, password, "", "", params, requestListener);
    }

    /**
     * 获取验证码
     * @param loadingHelper
     * @param mobile 手机号
     * @param codetype 验证码类型
     * @param callback 回调接口
     */
    public static void requestGetVCode(BaseActivity loadingHelper, String mobile, String codetype, ResCallback callback) {
        // This request is not gated by netConnectError, so it is sent whatever the network state.
        RequestAttributes requestAttributes = new RequestAttributes(loadingHelper);
        requestAttributes.setUrl(UrlConfig.Base.getBaseUcUrl() + "sso/sendcode");
        requestAttributes.setType(115);
        requestAttributes.setConverter(new StringConverter());
        RequestParams requestParams = new RequestParams();
        requestParams.add("mobile", mobile);
        requestParams.add("codetype", codetype);
        requestAttributes.setParams(requestParams);
        requestAttributes.setAJAX(true);
        OKRequestHelper.executePostRequest(requestAttributes, callback);
    }

    /**
     * 忘记密码，重置密码
     * @param loadingHelper
     * @param mobile 手机号
     * @param mcode 短信验证码
     * @param rand_key 随机码
     * @param pswd 密码
     * @param type 重置类型
     */
    public static void reqResetPwd(BaseActivity loadingHelper, String mobile, String mcode, String rand_key, String pswd, String type, Map<String,String> params, ResCallback callback) {
        RequestAttributes requestAttributes = new RequestAttributes(loadingHelper);
        requestAttributes.setUrl(UrlConfig.Base.getBaseUcUrl() + "sso/resetpswd");
        requestAttributes.setType(140);
        requestAttributes.setConverter(new ObjConverter(CookieBaseData.class));
        RequestParams requestParams = new RequestParams();
        // String.valueOf turns a null mobile into the text "null" rather than leaving it out.
        requestParams.add("mobile", String.valueOf(mobile));
        requestParams.add("mbcode", mcode);
        requestParams.add("rand_key", rand_key);
        // Hashed once, not twice as in login, and the same value is sent as both pswd1 and pswd2.
        String md5pwd = Common.md5(pswd);
        requestParams.add("pswd1", md5pwd);
        requestParams.add("pswd2", md5pwd);
        requestParams.add("type", type);
        requestParams.add(params);
        requestAttributes.setParams(requestParams);
        requestAttributes.setAJAX(true);

        OKRequestHelper.executePostRequest(requestAttributes, callback);
    }
}
