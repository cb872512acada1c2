/*
 * Holds a login response: the mobile number, user id and binding state, plus parameters for
 * binding a mobile.
 */
package com.dalberix.dxw.uc.bean;

import android.text.TextUtils;

import com.dalberix.dxw.account.utils.PhoneDecodeUtils;
import com.dalberix.library.bean.CookieBaseData;

import java.util.Map;

public class ResLoginBean extends CookieBaseData {

    private String uinfo_mobile = "";
    private String user_id = "";
    /**
     * 1 means binding is forced, 2 means binding is only suggested, 0 means already bound; any
     * other value makes all three checks below return false.
     */
    public int is_bind_mobile;

    public Map<String, String> bind_param;

    public boolean isBindForce() {
        return is_bind_mobile == 1;
    }

    public boolean isBindPromt() {
        return is_bind_mobile == 2;
    }

    public boolean isBinded() {
        return is_bind_mobile == 0;
    }

    /**
     * 对手机号进行解码处理
     */
    public void process() {
        // Null or empty values are skipped, so decode only ever receives a non-empty string.
        if (TextUtils.isEmpty(uinfo_mobile)) {
            return;
        }
        // The decoded value replaces the field, so a second call would pass the already decoded
        // value through decode again.
        uinfo_mobile = PhoneDecodeUtils.decode(uinfo_mobile);
    }

    public String getUinfo_mobile() {
        return uinfo_mobile;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * web_qtstr is not declared here, so it is the field inherited from CookieBaseData.
     */
    public String getWeb_qtstr() {
        return web_qtstr;
    }

    public void setUinfo_mobile(String uinfo_mobile) {
        this.uinfo_mobile = uinfo_mobile;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWeb_qtstr(String web_qtstr) {
        this.web_qtstr = web_qtstr;
    }
}
