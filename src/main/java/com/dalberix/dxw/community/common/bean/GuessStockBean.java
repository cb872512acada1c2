/*
 * Describes one guess choice: name, stock id, count as a string, a width share and params. Three
 * 0/1 flags mark win, selection and own use.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class GuessStockBean extends NoProguard {


    public String name;
    public String stock_id;
    public String count;
    //是否赢 0=非赢，1=赢
    public int is_win;
    public float width_rate;//宽度占比小数，如（0.3）,解决宽度不够按比例
    public HashMap<String,String> params;

    //是否被选择 0=否，1=是
    public int is_select;
    //1=已使用竞猜
    public int is_own_guess;

    /**
     * Only 1 counts as selected; TopicGuessPopAdapter colours selected rows blue from this.
     */
    public boolean isSelect() {
        return is_select == 1;
    }

    public boolean isUseGuessed() {
        return is_own_guess == 1;
    }

    public boolean isChampin() {
        return is_win == 1;
    }

}
