/*
 * Holds a recommendation text, a url and subscription info. recommend and url start empty, so a
 * key missing from the JSON leaves them non-null.
 */
package com.dalberix.dxw.startmarket.ztkp.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

public class ZtkpBpBean extends NoProguard {

	public String recommend="";

	public String url="";

	public SubscribeInfo subscribe;
}
