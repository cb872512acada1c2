/*
 * Marks logout response data; it adds nothing to CookieBaseData.
 */
package com.dalberix.dxw.uc.bean;

import com.dalberix.library.bean.CookieBaseData;

public class LogoutCookieBean extends CookieBaseData {
}
