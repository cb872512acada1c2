/*
 * Data holder for a gift section with a title, a text, a list of RecommendGiftItem entries, a
 * Param and a string map.
 */
package com.dalberix.dxw.uc.follow.dialog.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

public class RecommendGiftData extends NoProguard {
    public String title;
    public String text;
    public List<RecommendGiftItem> list;
    public Param ev_param;
    public Map<String, String> param;
}
