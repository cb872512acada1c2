/*
 * Holds an author page: avatar, name, intro and the list of articles shown by AuthorPageAdapter.
 * Each article carries a date, a text and an optional ParamBean that decides what a tap on its row
 * opens. All members are plain getters and setters with no checks, so any field may be null.
 */
package com.dalberix.dxw.uc.author.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class AuthorPageBean extends NoProguard{

    private String avatar;
    private String name;
    private String intro;
    /**
     * This list may be null if it was never set.
     */
    private List<ArticleListBean> article_list;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleListBean> article_list) {
        this.article_list = article_list;
    }

    /**
     * One article row. The adapter skips a null or empty date or text when it builds the styled
     * line.
     */
    public static class ArticleListBean extends NoProguard{

        private String date;
        private String text;
        /**
         * When this is null, the adapter ignores taps on the row.
         */
        private ParamBean param;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public ParamBean getParam() {
            return param;
        }

        public void setParam(ParamBean param) {
            this.param = param;
        }

        /**
         * Describes a tap target. A type of "html" means url is a web page. A type of "native"
         * means url is a tag for ActivitySwitchCenter.switchAllActivityByTag.
         */
        public static class ParamBean extends NoProguard{

            /**
             * Extra string arguments, passed on only for the "native" type.
             */
            private HashMap<String, String> para;
            private String type;
            private String url;

            public HashMap<String, String> getPara() {
                return para;
            }

            public void setPara(HashMap<String, String> para) {
                this.para = para;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
