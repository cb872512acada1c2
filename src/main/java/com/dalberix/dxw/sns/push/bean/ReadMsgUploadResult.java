/*
 * Result holder carrying a single public int, sur_msg, in a NoProguard subclass.
 */
package com.dalberix.dxw.sns.push.bean;

import com.dalberix.library.bean.NoProguard;

public class ReadMsgUploadResult extends NoProguard {
    public int sur_msg;
}
