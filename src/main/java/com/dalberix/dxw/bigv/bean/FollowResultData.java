package com.dalberix.dxw.bigv.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 关注结果. tips_text is the question shown before the request is resent when the author is
 * blocked (code 10001).
 */
public class FollowResultData extends NoProguard {
    public String tips_text;
}
