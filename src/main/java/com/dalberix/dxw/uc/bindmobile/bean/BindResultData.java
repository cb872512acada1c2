/*
 * Holds the result of binding a mobile number: the bound number, plus optional tip or merge
 * details chosen by the response code constants. process() rewrites the number in place.
 */
package com.dalberix.dxw.uc.bindmobile.bean;

import android.text.TextUtils;

import com.dalberix.dxw.account.account.bean.AccountBindTipsData;
import com.dalberix.dxw.account.account.bean.AccountMergeData;
import com.dalberix.dxw.account.utils.PhoneDecodeUtils;
import com.dalberix.library.bean.CookieBaseData;

/**
 * 绑定手机结果数据
 */
public class BindResultData extends CookieBaseData {
    public static final int CodeTips = 12016;                      // 展示提示话术
    public static final int CodeMerge = 12017;                     // 需要合并账号

    public String mobile;// 手机号 解密后的

    // 错误信息
    public AccountBindTipsData fail;
    // 合并账号
    public AccountMergeData merge;

    public void process() {
        // A null or empty number is left as it is and never passed to the decoder.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        mobile = PhoneDecodeUtils.decode(mobile);
    }

}
