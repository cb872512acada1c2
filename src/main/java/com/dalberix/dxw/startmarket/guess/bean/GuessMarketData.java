/*
 * Parsed response of the market guess page. The header fields feed HeaderWrap, list holds one page
 * of GuessRecords, and the nested beans describe each record's result, the user's own guess and
 * the index quote. canGuess and isGugessed turn their int flags into booleans, where only 1 counts
 * as true.
 */
package com.dalberix.dxw.startmarket.guess.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ParamText;

import java.util.List;

/**
 * 大盘涨跌竞猜：头部（标题、参与人数、各选项比例、能否竞猜）、规则入口与历史竞猜记录
 */
public class GuessMarketData extends NoProguard {
    public String title;
    /**
     * 参与人数，逐位显示
     */
    public List<String> num_list;
    public List<GuessSummaryItem> summary_list;
    /**
     * 1: 今天还可以竞猜
     */
    public int can_guess;
    public String guess_tips;
    public Param rule_param;
    /**
     * One page of records as returned. GuessMarketActivity replaces it with all pages loaded so
     * far before binding.
     */
    public List<GuessRecord> list;

    public boolean canGuess() {
        return can_guess == 1;
    }

    /**
     * 一个选项的比例：type 1 看涨、2 看平、3 看跌，percent 为百分数（不带 %）
     */
    public static class GuessSummaryItem extends NoProguard {
        public int type;
        public String percent;
    }

    /**
     * 一期竞猜：status 0 进行中、1 涨、2 平、3 跌
     */
    public static class GuessRecord extends NoProguard {
        public String title;
        public int status;
        public String summary;
        public ParamText award;
        public UserGuess user_guess_data;
        public Zhishu zhishu;
    }

    /**
     * 用户的竞猜：status 同 GuessRecord.status，content 为显示的文字
     */
    public static class UserGuess extends NoProguard {
        public int status;
        public String content;
        public int is_guessed;

        public boolean isGugessed() {
            return is_guessed == 1;
        }
    }

    public static class Zhishu extends NoProguard {
        public String name;
        public String price;
        public String percent;
        public Param param;
    }
}
