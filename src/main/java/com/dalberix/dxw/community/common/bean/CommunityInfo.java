/*
 * Describes a column: id, name, avatar, intro, a param and two optional pay editions.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class CommunityInfo extends NoProguard {

    // 1 免费  0：收费
    public int free;
    // 1   有广场  0：没广场
    public int plaza;
    public String id = "";
    public String avatar = "";
    public String name = "";
    public String intro = "";
    public Param param;
    public PayOptionInfo exchange_edition;
    public PayOptionInfo supreme_edition;

    /**
     * Each edition option is present only when the response carries it; a null edition means it is
     * not shown.
     */
    public boolean isShowExchange() {
        return exchange_edition != null;
    }

    public boolean isShowSuper() {
        return supreme_edition != null;
    }

    /**
     * Only the value 1 counts, so any other integer, including the default 0, reads as paid or as
     * having no plaza.
     */
    public boolean isFree() {
        return free == 1;
    }

    public boolean hasPlaza() {
        return plaza == 1;
    }
}
