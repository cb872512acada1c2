package com.dalberix.dxw.update.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.HashMap;

/**
 * A broadcast message shown in the push tips dialog while the app is in the foreground.
 */
public class PushTipMsgBean extends NoProguard {
    public String id;
    public String content;
    public String type;
    public String url;
    public HashMap<String, String> para;
    public Param more_param;
    public String last_msg_time;
}
