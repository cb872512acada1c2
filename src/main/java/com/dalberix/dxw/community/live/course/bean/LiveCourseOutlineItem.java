/*
 * Adapts a video item for outline lists by mapping the outline provider's tag, text and selection
 * onto the inherited tag, name and play state, and adds live timing, live status, live play
 * parameters and a playback flag.
 */
package com.dalberix.dxw.community.live.course.bean;

import com.dalberix.dxw.community.live.bean.LivePlayParam;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.dxw.course.dataprovider.OutLineDataProvider;

public class LiveCourseOutlineItem extends VideoItemBean implements OutLineDataProvider{
    public String live_time;
    public LiveSatusInfo live;
    public LivePlayParam live_param;
    /**
     * 是否有回放 1有
     */
    public int is_playback;
    public String book_id;

    @Override
    public String getTag() {
        // Returns the inherited tag field as it is.
        return tag;
    }

    @Override
    public String getText() {
        return name;
    }

    @Override
    public boolean isSelect() {
        // Selection follows the inherited play state, so the playlist logic that sets is_play also
        // decides which row shows as selected.
        return isPlay();
    }
    /**
     * Only is_playback equal to 1 means a replay exists.
     */
    public boolean isHasPlayBack(){
        return is_playback == 1;
    }
}
