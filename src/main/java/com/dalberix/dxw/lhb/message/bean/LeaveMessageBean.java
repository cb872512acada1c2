/*
 * Holds one left message: the asker's avatar, name, comment, id and time, an optional answer text
 * with its author name, and like state. The like flag and count are public ints that isLiked and
 * reverseLike read and update together.
 */
package com.dalberix.dxw.lhb.message.bean;

import com.dalberix.library.bean.NoProguard;

public class LeaveMessageBean extends NoProguard {
    private String answer;
    private String answer_name;
    private String ask_avatar;
    private String ask_name;
    private String comment;
    private String comment_id;
    private String comment_time;

    /**
     * Only 1 means liked; any other value counts as not liked.
     */
    public int is_like;
    public int like_num;
    public boolean isLiked() {
        return is_like == 1;
    }
    public void reverseLike() {
        if(isLiked()) {
            like_num --;
        } else {
            like_num ++;
        }
        // Runs after the count change: is_like 0 with like_num 4 becomes 1 and 5, and a second
        // call restores 0 and 4. A flag of 2 counts as unliked, so the count rises and the flag
        // becomes 1.
        is_like = is_like == 1 ? 0 : 1;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswer_name() {
        return answer_name;
    }

    public String getAsk_avatar() {
        return ask_avatar;
    }

    public String getAsk_name() {
        return ask_name;
    }

    public String getComment() {
        return comment;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswer_name(String answerName) {
        this.answer_name = answerName;
    }

    public void setAsk_avatar(String askAvatar) {
        this.ask_avatar = askAvatar;
    }

    public void setAsk_name(String askName) {
        this.ask_name = askName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComment_id(String commentId) {
        this.comment_id = commentId;
    }

    public void setComment_time(String commentTime) {
        this.comment_time = commentTime;
    }

}
