/*
 * Plain data holder for a user's invite-code details, with public fields for codes, registration
 * count, withdrawn totals, links, per-channel share titles and texts, top text lines and
 * description lines.
 */
package com.dalberix.dxw.uc.invite.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

public class InviteGiftBean  extends NoProguard {
    public String my_code = "";        //我的邀请码
    public String from_code = "";      //邀请人的邀请码
    /**
     * Counts and amounts are kept as strings that start at "0", while other text fields start
     * empty.
     */
    public String register_num = "0";  //注册人数
    public String url = "";           //邀请码介绍
    public String invite_list_url = "";//邀请记录链接
    public String total_amount = "0";//已提现到1元购+现金券的总金额（元+抵用券 or 现金）
    public String share_url = "";     //分享邀请码链接
    public String share_title = "";   //分享标题
    public String share_content = ""; //分享内容
    public String share_qq_title = "";
    public String share_qq_content = "";
    public String share_wx_title = "";
    public String share_wx_content = "";
    public String share_pyq_title = "";
    public String share_wb_content = "";
    public String top_text1 = "";
    public String top_text2 = "";
    public String top_text3 = "";
    public String top_text4 = "";
    /**
     * Starts as an empty mutable list rather than null.
     */
    public List<String> desc = new ArrayList<String>();
    // 现金
    public String total_cash = "";
    /**
     * Starts as an empty DetailBean, whose type and url stay null until set.
     */
    public DetailBean detail = new DetailBean();//注册人数详情
}
