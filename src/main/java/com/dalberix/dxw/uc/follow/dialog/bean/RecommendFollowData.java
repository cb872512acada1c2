/*
 * Data holder that groups a button label, a Param and two string maps, a list of GuestItem
 * authors, a RecommendGiftData section and a BottomGiftData block.
 */
package com.dalberix.dxw.uc.follow.dialog.bean;

import com.dalberix.dxw.uc.follow.bean.GuestItem;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

public class RecommendFollowData extends NoProguard {
    public String button_text;
    public Param ev_param;
    public Map<String, String> param;
    public Map<String, String> request_param;

    public List<GuestItem> author_list;
    public RecommendGiftData receive;
    public BottomGiftData bottom;

}
