/*
 * Describes a trade screen: a public banner list plus private url_help, tips and a list of
 * ListBean entries reached through getters and setters. Each ListBean carries display text, int
 * flags and a UrlObjBean. Both nested classes implement Parcelable, so they can be flattened into
 * an Android Parcel and rebuilt from one; in each, writeToParcel and the Parcel constructor must
 * keep the same field order. UrlObjBean stores an online and a test URL for each of five actions,
 * and its combined getters return the online URL only when is_online is 1.
 */
package com.dalberix.dxw.trade.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalberix.dxw.common.bean.LunboImageInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * TradeBean itself does not implement Parcelable; only the nested ListBean and UrlObjBean do.
 */
public class TradeBean extends NoProguard {
    @Override
    public String toString() {
        // Covers only url_help, list and tips, leaving banner out; list is printed through the
        // toString of each ListBean.
        return "TradeBean{" +
                "url_help='" + url_help + '\'' +
                ", list=" + list +
                ", tips='" + tips + '\'' +
                '}';
    }

    public List<LunboImageInfo> banner; // 轮播图

    private String url_help;
    private List<ListBean> list;
    private String tips;

    /**
     * Returns the stored reference itself, so changes the caller makes to the list are seen by
     * this bean; it stays null until setList assigns it or the field is filled some other way.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getTips() {
        return tips;
    }

    /**
     * This top-level help URL is separate from the url_help that each ListBean carries.
     */
    public String getUrl_help() {
        return url_help;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUrl_help(String url_help) {
        this.url_help = url_help;
    }

    /**
     * One entry of the trade list. Its setters cover every field except recommend, which in this
     * class is assigned only by the Parcel constructor.
     */
    public static class ListBean extends NoProguard implements Parcelable{

        /**
         * Defaults to 0 when never set; in the Parcel it is written after url_obj, not next to the
         * other ints.
         */
        private int type = 0;
        private String key;
        private String title;
        private String img_url;
        private String desc;
        private int kaihu;
        private String text_trade;
        private UrlObjBean url_obj;
        private String url_help;
        private String hint;
        private int recommend; // 1 表示推荐

        /**
         * True only when recommend is exactly 1; the default 0, 2 or a negative value all give
         * false.
         */
        public boolean isRecommend() {
            return recommend == 1;
        }

        /**
         * Leaves every String and url_obj null and every int at 0, so for a fresh entry
         * isRecommend is false and getType returns 0.
         */
        public ListBean() {
        }

        public String getDesc() {
            return desc;
        }

        public String getHint() {
            return hint;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getKaihu() {
            return kaihu;
        }

        public String getKey() {
            return key;
        }

        public String getText_trade() {
            return text_trade;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl_help() {
            return url_help;
        }

        public UrlObjBean getUrl_obj() {
            return url_obj;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setKaihu(int kaihu) {
            this.kaihu = kaihu;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setText_trade(String text_trade) {
            this.text_trade = text_trade;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl_help(String url_help) {
            this.url_help = url_help;
        }

        public void setUrl_obj(UrlObjBean url_obj) {
            this.url_obj = url_obj;
        }

        /**
         * Leaves out type, url_help, hint and recommend, so two entries that differ only in those
         * fields print the same.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "key='" + key + '\'' +
                    ", title='" + title + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", desc='" + desc + '\'' +
                    ", kaihu=" + kaihu +
                    ", text_trade='" + text_trade + '\'' +
                    ", url_obj=" + url_obj +
                    '}';
        }


        /**
         * Holds an online and a test URL for each of five actions (kaihu, trade_entry, buy, sell,
         * withdraw); the getters without a suffix pick one of the two based on is_online.
         */
        public static class UrlObjBean extends NoProguard implements Parcelable {

            private String url_kaihu_online;
            private String url_trade_entry_online;

            private String url_buy_online;
            private String url_sell_online;
            private String url_withdraw_online;
            private String url_kaihu_test;
            private String url_trade_entry_test;

            private String url_buy_test;
            private String url_sell_test;
            private String url_withdraw_test;
            /**
             * Only the value 1 selects the online URLs; the default 0, and any other value, select
             * the test URLs.
             */
            private int is_online = 0;

            public int getIs_online() {
                return is_online;
            }

            public UrlObjBean() {

            }

            /**
             * Example: with is_online 1 this returns url_buy_online; with is_online 0 or 2 it
             * returns url_buy_test, even when that is null and the online URL is set, because
             * there is no fallback between the two sets.
             */
            public String getUrl_buy() {
                return 1 == getIs_online() ? getUrl_buy_online() : getUrl_buy_test();
            }

            public String getUrl_buy_online() {
                return url_buy_online;
            }

            public String getUrl_buy_test() {
                return url_buy_test;
            }

            /**
             * Uses the same rule as getUrl_buy, applied to the kaihu pair: 1 gives the online URL,
             * any other value the test URL.
             */
            public String getUrl_kaihu() {
                return 1 == getIs_online() ? getUrl_kaihu_online() : getUrl_kaihu_test();
            }

            public String getUrl_kaihu_online() {
                return url_kaihu_online;
            }

            public String getUrl_kaihu_test() {
                return url_kaihu_test;
            }

            public String getUrl_sell() {
                return 1 == getIs_online() ? getUrl_sell_online() : getUrl_sell_test();
            }

            public String getUrl_sell_online() {
                return url_sell_online;
            }

            public String getUrl_sell_test() {
                return url_sell_test;
            }

            public String getUrl_trade_entry() {
                return 1 == getIs_online() ? getUrl_trade_entry_online() : getUrl_trade_entry_test();
            }

            public String getUrl_trade_entry_online() {
                return url_trade_entry_online;
            }

            public String getUrl_trade_entry_test() {
                return url_trade_entry_test;
            }

            public String getUrl_withdraw() {
                return 1 == getIs_online() ? getUrl_withdraw_online() : getUrl_withdraw_test();
            }

            public String getUrl_withdraw_online() {
                return url_withdraw_online;
            }

            public String getUrl_withdraw_test() {
                return url_withdraw_test;
            }

            public void setIs_online(int is_online) {
                this.is_online = is_online;
            }

            public void setUrl_buy_online(String url_buy_online) {
                this.url_buy_online = url_buy_online;
            }

            public void setUrl_buy_test(String url_buy_test) {
                this.url_buy_test = url_buy_test;
            }

            public void setUrl_kaihu_online(String url_kaihu_online) {
                this.url_kaihu_online = url_kaihu_online;
            }

            public void setUrl_kaihu_test(String url_kaihu_test) {
                this.url_kaihu_test = url_kaihu_test;
            }

            public void setUrl_sell_online(String url_sell_online) {
                this.url_sell_online = url_sell_online;
            }

            public void setUrl_sell_test(String url_sell_test) {
                this.url_sell_test = url_sell_test;
            }

            public void setUrl_trade_entry_online(String url_trade_entry_online) {
                this.url_trade_entry_online = url_trade_entry_online;
            }

            public void setUrl_trade_entry_test(String url_trade_entry_test) {
                this.url_trade_entry_test = url_trade_entry_test;
            }

            public void setUrl_withdraw_online(String url_withdraw_online) {
                this.url_withdraw_online = url_withdraw_online;
            }

            public void setUrl_withdraw_test(String url_withdraw_test) {
                this.url_withdraw_test = url_withdraw_test;
            }

            /**
             * A return of 0 declares that the flattened content holds no special objects such as
             * file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.url_kaihu_online);
                dest.writeString(this.url_trade_entry_online);
                dest.writeString(this.url_buy_online);
                dest.writeString(this.url_sell_online);
                dest.writeString(this.url_withdraw_online);
                dest.writeString(this.url_kaihu_test);
                dest.writeString(this.url_trade_entry_test);
                dest.writeString(this.url_buy_test);
                dest.writeString(this.url_sell_test);
                dest.writeString(this.url_withdraw_test);
                dest.writeInt(this.is_online);
            }

            /**
             * Rebuilds the object field by field in the order writeToParcel used; CREATOR calls it
             * when Android reads a UrlObjBean from a Parcel.
             */
            protected UrlObjBean(Parcel in) {
                this.url_kaihu_online = in.readString();
                this.url_trade_entry_online = in.readString();
                this.url_buy_online = in.readString();
                this.url_sell_online = in.readString();
                this.url_withdraw_online = in.readString();
                this.url_kaihu_test = in.readString();
                this.url_trade_entry_test = in.readString();
                this.url_buy_test = in.readString();
                this.url_sell_test = in.readString();
                this.url_withdraw_test = in.readString();
                this.is_online = in.readInt();
            }

            /**
             * The static CREATOR field is what Android looks up to rebuild UrlObjBean instances,
             * as happens when ListBean calls readParcelable.
             */
            public static final Creator<UrlObjBean> CREATOR = new Creator<UrlObjBean>() {
                @Override
                public UrlObjBean createFromParcel(Parcel source) {
                    return new UrlObjBean(source);
                }

                @Override
                public UrlObjBean[] newArray(int size) {
                    return new UrlObjBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.title);
            dest.writeString(this.img_url);
            dest.writeString(this.desc);
            dest.writeInt(this.kaihu);
            dest.writeString(this.text_trade);
            dest.writeString(this.url_help);
            // writeParcelable records the class name before the object's own fields and writes a
            // null marker when url_obj is null, so a missing url_obj comes back as null.
            dest.writeParcelable(this.url_obj, flags);
            dest.writeInt(this.type);
            dest.writeString(this.hint);
            dest.writeInt(this.recommend);
        }

        protected ListBean(Parcel in) {
            this.key = in.readString();
            this.title = in.readString();
            this.img_url = in.readString();
            this.desc = in.readString();
            this.kaihu = in.readInt();
            this.text_trade = in.readString();
            this.url_help = in.readString();
            // The UrlObjBean class loader is passed so that the recorded class name can be
            // resolved and its CREATOR found.
            this.url_obj = in.readParcelable(UrlObjBean.class.getClassLoader());
            this.type = in.readInt();
            this.hint = in.readString();
            this.recommend = in.readInt();
        }

        /**
         * Android uses this CREATOR whenever it reads a ListBean back from a Parcel; it goes
         * through the protected Parcel constructor above.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
