/*
 * Recommended team: a TeamItem plus a countdown time, a gift count kept as a string, and a button.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.library.bean.ParamText;

public class RecommendTeamData extends AuthorTeamData.TeamItem {
    public long min_diff_time; // 最小倒计时, 时间戳
    public String gift; // 礼物数量; 数字类型
    public ParamText button; // 链接

}
