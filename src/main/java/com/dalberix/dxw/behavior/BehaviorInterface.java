package com.dalberix.dxw.behavior;

import java.util.Map;

/**
 * A page that takes part in page-view statistics: an activity or a fragment. The report pairs
 * the page's own url with the url of the page the user came from.
 */
public interface BehaviorInterface {
    /**
     * 页面路径, without parameters.
     */
    String getPVUrl();

    /**
     * 页面参数, appended to getPVUrl() to give the page's full url.
     */
    Map<String, String> getPageParam();

    /**
     * 当前页面的完整路径.
     */
    String getCurrentUrl();

    /**
     * 来源页面的路径.
     */
    String getReferUrl();

    /**
     * 来源页面, or null when there is none.
     */
    BehaviorInterface getRefer();

    /**
     * 是否需要统计.
     */
    boolean needPV();
}
