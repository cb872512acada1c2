/*
 * Subscription and payment details: channel, pay type, integer amount and cash, and many display
 * strings that default to empty.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

/**
 * 订阅信息
 */
public class SubscribeInfo extends NoProguard {

  public String subscribe_channel;
  public int pay_type;
  public int amount;
  public int cash;
  public String id = "";
  public String expired_date = "";
  public String text = "";
  public String type = "";
  public String reward_id = "";

  public String recharge = "";
  public String original = "";
  public String price = "";
  public String price_desc = "";
  public Map<String, String> param;
  public int is_dy;

  public String count = "";
  public String unit = "";
  public String banner_text = "";

  public boolean isChannelTougu() {
    return "1".equals(subscribe_channel);
  }

  public boolean isEnough() {
    // Cash 500 with amount 500 is enough, and 499 is not. With both at the default 0, the result
    // is true.
    return cash >= amount;
  }

}
