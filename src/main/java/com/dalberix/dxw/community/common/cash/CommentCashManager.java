/*
 * Holds one comment string for the whole process in an eagerly created singleton, which callers
 * set, read and clear through getInstance().
 */
package com.dalberix.dxw.community.common.cash;

public class CommentCashManager {
	
	private static CommentCashManager instance = new CommentCashManager();

	public static CommentCashManager getInstance() {
		return instance;
	}
	
	public void clearmCach() {
		cashComment = null;
	}

	private String cashComment;
	
	public String getmCashComment() {
		return cashComment;
	}
	public void setmCashComment(String mCashComment) {
		this.cashComment = mCashComment;
	}
}
