/*
 * Plain data holder for an author's article history, nested three levels deep: the top list holds
 * history items, each item holds its own list of operation records, and each record pairs a left
 * and a right KeyValueItem.
 */
package com.dalberix.dxw.bigv.author.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ParamText;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class ArticleHistoryData extends NoProguard{
    public List<ArticleStockHistoryItem> list;

    public static class ArticleStockHistoryItem extends NoProguard{
        public int status;
        public String title;
        public SimpleKeyValue right_text;
        public String text;
        public Param param;
        public List<ArticleStockOperateRecord> list;
    }

    public static class ArticleStockOperateRecord extends NoProguard{
        public KeyValueItem left;
        public KeyValueItem right;
    }

    /**
     * Adds a ParamText to the inherited key-value pair.
     */
    public static class KeyValueItem extends SimpleKeyValue{
        public ParamText right_param;
    }
}
