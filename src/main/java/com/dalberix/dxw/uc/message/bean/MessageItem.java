/*
 * One message center entry with its date, type, time, content and jump Param. isAdvert is true
 * only when type equals "advert", and a null type gives false. isEvReport starts false.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.dxw.community.bean.ContentText;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class MessageItem extends NoProguard {

    public static final String TypeAdvert = "advert";
    public String date = "";
    public String msg_type = "";
    public Param param;
    public String type;
    public String time = "";
    public ContentText content;
    public boolean isEvReport = false;

    public boolean isAdvert() {
        return TypeAdvert.equals(type);
    }


}
