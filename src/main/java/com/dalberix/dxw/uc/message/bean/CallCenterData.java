/*
 * Holds the state of one private chat session as parsed from a response: permission flags, follow
 * and blacklist status, the message list and quick-reply phrases. Most flags are ints where only 1
 * counts as true, and the boolean helpers turn them into checks. A few setters write the ints
 * back, so local changes read back correctly through the same helpers.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.dxw.sns.im.bean.IMMessageBean;
import com.dalberix.library.bean.ButtonStyle;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;
import java.util.Map;

public class CallCenterData extends NoProguard {

    public int pic_disable;// 是否禁止发图功能，0：否，1：是
    public int chat_status;// 对话状态,0.可聊天,1.显示付费按钮,2.申请聊天
    public String chat_apply_text;// 有效期文案
    public String chat_tips;// 对话提示支付文本
    public String confirm_info;// 备注
    public int is_show_bottom_refuse;// 是否显示底部黑名单栏
    public int is_kefu;// 对方是否是客服,0：否，1：是
    public int is_in_blacklist;// 自己是否被对方拉黑
    public int is_refuse_receive_msg;// 是否拒绝收取信息 0 否 1 是
    public int is_followed;// 当前用户是否关注对方
    public int is_show_follow;// 是否显示关注
    public String last_t;// 上一次拉取时间
    public ButtonStyle user_tag; //用户标签
    public IdentityData identity;
    public List<InputExtraItem> function_list;
    public Map<String, String> follow_param;
    public Param user_detail_param;// 用户ip点击详情跳转

    public int is_author;// 用户是否是作者身份,0=普通用户，1=作者
    public List<CallCenterList> list;
    public List<SimpleKeyValue> common_word; // 常用语列表
    public List<IMMessageBean> bottom_list; // 底部IP列表
    public String title;

    public static class IdentityData extends NoProguard {
        public String identity_type;// 用户类型：author：作者,zhuli：助理
        public Map<String, String> zhuli_param;
        public Map<String, String> author_param;

        /**
         * Compares against the literal "author"; a null type, "zhuli" or any other value counts as
         * not an author.
         */
        public boolean isAuthor() {
            return "author".equals(identity_type);
        }

        /**
         * Writes the same strings that isAuthor reads, so setIdentify(true) followed by isAuthor()
         * returns true.
         */
        public void setIdentify(boolean isAuthor) {
            identity_type = isAuthor ? "author" : "zhuli";
        }

    }

    /**
     * This is separate from identity.isAuthor(): this method reads the int flag is_author, while
     * that one reads identity_type.
     */
    public boolean isUserTypeAuthor() {
        return is_author == 1;
    }

    public boolean isInBlackList() {
        return is_in_blacklist == 1;
    }

    public boolean isFollow() {
        return 1 == is_followed;
    }

    // 黑名单
    public boolean isRefuseMsg() {
        return is_refuse_receive_msg == 1;
    }

    /**
     * Stores 1 or 0, so isRefuseMsg reads back the value just set.
     */
    public void setRefuseMsg(boolean refuse) {
        is_refuse_receive_msg = refuse ? 1 : 0;
    }

    /**
     * Flips the follow flag: 1 becomes 0, while 0 or any value other than 1 becomes 1.
     */
    public void reverseFollow() {
        is_followed = isFollow() ? 0 : 1;
    }


    public boolean isShowBottomRefuse() {
        return is_show_bottom_refuse == 1;
    }

    public boolean isOtherSizeKefu() {
        return is_kefu == 1;
    }

    public boolean isShowFollow() {
        return is_show_follow == 1;
    }

    /**
     * chat_status selects one of three modes: 0 lets the user talk, 1 needs payment and 2 needs an
     * application. Any other value makes isEnableTalk, isNeedPay and isNeedApply all false.
     */
    public boolean isEnableTalk() {
        return chat_status == 0;
    }

    public boolean isNeedPay() {
        return chat_status == 1;
    }

    public boolean isDisablePic() {
        return 1 == pic_disable;
    }

    public boolean isNeedApply() {
        return chat_status == 2;
    }

}
