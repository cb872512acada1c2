/*
 * Button text, subscribe id and channel, with another SubscribeButtonData nested in subscribe.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;

public class SubscribeButtonData extends NoProguard {

    public String text;
    public String subscribe_id;
    public String subscribe_channel;
    public SubscribeButtonData subscribe;
}
