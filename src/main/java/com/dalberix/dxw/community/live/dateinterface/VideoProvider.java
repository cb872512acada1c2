package com.dalberix.dxw.community.live.dateinterface;

import java.util.Map;

/**
 * Data a player needs for one video: play address and token, preview, free-trial and VIP or
 * privacy flags, and a start position that callers can read and update.
 */
public interface VideoProvider {
    Map<String, String> getReportParam();
    String getShowName();
    int getStartPosition();

    void setStartPosition(int startPosition);

    String getId();
    String getTitle();
    String getPreviewImg();
    String getPreviewVideoUrl();

    int getFreeDuration();
    String getFreeDurationText();
    boolean isVip();
    boolean isPrivacy();
    boolean isSupportPwdView();
    boolean isEnableTryView();
    void setEnableTryView(boolean enableTryView);

    boolean isLive();

    String getPlayUrl();
    String getPlayToken();
    String getVedioPlayId();

    boolean hasDescription();
    String getAuthorAvatar();
    String getAuthorDesc();
}
