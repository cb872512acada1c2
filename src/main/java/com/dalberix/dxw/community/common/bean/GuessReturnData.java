/*
 * Bundles a comment list and guess state in one response.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.dxw.community.bean.CommentListData;
import com.dalberix.library.bean.NoProguard;

public class GuessReturnData extends NoProguard {

    public CommentListData comment;
    public GuessInfo guess;
}
