/*
 * Names the request parameter keys for community, comment and topic ids.
 */
package com.dalberix.dxw.community.common.constant;

public class NetParam {
	public static String KeyCommunityId = "quanzi_id";
	public static String KeyCommentId = "comment_id";
	public static String KeyTopicId = "topic_id";
}
