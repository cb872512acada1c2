/*
 * String-only holder of a third-party identity, display name, head URL and the reply name and
 * content.
 */
package com.dalberix.dxw.sns.im.bean;

import com.dalberix.library.bean.NoProguard;

public class IMMessageIdentify extends NoProguard {
    public String thirdPartyType;
    public String thirdPartyUserid;
    public String identityType;
    public String nickName;
    public String headUrl;
    public String replyName;
    public String replyContent;
}
