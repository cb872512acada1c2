/*
 * Groups content for a live header: AuthorVideoBean videos, one VhAccountInfo and
 * AuthorTeamData.TeamItem teams. Each field defaults to null and needs a check before use.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.dxw.community.author.bean.AuthorTeamData;
import com.dalberix.dxw.community.live.bean.AuthorVideoBean;
import com.dalberix.dxw.community.live.bean.VhAccountInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class HeaderLiveData extends NoProguard {
    public List<AuthorVideoBean> video_list;
    public VhAccountInfo vh_account_info;
    public List<AuthorTeamData.TeamItem> team_list;
}
