/*
 * Groups a list of CommunityGuest entries under one quanzi_id.
 */
package com.dalberix.dxw.community.question.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class QustionGuestData extends NoProguard {
    public String quanzi_id = "" ;
    public List<CommunityGuest> guests;
}
