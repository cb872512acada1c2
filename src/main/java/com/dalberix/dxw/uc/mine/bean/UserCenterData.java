package com.dalberix.dxw.uc.mine.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 个人中心数据
 */
public class UserCenterData extends NoProguard {
    //用户信息
    public UserInfo user_info;
    //用户产品信息
    public List<UserProductInfo> user_products;
    //钻石产品信息
    public UserProductInfo diamond_info;
    //金币产品信息
    public UserProductInfo gold_info;
    //用户热点功能
    public List<UserFunctionItem> user_hot_functions;
    //用户系统功能
    public List<UserFunctionItem> user_top_functions;
    //更多系统功能
    public FunctionsMoreData other_function_info;
    //活动列表功能
    public UserEventData event_info;
}
