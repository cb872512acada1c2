package com.dalberix.dxw.community.live;

import com.dalberix.dxw.community.author.FragmentVTalk;

/**
 * 互动 tab of the live pages: the room chat of FragmentVTalk, inside a live page's pager or
 * float part. Its arguments are the room's msg_param.
 */
public class FragmentVTalkInner extends FragmentVTalk<Object> {
}
