/*
 * Nested model for the jiemi_content block of BaseInfoBean: a titled raise text plus a ban section
 * with summary lists, descriptions and timed ban items.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RaiseLimitRevealData extends NoProguard{
    public RaiseData raise_content ;
    public RaiseBanData raise_ban_content;

    public static class RaiseData extends NoProguard{
        public String title;
        public String content;
    }

    public class RaiseBanData extends NoProguard{
        public int feng_ban_summary_type;
        public String feng_ban_summary_title;
        public List<BanDetailItem> feng_ban_summary_list;
        public String feng_ban_desc;
        public List<BanItem> raise_ban_list;
        public List<BanDetailItem> detail_list;
        public String kai_ban_desc;

    }
    /**
     * start, end and diff are longs and type is an int, so JSON values here must be whole numbers
     * in those ranges.
     */
    public static class BanItem extends NoProguard{
        public long start;
        public long end;
        public long diff;
        public int type;
    }
    /**
     * Key-value pair with an extra list of info strings, used by both the summary list and the
     * detail list.
     */
    public static class BanDetailItem extends NoProguard{
        public String key;
        public String value;
        public List<String> info_list;
    }
}
