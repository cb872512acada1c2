/*
 * Holds the response for a featured live page: video items, chat and player flags, polling
 * parameters and popup data. process() stamps every item with the current time, and
 * DakaVideoItem.getAuthorNow measures elapsed seconds from that stamp to pick a guest. So process
 * must run before getAuthorNow gives time-based results.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.dxw.account.account.bean.PopDialogData;
import com.dalberix.dxw.community.live.course.bean.LiveSatusInfo;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.dxw.uc.follow.bean.GuestItem;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DakaLiveData extends NoProguard {
    public int choice_tab; // 大咖视频位置
    public List<DakaVideoItem> list;
    public String intro;   // 直播间介绍，仅在直播情况下显示

    public Map<String, String> msg_param; // 消息轮询参数
    public Map<String, String> ad_param;  // 广告轮询参数

    public String event_img; // 首页配置活动浮层

    public VhAccountInfo vh_account_info;

    public PopDialogData login_promt; // 登录弹框

    public int is_show_chat;//1允许显示聊天室 其他情况不显示 默认不显示

    public int play_way;// 播放方式1:保利威 2:阿里云

    public boolean isAliyunPlay() {
        return play_way == 2;
    }

    /**
     * Scans list in order and returns the first item whose is_play is 1, or null if none is. A
     * null list throws.
     */
    public DakaVideoItem getSelectVideo() {
        DakaVideoItem item = null;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            if (item.isPlay()) {
                return item;
            }
        }
        return null;
    }

    public DakaVideoItem getLiveItem() {
        // Assumes the live item sits at index 0; an empty list throws IndexOutOfBoundsException.
        return list.get(0);
    }

    public boolean isShowChat() {
        return is_show_chat == 1;
    }

    public void process() {
        // One timestamp is taken for all items, so every item shares the same data_time base.
        long now = System.currentTimeMillis();
        Iterator<DakaVideoItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().data_time = now;
        }
    }

    public static class DakaVideoItem extends VideoItemBean {
        public LiveSatusInfo live;
        public List<DakaAuthorItem> author;
        public long data_time; // 数据生成时间

        /**
         * With exactly one guest, returns that guest. Otherwise it walks the guests from last to
         * first and returns the first whose diff_start_time is strictly below the whole seconds
         * elapsed since data_time. For example, 120 s after process(), offsets 0, 100 and 300
         * yield the guest at 100. If no guest qualifies it falls back to index 0, and an empty
         * author list throws.
         */
        public AuthorProvider getAuthorNow() {
            if (author.size() == 1) { // 单个嘉宾
                return author.get(0);
            } else {                  // 多个嘉宾
                for (int i = author.size() - 1; i >= 0; i--) {
                    DakaAuthorItem now = author.get(i);
                    if ((System.currentTimeMillis() - data_time) / 1000 > now.diff_start_time) {
                        return now;
                    }
                }

                return author.get(0);
            }
        }
    }

    public static class DakaAuthorItem extends GuestItem implements AuthorProvider {
        public String start_time;
        public long diff_start_time; // 与系统时间的差值，秒

        @Override
        public String getAuthorId() {
            return author_id;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIntro() {
            return confirm_info;
        }

        @Override
        public String getDesc() {
            return fans_desc;
        }

        @Override
        public Param getParam() {
            return param;
        }

        @Override
        public String getConfirmTips() {
            return confirm;
        }

        @Override
        public Map<String, String> getFollowParam() {
            return follow_param;
        }

        @Override
        public void reverseFollowState() {
            reverseFollow();
        }
    }

}
