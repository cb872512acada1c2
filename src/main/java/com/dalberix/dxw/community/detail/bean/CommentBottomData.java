/*
 * Data holder for a comment bottom bar: a subscribe id and its text, a jifen text, and the
 * SubscribeInfo that goes with it.
 */
package com.dalberix.dxw.community.detail.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

public class CommentBottomData extends NoProguard {
    public String   subscribe_id;
    public String   subscribe_text;
    public String   jifen_text;
    public SubscribeInfo jifen_pay_info;
}
