/*
 * Wraps the comment list of a response in a single field.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.dxw.community.bean.CommentListData;
import com.dalberix.library.bean.NoProguard;

public class CommentReturnData extends NoProguard {

    public CommentListData comment;
}
