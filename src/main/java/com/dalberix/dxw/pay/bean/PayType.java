/*
 * Int codes 1, 2 and 3 for three kinds of payment.
 */
package com.dalberix.dxw.pay.bean;

public class PayType {
  // 龙币支付
  public static int PayTypeLongbi = 1;
  // 虎币支付
  public static int PayTypeHubi = 2;
  // 观看广告获取奖励
  public static int PayTypeRewardAd = 3;
}
