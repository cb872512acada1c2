/*
 * Chat message record with sender, content, flags and type codes. The int flags count as true only
 * when exactly 1 and are read through the is… helpers; message_type takes the MessageType
 * constants and user_type the UserType constants.
 */
package com.dalberix.dxw.sns.im.bean;

import com.dalberix.dxw.community.live.bean.UserLevelData;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TextTagBean;

public class IMMessageBean extends NoProguard {

    // 消息id
    public String msg_id;
    // 用户id
    public String user_id;
    // 发送者账号
    public String from_account;
    public String avatar;
    public String name;
    // 消息主体内容
    public String content;
    public String tips;
    public int user_type;
    public String ref_content;
    public long time;

    /**
     * Defaults to 1, so a message lacking this field counts as free, while is_vip_product and
     * is_sub default to 0 and read as false.
     */
    public int is_free = 1;
    public int is_vip_product;
    public int is_sub;
    public int user_level;
    public UserLevelData cache_level_data;
    public TextTagBean product_tag;

    // 消息类型
    public int message_type = 0;
    /**
     * Starts folded until setIsFold changes it.
     */
    public boolean isFold = true;

    public static final int MessageTypeText = 0;
    public static final int MessageTypeImage = 1;

    // 业务消息
    public static final int MessageTypeDelete = 2;
    public static final int MessageTypeFollow = 3;
    public static final int MessageTypeRedPackage = 4;
    public static final int MessageTypeLiked = 5;
    public static final int MessageTypeOrderd = 6;
    public static final int MessageTypeGift = 7;
    public static final int MessageTypeComming = 8;

    // 用户类型
    public static final int UserTypeCommon = 0;
    public static final int UserTypeVip = 1;
    public static final int UserTypeBigV = 2;
    public static final int UserTypePrivate = 3;
    public static final int UserTypeAssistant = 4;
    public static final int UserTypeSystem = 5;

    public String image_url;
    public String room_id;

    public boolean isFold() {
        return isFold;
    }

    public void setIsFold(boolean isFold) {
        this.isFold = isFold;
    }

    /**
     * True only for codes 0, 1 and 3 (common, VIP, private); big-V, assistant, system and any
     * unknown code return false.
     */
    public boolean isUser() {
        return (user_type == UserTypeCommon || user_type == UserTypeVip || user_type == UserTypePrivate);
    }

    public boolean isVipProduct() {
        return is_vip_product == 1;
    }

    public boolean isFree() {
        return is_free == 1;
    }

    public boolean isSub() {
        return is_sub == 1;
    }

}
