/*
 * One subscription reminder: a title for the flipper, a text shown beside it, a subscription id
 * and channel, and a navigation Param.
 */
package com.dalberix.dxw.remind;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class RemindBean  extends NoProguard {
    public String text;
    public String title;

    public String subscribe_id;
    public String subscribe_channel;

    public Param param;
}
