/*
 * Holds only string constants, grouped into nested classes by screen or feature, with no methods,
 * instances or mutable state. Most values take one of two shapes: slash-rooted paths such as
 * "/sy/gpkg/0" and bare underscore keys such as "xxb_paixu". A few entries end in "/" or "_" and
 * equal other entries once a suffix is appended, and Optional builds several of its paths from its
 * own zx field. Every field is a compile-time constant, so the compiler copies its text into each
 * class that reads it, and an edit here only takes effect once those classes are rebuilt.
 */
package com.dalberix.dxw.base.constant;

/**
 * 上报路由注册模式表
**/
public class ReportTag {

    /**
     * Ends in an underscore, so appending a key yields a full tag: ClickPrefix + "font_size" gives
     * "click_font_size", the same text as Setting.click_font_size. Several Login and Coupon values
     * already start with this text literally.
     */
    public static final String ClickPrefix = "click_";
    /**
     * Same pattern as ClickPrefix for the "show_" family. Login.show_benji_denglu and
     * Login.show_yiqian_bangding already carry this text, so prepending it to them again would
     * double it.
     */
    public static final String ShowPrefix = "show_";
    /**
     * Sits directly on ReportTag rather than in a group, and no other value in this table uses its
     * "/app" root.
     */
    public static final String nativeTag = "/app/native/page";

    /**
     * Declared static, unlike HomeTab and most other groups, so it may hold static methods or
     * non-constant fields. The inner (non-static) groups may only declare constant fields like
     * these when compiled at language levels before Java 16.
     */
    public static class Setting {
        public static final String click_font_size = "click_font_size";
    }

    /**
     * An inner class that holds further inner classes. Its constants are read by qualified name,
     * such as ReportTag.HomeTab.Flat.gm, and no instance of ReportTag or HomeTab is needed for
     * that.
     */
    public class HomeTab {
        public class Flat {
            /**
             * Both Flat entries are Home.gpkg with "/0" and "/1" written out as literal text, so
             * changing Home.gpkg does not move them. CostPrice, OrgGrap and OneCity pair with
             * cbjg, djgq and ygtc the same way.
             */
            public static final String gm = "/sy/gpkg/0";
            public static final String lsbx = "/sy/gpkg/1";
        }

        public class CostPrice {
            public static final String gm = "/sy/cbjg/0";
            public static final String lsbx = "/sy/cbjg/1";
        }

        public class OrgGrap {
            public static final String gm = "/sy/djgq/0";
            public static final String lsbx = "/sy/djgq/1";
        }

        public class OneCity {
            public static final String gm = "/sy/ygtc/0";
            public static final String lsbx = "/sy/ygtc/1";
        }

        public class Greener {
            /**
             * Greener, Active and Income each hold one bare key ending in "_paixu", and the keys
             * differ only in their first segment. Strength.slbPx and LhbTab.lhb_paixu follow the
             * same pattern.
             */
            public static final String xxb_paixu = "xxb_paixu";
        }

        public class Active {
            public static final String hyb_paixu = "hyb_paixu";
        }

        public class Income {
            public static final String syb_paixu = "syb_paixu";
        }

        public class Strength {
            /**
             * slbKgOff and slbKgOn share the "slb_kaiguan_" text and differ only in their last
             * segment, so a change to the shared part has to be made in both.
             */
            public static final String slbKgOff = "slb_kaiguan_off";
            public static final String slbKgOn = "slb_kaiguan_on";
            public static final String slbPx = "slb_paixu";
        }

        public class Home {
            /**
             * The "/sy" root. Most Home paths, and many in other groups such as Message.xxzx,
             * Comment.ggdp and Ztkp.ztkp, extend it with literal text, so editing sy alone moves
             * none of them.
             */
            public static final String sy = "/sy";
            public static final String jgjmr = "/sy/jgjmr";
            public static final String bgg_sslhb = "bgg_sslhb";
            public static final String shouye_sslhb = "shouye_sslhb";

            // 中间入口
            public static final String shouye_ssql = "shouye_ssql";
            public static final String shuoye_ydbk = "shuoye_ydbk";
            public static final String shouye_wpql = "shouye_wpql";
            public static final String shouye_zpql = "shouye_zpql";
            public static final String shouye_ztdb = "shouye_ztdb";
            public static final String shouye_fengkou = "shouye_fengkou";

            // 事件入口
            public static final String shouye_shijian = "shouye_shijian";
            /**
             * Extends shouye_shijian with a "_detail" suffix written as literal text; the two keys
             * are separate values, and neither is built from the other.
             */
            public static final String shouye_shijian_detail = "shouye_shijian_detail";

            public static final String shouye_jjzy = "shouye_jjzy";

            /**
             * These five paths are the parent segments of groups elsewhere: gmjh equals
             * FollowChance.follow, and gpkg, cbjg, djgq and ygtc are the roots of Flat, CostPrice,
             * OrgGrap and OneCity.
             */
            public static final String gmjh = "/sy/gmjh";
            public static final String gpkg = "/sy/gpkg";
            public static final String cbjg = "/sy/cbjg";
            public static final String djgq = "/sy/djgq";
            public static final String ygtc = "/sy/ygtc";

            public static final String tcxz = "/sy/tcxz";

            public static final String xszl = "/sy/xszl";
            /**
             * xszl_bz and xszl_dy begin with the last segment of the xszl path above, but they are
             * plain literals and are not derived from it.
             */
            public static final String xszl_bz = "xszl_bz";
            public static final String xszl_dy = "xszl_dy";

            public static final String yxyzjmr = "/sy/yxyzjmr";

            /**
             * Holds the bare key "sy_fpwz". The Article share keys begin with "fpwz_", so this
             * value is set apart from them by its "sy_" start.
             */
            public static final String article_sy = "sy_fpwz";
        }
    }

    /**
     * Main mixes paths and bare keys: shoucang and the event entries start with a slash, and the
     * rest are underscore keys. Its jiaru_zixuan and shanchu_zixuan hold the same text as
     * Optional.jrzx and Optional.sczx, and jiaru_zixuan also matches LhbTab.jiaru_zixuan, so a
     * received string alone cannot show which of these constants produced it.
     */
    public class Main {
        public static final String shoucang = "/shoucang";

        // 进入详情
        public static final String shuju_xiangqing = "shuju_xiangqing";

        // 添加自选
        public static final String jiaru_zixuan = "jiaru_zixuan";

        // 删除自选
        public static final String shanchu_zixuan = "shanchu_zixuan";

        // 数据总览
        public static final String gegufengge = "shuju_0";
        /**
         * qihuo and xianhuo continue the numbered "shuju_" series that gegufengge ("shuju_0")
         * begins, with "shuju_1" and "shuju_2". In the value, the number is what tells them apart.
         */
        public static final String qihuo = "shuju_1";
        public static final String xianhuo = "shuju_2";

        // 查看全部
        public static final String ckqb = "chakan_quanbu";

        // 日期查询
        public static final String rqcx = "riqi_chaxun";

        // 事件列表页
        public static final String shijian = "shijian_";
        /**
         * Ends in a slash, so appending an index reproduces the numbered paths below: event_prefix
         * + "3" gives "/bankuai/shijian/3", which equals event3. The numbered constants cover 0 to
         * 4 and 6.
         */
        public static final String event_prefix = "/bankuai/shijian/";

        /**
         * Each is event_prefix plus an index written out in full, not built from it, so editing
         * event_prefix leaves these values as they are.
         */
        public static final String event0 = "/bankuai/shijian/0";
        public static final String event1 = "/bankuai/shijian/1";
        public static final String event2 = "/bankuai/shijian/2";
        public static final String event3 = "/bankuai/shijian/3";
        public static final String event4 = "/bankuai/shijian/4";
        public static final String event6 = "/bankuai/shijian/6";

        // 涨跌排序
        public static final String zdpx = "anzhangdie";

        // 资金排序
        public static final String zjpx = "anzijin";
    }

    /**
     * xxzx is the root of kfzx and xxts, and Tougu.zhizun_kfzx also sits under it. zixun_list uses
     * a root of its own.
     */
    public class Message {
        public static final String xxzx = "/sy/xxzx";

        /**
         * A bare key whose tail matches the last segment of xxzx; it is a separate literal and is
         * not derived from the path.
         */
        public static final String xy_xxzx = "xy_xxzx";

        public static final String kfzx = "/sy/xxzx/kfzx";
        public static final String xxts = "/sy/xxzx/xxts";

        // 资讯列表
        public static final String zixun_list = "/zixun/list";

        // 消息中心的广告位
        public static final String msg_cencter_ad = "msg_cencter_ad";
    }

    /**
     * Nests paths up to two segments below "/sy/ggdp": ggdpxq and wyjb add one segment and
     * wyjb_cash adds two. sbdp and wddpwx sit outside that path.
     */
    public class Comment {
        public static final String ggdp = "/sy/ggdp";
        public static final String sbdp = "/sy/sbdp";
        public static final String ggdpxq = "/sy/ggdp/dpxq";
        public static final String wddpwx = "/wd/wddpwx";

        public static final String wyjb = "/sy/ggdp/wyjb";
        public static final String wyjb_cash = "/sy/ggdp/xjb/wyjb";


        /**
         * Most keys that follow begin with "ggdp_", and the "ggdp_xjb_" ones form a sub-family
         * that matches the "xjb" segment of wyjb_cash. Field names and values differ in places:
         * ggdp_cash holds "ggdp_lbb" and ggdp_hb holds "ggdp_hbb", so trace a tag by its value.
         */
        public static final String ggdp_bz = "ggdp_bz";
        public static final String ggdp_cash = "ggdp_lbb";
        public static final String ggdp_ck = "ggdp_ck";
        public static final String ggdp_hb = "ggdp_hbb";
        public static final String ggdp_xjb_bz = "ggdp_xjb_bz";
        public static final String ggdp_xjb_ck = "ggdp_xjb_ck";
        public static final String ggdp_xjb_qdjb = "ggdp_xjb_qdjb";
        public static final String ggdp_xjb_qrzf = "ggdp_xjb_qrzf";

        /**
         * Like ggdp_xjb_qdjb above, this key ends in "_qdjb", and it begins with the last segment
         * of the wyjb path.
         */
        public static final String wyjb_qdjb = "wyjb_qdjb";

        public static final String xy_ggdp_ds = "xy_ggdp_ds";

        public static final String pinglun_quxiao = "pinglun_quxiao";
        public static final String pinglun_dianji = "pinglun_dianji";

        public static final String ggdp_lhbzf = "ggdp_lhbzf";

    }

    /**
     * All three values share the "/lhb/dyyyb" root; dyyyb0 and dyyyb1 are that root with "/0" and
     * "/1" written out as literals.
     */
    public class SubScribeDeparts {
        public static final String dyyyb0 = "/lhb/dyyyb/0";
        public static final String dyyyb1 = "/lhb/dyyyb/1";

        public static final String dyyyb = "/lhb/dyyyb";
    }

    public class Rank {
        public static final String bandan = "/bangdan";
        public static final String bangdan_list = "/bangdan/list";

        public static final String bandang_shaixuan = "/bangdan/shaixuan";
    }

    public class Teach {
        public static final String teach_center = "/jiaoxue/list";
    }

    /**
     * Course's three paths and VLive.kecheng_zhibo share the "/kecheng" root. Each is a separate
     * literal, so a change of root has to be made in every one.
     */
    public class Course {
        public static final String course_main = "/kecheng/home";

        public static final String course_list = "/kecheng/list";

        public static final String course_detail = "/kecheng/detail";
    }

    /**
     * bangpai is the root, and bangpaiSub is the same root with a trailing slash: bangpaiSub + "2"
     * gives "/sy/bpdq/2", which equals bangpai2. The numbered literals are not built from
     * bangpaiSub.
     */
    public class BangPai {
        public static final String bangpai = "/sy/bpdq";

        public static final String bangpai0 = "/sy/bpdq/0";
        public static final String bangpai1 = "/sy/bpdq/1";
        public static final String bangpai2 = "/sy/bpdq/2";
        public static final String bangpai3 = "/sy/bpdq/3";
        public static final String bangpai4 = "/sy/bpdq/4";

        public static final String bangpaiSub = "/sy/bpdq/";
    }

    /**
     * phb is a path and phbsz sits one segment below it; every other entry here is a bare key.
     */
    public class RankList {
        public static final String phb = "/sy/paihangbang";
        public static final String phbsz = "/sy/paihangbang/sz";

        public static final String zhibiaopaixu = "zhibiaopaixu";
        public static final String paihang3 = "paihang3";
        public static final String paihang5 = "paihang5";
        public static final String paihang10 = "paihang10";
        public static final String paihang20 = "paihang20";
        public static final String paihang1 = "paihang1";
        public static final String guolvtiaojian = "guolvtiaojian";
    }


    /**
     * xzrq holds "xuanze_riqi", the same text as BlockDetail.xuanze_riqi and LhbTab.xuanze_riqi.
     * zuo_riqi and you_riqi are a pair that differ only in their first segment.
     */
    public class Date {
        public static final String xzrq = "xuanze_riqi";
        public static final String zuo_riqi = "zuo_riqi";
        public static final String you_riqi = "you_riqi";
    }

    /**
     * Holds only bare keys. shaixuan_aieval joins the "shaixuan_" start to "aieval", which
     * LhbTab.StockDetail and Event also hold as a key on its own.
     */
    public class BlockDetail {
        public static final String hylt = "hylt";
        public static final String zklt = "zklt";
        public static final String rqlt = "rqlt";
        public static final String xgyw = "xgyw";
        public static final String xuanze_riqi = "xuanze_riqi";
        public static final String shaixuan_aieval = "shaixuan_aieval";
    }

    public class Qgld {
        public static final String qgld = "/qgld";
    }

    /**
     * Two paths under "/native_news" and four keys beginning "fpwz_". The tails wx, wb, qq and pyq
     * recur at the ends of Ztbp's "ztbp_fx_" keys and Invite's "yqjl_" keys.
     */
    public class Article {
        public static final String native_news_html_detail = "/native_news/html_detail";
        public static final String native_news_detail = "/native_news/detail";
        public static final String fpwz_wx = "fpwz_wx";
        public static final String fpwz_wb = "fpwz_wb";
        public static final String fpwz_qq = "fpwz_qq";
        public static final String fpwz_pyq = "fpwz_pyq";
    }

    /**
     * Paths here use several roots: most start with "/quanzi", two start with "/guanzhu", and the
     * rest use roots of their own. chakan_all_neirong is the group's only bare key.
     */
    public class Community {
        public static final String guangchang_quanbu = "/quanzi/guangchang_quanbu";
        public static final String guangchang_guanzhu = "/quanzi/guangchang_guanzhu";
        public static final String guanzhu_wd = "/guanzhu/wd";
        public static final String tiwen = "/quanzi/tiwen";
        public static final String guanzhu_tuijian = "/guanzhu/tuijian";
        public static final String chakan_all_neirong = "chakan_all_neirong";
        public static final String detail = "/quanzi/detail";

        public static final String wd_tiwen = "/quanzi/wd_tiwen";

        public static final String huati = "/quanzi/huati";

        public static final String huati_tab = "/quanzi/huati_tab";

        public static final String huizong = "/quanzi/huati_huizong";

        public static final String guchi = "/guchi";

        public static final String author = "/author";

        public static final String wengu_list = "/wengu/list";

        public static final String play_video = "/play/video";
    }

    /**
     * Each path matches an entry elsewhere with "zhizun_" added to its last segment:
     * quanzi_zhizun_detail beside Community.detail, quanzi_zhizun_huati_huizong beside
     * Community.huizong, and zhizun_kfzx beside Message.kfzx.
     */
    public class Tougu {
        public static final String quanzi_zhizun_huati_huizong = "/quanzi/zhizun_huati_huizong";
        public static final String quanzi_zhizun_detail = "/quanzi/zhizun_detail";
        public static final String zhizun_kfzx = "/sy/xxzx/zhizun_kfzx";

    }


    /**
     * KanPan holds roots, numbered pages, "_tab" variants, keys and sort keys together. kp_prefix
     * + "4" gives "/kp/4", which equals kp4, but the kp0 to kp4 literals are not built from
     * kp_prefix. Index.zhishu holds "/kp/3", the same text as kp3.
     */
    public class KanPan {
        public static final String kp = "/kp";

        /**
         * quanijng and quanijng_tab are one of several path and "_tab" pairs here, along with
         * kp1/kp1_tab, kp2/kp2_tab and fupan/fupan_tab. The tab form appends "_tab" to the last
         * segment instead of adding a new segment.
         */
        public static final String quanijng = "/quanjing";
        public static final String quanijng_tab = "/quanjing_tab";
        public static final String kp1 = "/kp/1";
        public static final String kp0 = "/kp/0";
        public static final String kp2 = "/kp/2";
        public static final String kp3 = "/kp/3";
        public static final String kp4 = "/kp/4";
        public static final String dpjc = "/dpjc";
        public static final String kp_prefix = "/kp/";

        public static final String kp1_tab = "/kp/1_tab";

        //每日复盘
        public static final String fupan = "/fupan";
        public static final String fupan_tab = "/fupan_tab";

        /**
         * These four "ztkp_" keys differ only in their last three letters. None of them equals a
         * value in Ztkp, whose ztkp_more and ztkp_stock hold other tails.
         */
        public static final String ztkp_ztb = "ztkp_ztb";
        public static final String ztkp_dtb = "ztkp_dtb";
        public static final String ztkp_czt = "ztkp_czt";
        public static final String ztkp_cdt = "ztkp_cdt";

        public static final String kp2_tab = "/kp/2_tab";
        public static final String bkfyb_pxan = "bkfyb_pxan";
        public static final String bkfyb_djbk = "bkfyb_djbk";
        public static final String bkfyb_sxrq = "bkfyb_sxrq";

        /**
         * The "jhjj_sp_" and "jhjj_yd_" keys nest one segment deeper than jhjj_sx and jhjj_ckggfs.
         * Their sp and yd parts match the tails of kp_jhjj_sp and kp_jhjj_yd below.
         */
        public static final String jhjj_sp_ztsp = "jhjj_sp_ztsp";
        public static final String jhjj_sp_dtsp = "jhjj_sp_dtsp";
        public static final String jhjj_yd_ydgp = "jhjj_yd_ydgp";
        public static final String jhjj_yd_ydbk = "jhjj_yd_ydbk";
        public static final String jhjj_yd_lbdz = "jhjj_yd_lbdz";
        public static final String jhjj_yd_zlzj = "jhjj_yd_zlzj";
        public static final String jhjj_sx = "jhjj_sx";
        public static final String jhjj_ckggfs = "jhjj_ckggfs";

        public static final String ztfp_lssj = "/ztfp/lssj";

        /**
         * kp_jhjj_sp and kp_jhjj_yd hold the same text as Jhjj.sp and Jhjj.yd, so they compare
         * equal. kp_jhjj_djgg is not the same string as Jhjj.djgg, which lacks the "kp_" start.
         */
        public static final String kp_jhjj_sp = "kp_jhjj_sp";
        public static final String kp_jhjj_yd = "kp_jhjj_yd";
        public static final String kp_jhjj_ss = "kp_jhjj_ss";
        public static final String kp_jhjj_djgg = "kp_jhjj_djgg";

        /**
         * This ztbp is "/kp/1/ztbp", below kp1, while Ztbp.ztbp is "/sy/ztkp/ztbp". The same field
         * name yields different strings in the two groups, and the class qualifier decides which
         * one is used.
         */
        public static final String ztbp = "/kp/1/ztbp";
        public static final String drtc = "/drtc";

        /**
         * The sort keys share the "an" start. BlockSortByZhangdie and BlockSortByZijin equal
         * Main.zdpx and Main.zjpx, and BlockSortByAIEval is "aieval" with "an" in front.
         */
        public static final String BlockSortByAIEval = "anaieval";
        public static final String BlockSortByZhangdie = "anzhangdie";
        public static final String BlockSortByZhangsu = "anzhangsu";
        public static final String BlockSortByZhangting = "anzhangting";
        public static final String BlockSortByZijin = "anzijin";
    }

    public static class QiangChou {
        public static final String wpqc_detail = "/wpqc/detail";
    }

    //龙虎榜
    public class LhbTab {
        /**
         * LhbTab holds eight nested groups of its own. Three of them, Search, Block and Subscribe,
         * repeat the simple names of top-level ReportTag groups, so references must be qualified:
         * ReportTag.LhbTab.Search.search is "/lhb/ss" while ReportTag.Search.search is
         * "/lhb/search".
         */
        public static final String lhb = "/lhb";
        public static final String lhb_tab = "/lhb_tab";

        /**
         * Holds the same text as SearchPhoto.SearchPhoto and sits one segment below
         * LhbTab.Search.search. These are independent literals, so editing one does not update the
         * others.
         */
        public static final String ssdrgp = "/lhb/ss/drgp";

        public static final String sbcg = "/lhb/drgp/sbjg/cg";

        public static final String lhb_zhyyb = "/lhb/zhyyb";

        //席位分析标示
        public static final String XIWEI_TAG = "席位分析";

        //实时龙虎榜
        public static final String LHB_REAL_TIME = "/sslhb";

        /**
         * LHB_REAL_TIME plus "/shaixuan", written out in full; Rank.bandang_shaixuan ends in the
         * same segment.
         */
        public static final String LHB_REAL_TIME_FILTER = "/sslhb/shaixuan";

        public static final String zpzy = "/zpzy";

        //隐藏sort
        public static final String SORT_TAG = "sort_tag";

        //评级分析过程 打开/关闭
        public static final String BDFX_OPEN = "fenxi_dakai";
        /**
         * BDFX_OPEN and fenxi_dakai hold the same text, and so do BDFX_CLOSE and fenxi_guanbi. The
         * two names in each pair compare equal, and one switch cannot use both as case labels
         * because duplicate case labels fail to compile.
         */
        public static final String BDFX_CLOSE = "fenxi_guanbi";
        public static final String fenxi_dakai = "fenxi_dakai";
        public static final String fenxi_guanbi = "fenxi_guanbi";

        //AI量化实验室
        public static final String ai_stock = "/aixuangu";
        public static final String ai_lab = "/lab";

        //互动频道
        public static final String hdpt = "/hdpt";
        /**
         * hdpt0 and hdpt1 are hdpt with "/0" and "/1" written out as literals.
         */
        public static final String hdpt0 = "/hdpt/0";
        public static final String hdpt1 = "/hdpt/1";

        //历史龙虎榜
        public static final String lhb_jqgphz = "/lhb/jqgphz";

        public static final String xuanze_riqi = "xuanze_riqi";

        // 时间轴 Tag
        public static final String shijianzhou_dakai = "shijianzhou_dakai";
        public static final String shijianzhou_guanbi = "shijianzhou_guanbi";
        public static final String shijianzhou_huadong_zuo = "shijianzhou_huadong_zuo";
        public static final String shijianzhou_huadong_you = "shijianzhou_huadong_you";
        public static final String shijianzhou_huifu_moren = "shijianzhou_huifu_moren";

        //加入自选提示窗
        public static final String jiaru_zixuan_tanchuang = "jiaru_zixuan_tanchuang";

        //侧边栏
        public static final String jiaru_zixuan = "jiaru_zixuan";
        /**
         * lhb_sbjg_ckzx and lhb_sbjg_jxdr share the "lhb_sbjg_" start, and "sbjg" is also a
         * segment of the sbcg path "/lhb/drgp/sbjg/cg".
         */
        public static final String lhb_sbjg_ckzx = "lhb_sbjg_ckzx";
        public static final String lhb_sbjg_jxdr = "lhb_sbjg_jxdr";

        public static final String lhb_paixu = "lhb_paixu";
        public static final String lhb_riqi = "lhb_riqi";

        //侧边栏(底部)
        public static final String dkxc = "lhb_drgp_dkxc";

        //侧边栏(选个股)
        public static final String lhb_xiwei = "lhb_xiwei";

        //侧边栏（筛选完成）
        public static final String shaixuan_wancheng = "shaixuan_wancheng";


        /**
         * Nested in LhbTab and reached as ReportTag.LhbTab.Search; ReportTag.Search is a different
         * group, whose search holds "/lhb/search".
         */
        public class Search {
            public static final String ss_gg = "ss_gg";
            public static final String ss_yyb = "ss_yyb";
            /**
             * Parent of LhbTab.ssdrgp and SearchPhoto.SearchPhoto, which add "/drgp". ss_gg and
             * ss_yyb begin with its last segment.
             */
            public static final String search = "/lhb/ss";
        }

        /**
         * Holds paths under "/wd" and a few keys. wd equals Mine.wd, and the other "/wd" paths in
         * this table extend it with literal text.
         */
        public class My {
            public static final String tssz = "/wd/tssz";
            public static final String xtsz = "/wd/xtsz";

            public static final String wd = "/wd";
            public static final String wdjbxx = "/wd/jbxx";
            /**
             * wdxgyx and wdxgnc use the middle segment "jibxx" while wdjbxx uses "jbxx", so they
             * are not child paths of wdjbxx.
             */
            public static final String wdxgyx = "/wd/jibxx/xgyx";
            public static final String wdxgnc = "/wd/jibxx/xgnc";
            public static final String wdlhb = "/wd/wdlhb";
            public static final String wdlhb_js = "wdlhb_js";

            public static final String zhgl = "/wd/zhgl";

            public static final String myWallet = "/wd/qb";

            public static final String yqjl = "/wd/yqjl";

            /**
             * Starts with "/wode" rather than "/wd", so it sits outside the "/wd" paths used by
             * the rest of My.
             */
            public static final String myRefreshSet = "/wode/shuaxin_shezhi";

            public static final String pinglun_shichang = "pinglun_shichang";

            // 夜间模式
            public static final String yejian_moshi_dakai = "yejian_moshi_dakai";
            /**
             * yejian_moshi_dakai and yejian_moshi_guanbi end in the same tails as
             * LhbTab.fenxi_dakai and fenxi_guanbi.
             */
            public static final String yejian_moshi_guanbi = "yejian_moshi_guanbi";
        }

        public class Push {
            public static final String tuisong_chakan_neirong = "tuisong_chakan_neirong";
            public static final String tuisong_dakai_tuisong = "tuisong_dakai_tuisong";
            public static final String tuisong_guanbi_tanchuang = "tuisong_guanbi_tanchuang";
            public static final String tuisong_chakan_quanbu = "tuisong_chakan_quanbu";

            /**
             * Field names and values differ: yyb_tx_set holds "wd_tssz_dyyyb", dygg_tx_set holds
             * "wd_tssz_dygg" and xt_ts_set holds "wd_tssz_xttz". Their "wd_tssz_" start matches
             * My.tssz ("/wd/tssz") with the slashes replaced by underscores.
             */
            public static final String yyb_tx_set = "wd_tssz_dyyyb";
            public static final String dygg_tx_set = "wd_tssz_dygg";

            public static final String xt_ts_set = "wd_tssz_xttz";

            public static final String push_arrive = "push_arrive";
            /**
             * Holds "push_read_bg", not "push_read"; the value is the key, not the field name.
             */
            public static final String push_read = "push_read_bg";


            public static final String wd_wxts = "/wd/wxts";
        }

        /**
         * Nested in LhbTab, with "/lhb/dzjy" as its only path. The top-level ReportTag.Block holds
         * "/bankuai" paths, and the qualifier chooses between the two.
         */
        public class Block {
            //大宗交易
            public static final String block_trade = "/lhb/dzjy";
        }

        /**
         * sbmx is the root, and sbmx0 and sbmx1 add "/0" and "/1" as literals. The entries after
         * them are bare keys.
         */
        public class StockDetail {
            //股票详情
            public static final String sbmx = "/lhb/gpxqy";
            public static final String sbmx0 = "/lhb/gpxqy/0";
            public static final String sbmx1 = "/lhb/gpxqy/1";

            //订阅退订
            public static final String dy = "lhb_gg_dy";
            /**
             * Here dy and qxdy hold "lhb_gg_" keys. DepartDetail's dy and qxdy use "lhb_yyb_", and
             * Subscribe.qxdy holds "dy_gg_qxdy", so the same field name yields a different key in
             * each group.
             */
            public static final String qxdy = "lhb_gg_qxdy";

            //左右切换标签
            public static final String hengfu = "hengfu";

            public static final String aieval = "aieval";

            public static final String gpxqy_dy = "gpxqy_dy";
            /**
             * gpxq_cksyz and gpxq_ckxyz each have a variant that appends "_huadong" to the same
             * text.
             */
            public static final String gpxq_cksyz = "gpxq_cksyz";
            public static final String gpxq_cksyz_huadong = "gpxq_cksyz_huadong";
            public static final String gpxq_ckxyz = "gpxq_ckxyz";
            public static final String gpxq_ckxyz_huadong = "gpxq_ckxyz_huadong";
        }

        /**
         * These paths share only the "/lhb" start: yybxq is "/lhb/sector", yybls has three
         * segments starting with "/lhb/yybxqy", and yybpc is "/lhb/eval".
         */
        public class DepartDetail {
            //营业部详情
            public static final String yybxq = "/lhb/sector";

            public static final String ggcz = "gezu_caozhuo";
            //营业部 历史上榜
            public static final String yybls = "/lhb/yybxqy/yybczls";
            //营业部上该票池（合并在详情中）
            public static final String yybpc = "/lhb/eval";
            //订阅退订
            public static final String dy = "lhb_yyb_dy";
            /**
             * The tab_ below ends in an underscore and holds the same text as Dbsq.tab_; tab_ +
             * "1" gives "tab_1".
             */
            public static final String qxdy = "lhb_yyb_qxdy";
            //左右tab
            public static final String tab_ = "tab_";
        }

        /**
         * Nested in LhbTab; the top-level ReportTag.Subscribe holds "dingyue_" keys instead, so
         * the qualifier matters. dyTab and yybxqTab are "/dy/0" and "/dy/1".
         */
        public class Subscribe {
            //龙虎榜订阅列表
            public static final String dyTab = "/dy/0";
            //点击正在用的订阅
            public static final String yybxqTab = "/dy/1";
            //点击编辑订阅列表
            public static final String dy_bjbq = "dy_bjbq";
            //取消订阅
            public static final String qxdy = "dy_gg_qxdy";
        }

        /**
         * Two paths under "/lhb" and three keys. lhb_zlcccm is the last segment of zlcccm with
         * "lhb_" in front, written as a literal of its own.
         */
        public class Zlcc {

            public static final String zlcccm = "/lhb/zlcccm";
            public static final String gpzlxsd = "/lhb/gpzlxsd";
            public static final String lhb_zlcccm = "lhb_zlcccm";
            public static final String lhb_drsb = "lhb_drsb";

            public static final String wd_bbjs = "wd_bbjs";
        }
    }

    /**
     * ztkp0 to ztkp3 are ztkp plus "/0" to "/3" written as literals. Ztbp.ztbp also sits under
     * this root, as "/sy/ztkp/ztbp".
     */
    public class Ztkp {
        public static final String ztkp = "/sy/ztkp";
        public static final String ztkp0 = "/sy/ztkp/0";
        public static final String ztkp1 = "/sy/ztkp/1";
        public static final String ztkp2 = "/sy/ztkp/2";
        public static final String ztkp3 = "/sy/ztkp/3";
        /**
         * Field names and values differ here: ztkp_more holds "ztkp_bp_gd" and ztkp_stock holds
         * "ztkp_djgg".
         */
        public static final String ztkp_more = "ztkp_bp_gd";
        public static final String ztkp_stock = "ztkp_djgg";
    }

    public class Ztbp {
        public static final String ztbp = "/sy/ztkp/ztbp";
        /**
         * The four "ztbp_fx_" keys end in the same pyq, qq, wx and wb tails as Article's "fpwz_"
         * keys and Invite's "yqjl_" keys.
         */
        public static final String ztbp_fx_pyq = "ztbp_fx_pyq";
        public static final String ztbp_fx_qq = "ztbp_fx_qq";
        public static final String ztbp_fx_wx = "ztbp_fx_wx";
        public static final String ztbp_fx_wb = "ztbp_fx_wb";
        public static final String ztbp_dy = "ztbp_dy";
    }

    /**
     * sp and yd hold the same text as KanPan.kp_jhjj_sp and kp_jhjj_yd. djgg holds "jhjj_djgg",
     * which is not the same string as KanPan.kp_jhjj_djgg.
     */
    public class Jhjj {
        public static final String jhjj = "/sy/jhjj";
        //nav
        public static final String jjfs_sx = "jjfs_sx";
        public static final String djgg = "jhjj_djgg";
        //return item click
        public static final String sp = "kp_jhjj_sp";
        public static final String yd = "kp_jhjj_yd";
    }

    /**
     * Both keys equal Pay.dszz_zfcg and Pay.dszz_zfsb exactly, so when strings are compared, a
     * constant from either group matches the other.
     */
    public class RewardAuthor {
        // 赏金支付成功
        public static final String dszz_zfcg = "dszz_zfcg";
        // 赏金支付失败
        public static final String dszz_zfsb = "dszz_zfsb";
    }

    public class Pay {
        /**
         * dszz_click holds the start "dszz_": dszz_click + "ljzf" gives "dszz_ljzf", the same text
         * as dszz_ljzf below, and the same holds for "zfcg" and "zfsb".
         */
        public static final String dszz = "/pay/dszz";

        // 打赏作者-点击支付按钮
        public static final String dszz_click = "dszz_";

        // 打赏作者-点击立即支付
        public static final String dszz_ljzf = "dszz_ljzf";

        // 打赏作者-支付成功
        public static final String dszz_zfcg = "dszz_zfcg";

        // 打赏作者-支付失败
        public static final String dszz_zfsb = "dszz_zfsb";
    }

    /**
     * Families here are formed by a shared start: cz with the "cz_" keys, and the four "yetx_"
     * keys. balance, lhmoney and lhmoney_detail sit under "/wd/qb", the path held by
     * LhbTab.My.myWallet.
     */
    public class Wallet {

        public static final String cz = "cz";

        //充值相关
        public static final String cz_czcg = "cz_czcg";
        public static final String cz_czsb = "cz_czsb";

        /**
         * qb_smrz is a bare key whose tail matches the last segment of the smrz path, and
         * smrz_tjzl begins with that same tail.
         */
        public static final String qb_smrz = "qb_smrz";
        //实名认证
        public static final String smrz = "/qb/smrz";
        public static final String smrz_tjzl = "smrz_tjzl";

        //充值
        public static final String qb_ye_cz = "qb/ye/cz";

        //龙虎币充值
        public static final String qb_ye_hbcz = "/qb/lhb/cz";
        //余额提现
        public static final String qb_ye_tetx = "qb/ye/yetx";
        public static final String ye_qrz = "ye_qrz";

        //余额交易记录
        public static final String balance_detail = "qb/ye/szmx";
        //龙虎币明细
        public static final String lhmoney_detail = "/wd/qb/lhbmx";
        //龙虎币页面
        public static final String lhmoney = "/wd/qb/lhb";

        public static final String yetx_tx = "yetx_tx";
        public static final String yetx_txcg = "yetx_txcg";
        public static final String yetx_txsb = "yetx_txsb";
        public static final String yetx_wxqb_bd = "yetx_wxqb_bd";

        // 二级页面
        //余额
        public static final String balance = "/wd/qb/ye";
    }

    /**
     * Two "/sy" paths, one "/gegu" path and two bare keys. gegu_bankuai shares its root with
     * Warn.gegu_yujing_shezhi and Warn.gegu_yujing_all.
     */
    public class Stock {
        public static final String fggc = "/sy/fggc";

        public static final String hyg = "/sy/hyg";

        public static final String gegu_bankuai = "/gegu/bankuai_detail";

        public static final String dingwei_shijian = "dingwei_shijian";
        public static final String chakan_mianfei = "chakan_mianfei";
    }

    public class SearchPhoto {
        /**
         * Holds the same text as LhbTab.ssdrgp. A field may share its class's simple name in Java,
         * as it does here.
         */
        public static final String SearchPhoto = "/lhb/ss/drgp";
    }

    public class DataCenter {
        public static final String dataCenter = "/sjzx";
    }

    public class WonTreasure {
        /**
         * WonTreasureHistory is WonTreasure plus "/lshg", written out in full; LongBiEv and HuBiEv
         * are bare keys.
         */
        public static final String WonTreasure = "/sy/ztdb";
        public static final String WonTreasureHistory = "/sy/ztdb/lshg";
        public static final String LongBiEv = "longbiduobao";
        public static final String HuBiEv = "hubiduobao";
    }

    //单体个股卡片界面
    public class SingleStock {
        public static final String tuodan = "tuodan";
        public static final String yadan = "yadan";
        public static final String zhuli = "zhuli";
        public static final String jizhang = "jizhang";
    }

    public static class Yidong {
        // 异动雷达
        public static final String ydtp_dcyd = "/ydtp/dcyd";

        public static final String ydtp_jiance = "/ydtp/jiance";
    }

    /**
     * Lhb and LhbTab are separate groups, and these two "/lhb/lhbzl" paths appear only here.
     */
    public static class Lhb {
        public static final String lhb_lhbzl_zlcc = "/lhb/lhbzl/zlcc";
        public static final String lhb_lhbzl_xszl = "/lhb/lhbzl/xszl";

    }

    public static class Product {
        public static final String lhtj = "/lhb/lhtj";
    }

    public static class CangWei {
        public static final String cangwei = "/cangwei";
    }

    public static class Account {
        public static final String xrzq = "/xrzq";
        public static final String wd_ssgl = "/wd/sbgl";
    }

    // 合同
    public static class Contract {
        public static final String wd_wdht = "/wd/wdht";
    }

    /**
     * 微信
     */
    public static class WeiXin {
        public static final String weixin_set_ad = "weixin_set_ad";
    }

    // 股东
    public static class StockHolder {
        public static final String gudong = "/gudong";
    }

    // 基金
    public static class Fund {
        /**
         * Several roots are in use: jijin and jijin_jjjz share "/jijin", jgdy and jjjl are single
         * segments, and each list path has its own root ending in "/list".
         */
        public static final String jijin = "/jijin";

        // 机构调研
        public static final String jgdy = "/jgdy";

        /**
         * 基金经理
         */
        public static final String jjjl = "/jjjl";
        // 基金
        public static final String fund_list = "/etf/list";
        public static final String jjcc_list = "/jjcc/list";
        public static final String jijin_jjjz = "/jijin/jjjz";
        // 共同持有
        public static final String ggjj_list = "/ggjj/list";

    }

    // 可转债
    public static class Bond {
        public static final String bond_list = "/zhuanzhai/list";
    }

    /**
     * dz_tuiguang sits under "/dzfdd", while wd_wddd belongs to the "/wd" paths.
     */
    public static class Order {
        public static final String dz_tuiguang = "/dzfdd/tuiguang";
        //我的订单
        public static final String wd_wddd = "/wd/wddd";
    }

    // 模拟交易
    public static class Simulate {

        // 模拟交易
        public static final String mock_trading = "/mocktrading";

        // 投资组合
        public static final String mock_trading_view = "/mocktrading/view";

        // 买入
        public static final String mock_trading_buy = "/mocktrading/buy";

        // 卖出
        public static final String mock_trading_sell = "/mocktrading/sell";

        // 撤单
        public static final String mock_trading_withdraw = "/mocktrading/withdraw";

        // 订单记录
        public static final String mock_trading_search = "/mocktrading/search";

        // 个股页面
        public static final String stock_detail = "/mocktrading/detail";

        /**
         * weito, fund and deal are single-segment roots, unlike the "/mocktrading" paths above
         * them in this group.
         */
        public static final String weito = "/weito";

        public static final String fund = "/fund";

        public static final String deal = "/deal";
    }

    // 题材库
    public static class Ticai {
        /**
         * ticai_tab appends "_tab" to ticai's segment, the same pattern as KanPan's tab variants,
         * while bankuai_ticai sits under "/bankuai".
         */
        public static final String ticai = "/ticai";
        public static final String ticai_tab = "/ticai_tab";
        public static final String bankuai_ticai = "/bankuai/ticai";
    }

    // 板块一级页面
    public class Block {

        //板块龙虎榜
        public static final String billboard = "/bankuai/0";

        //板块成交
        public static final String transaction = "/bankuai/1";

        /**
         * These are the top-level Block paths, "/bankuai/0" to "/bankuai/2". They share the
         * "/bankuai" root with Event and with Main's event paths, but not their deeper segments.
         */
        public static final String wind_guess = "/bankuai/2";
    }

    /**
     * Mixes "/bankuai" paths with bare keys and with the "/wd", "/stock" and "/rili" roots.
     * event_hangye_detail and block_fupan both extend Main.event_prefix with "detail_hangye", and
     * block_fupan adds "_fupan" to that.
     */
    public class Event {
        //板块详情二级页面
        public static final String event_hangye_block = "/bankuai/detail_hangye";

        //板块事件三级页面
        public static final String event_hangye_detail = "/bankuai/shijian/detail_hangye";

        // 事件收藏
        public static final String event_collect = "/wd/shijian";

        // 基础操作
        public static final String aieval = "aieval";

        public static final String zypx = "anzhuying";

        public static final String xgdpx = "anxiangguandu";

        public static final String zyxq = "zhuying_detail";

        // 上一支股票
        public static final String last_stock = "last_stock";

        // 下一支股票
        public static final String next_stock = "next_stock";

        // 日期查询
        public static final String rqcx = "riqi_chaxun";

        // K线定位
        public static final String kline_dingwei = "kline_dingwei";

        // 股票异动
        public static final String stock_yidong = "/stock/yidong";

        /**
         * The five event_ib_tab_ values are bare keys, and the "event_ib_tab_" text appears only
         * in the field names. event_ib_tab_event's "shijian" equals Optional.shijian.
         */
        public static final String event_ib_tab_event = "shijian";

        public static final String event_ib_tab_stock = "gegu";

        public static final String event_ib_tab_caozuobikan = "caozuobikan";

        public static final String event_ib_tab_sub_block = "sub_block";

        public static final String event_ib_tab_yuanshixinxi = "yuanshixinxi";

        //日历
        public static final String rili = "/rili";

        //板块异动
        public static final String event_yidong = "/bankuai/yidong";

        public static final String block_fupan = "/bankuai/shijian/detail_hangye_fupan";
    }

    public class Refresh {
        // 切换 tab 刷新数据
        public static final String tab_shuaxin = "tab_shuaxin";
    }

    //证券
    public class Securities {

        //查看更多券商
        public static final String qsh5 = "/quanshang_";
        //券商一级页面
        public static final String xzqs = "/xuanze_quanshang";

        //福利一级页面
        public static final String jiaoyi_fuli = "/jiaoyi/fuli";

        //福利二级页面
        public static final String jiaoyi_fuli_tab = "/jiaoyi/fuli_tab";

        //交易
        public static final String jiaoyi = "jiaoyi_";
        //顶部tabs
        public static final String jiaoyi_dingbu = "jiaoyi_dingbu";
        /**
         * jiaoyi + "mairu" gives "jiaoyi_mairu", which equals jiaoyi_mairu; the same holds for
         * maichu, chedan, dingbu and dibu. kaihu and qsh5 also end in an underscore, so appending
         * a suffix extends them the same way.
         */
        public static final String jiaoyi_mairu = "jiaoyi_mairu";
        public static final String jiaoyi_maichu = "jiaoyi_maichu";
        public static final String jiaoyi_chedan = "jiaoyi_chedan";

        //底部券商推荐
        public static final String jiaoyi_dibu = "jiaoyi_dibu";

        //开户
        public static final String kaihu = "kaihu_";

    }

    /**
     * Extends Main.event_prefix ("/bankuai/shijian/") with "pay_alert" instead of a number.
     */
    public class EventDetailH5pay {
        // 呼起打赏支付
        public static final String pay_alert = "/bankuai/shijian/pay_alert";
    }

    // 扫码登录
    public class QrCode {
        /**
         * smdl is the path, while qrdl and qxdl hold keys that start with "saoma_", so field names
         * and values share no text.
         */
        public static final String smdl = "/smdl";
        public static final String qrdl = "saoma_queren";
        public static final String qxdl = "saoma_quxiao";
    }

    // 参数设置
    public class ParamSetting {
        /**
         * cssz, zixuan_fenzu and zixuan_canshu are separate literals. Optional.cssz holds
         * "/zixuan/canshu_old", a different string from both cssz and zixuan_canshu here.
         */
        public static final String cssz = "/cssz";
        public static final String zixuan_fenzu = "/zixuan/fenzu";
        public static final String zixuan_canshu = "/zixuan/canshu";
    }

    // 作者
    public class Author {
        // 作者主页
        public static final String author_apge = "/gdzy";
        /**
         * author_apge above holds "/gdzy". zhuanlan_tab appends "_tab" to the zhuanlan segment,
         * and tanchuang_guanzhu_btn is the group's only bare key.
         */
        public static final String zhuanlan_tab = "/zhuanlan_tab";
        public static final String tanchuang_guanzhu_btn = "tanchuang_guanzhu_btn";

        public static final String daka_zhibo = "/daka/zhibo";

        // 创建/编辑专栏
        public static final String zhuanlan = "/zhuanlan";

        /**
         * wd_pbsz belongs to the "/wd" paths, the two complaint paths share "/complaint", and the
         * rest use roots of their own.
         */
        public static final String wd_pbsz = "/wd/pbsz";

        // 作者留言
        public static final String jiaoliu_set = "/jiaoliu/set";

        // 投诉记录
        public static final String complaint_record = "/complaint/record";

        // 我要申诉
        public static final String complaint_wyts = "/complaint/wyts";

        //入驻战队
        public static final String zhandui = "/zhandui";
        //举报
        public static final String jubao = "/jubao";
    }

    // 消息留言
    public class EditMessage {
        public static final String edit_message = "/bjly";
    }

    public class Dbsq {
        public static final String tab_ = "tab_";
    }

    public class DataService {
        public static final String sjdc = "/sjdc";
    }

    /**
     * Paths here fall under "/ztkp" and "/gegu", plus "/dpbvip". This "/ztkp" root is not Ztkp's
     * "/sy/ztkp".
     */
    public class Warn {
        public static final String daban_yujing_shezhi = "/ztkp/yujing_shezhi";
        public static final String gegu_yujing_shezhi = "/gegu/yujing_shezhi";
        public static final String gegu_yujing_all = "/gegu/yujing_all";

        public static final String dpbvip = "/dpbvip";
    }

    public class StockService {
        public static final String jjsl = "/jjsl";
    }

    // 涨停打板
    public class Daban {
        public static final String daban_zhangting = "/daban/zhangting";
    }

    /**
     * Holds only bare keys. Several names and values differ, such as kaiji_guanggao holding
     * "kaiji_fullscreen_ad" and banner_guanggao holding "event_detail_ad", so trace these tags by
     * value.
     */
    public class Advertisement {
        //专栏广告位
        public static final String detail_guanggao = "detail_guanggao";

        //开机页广告位
        public static final String kaiji_guanggao = "kaiji_fullscreen_ad";

        // 盘后数据广告
        public static final String kaiji_pod_common_ad = "kaiji_pod_common_ad";

        // 新盘后广告
        public static final String kaiji_pod_template_ad = "kaiji_pod_template_ad";

        // 盘后弹窗广告
        public static final String kaiji_pop_template_ad = "kaiji_pop_template_ad";

        //点击去广告
        public static final String kaiji_quguanggao = "kaiji_quguanggao";

        //点击去广告
        public static final String dibu_quguanggao = "dibu_quguanggao";

        //去广告
        public static final String qu_guanggao = "qu_guanggao";

        //关闭广告
        public static final String close_guanggao = "close_guanggao";

        public static final String banner_guanggao = "event_detail_ad";

        /**
         * 列表广告位
         */
        public static final String list_guanggao = "list_guanggao";
    }

    /**
     * phxl0 to phxl2 are phxl plus "/0" to "/2", written as literals.
     */
    public class Phxl {
        public static final String phxl = "/phxl";
        public static final String phxl0 = "/phxl/0";
        public static final String phxl1 = "/phxl/1";
        public static final String phxl2 = "/phxl/2";
    }

    public class Html {
        public static final String html = "html";
    }

    // 历史分时
    public class HistoryMinute {
        //下一日
        public static final String next = "lishi_fenshi_nyr";
        //前一日
        public static final String last = "lishi_fenshi_syr";
    }

    // 自选
    public class Optional {
        // 新的自选一级
        public static final String zx = "/zixuan";

        //自选一级
        public static final String zxEdit = "/zixuan/bianji";
        /**
         * zxEdit and zxYidong sit under "/zixuan" but are literals, not built from zx.
         */
        public static final String zxYidong = "/zixuan/yidong";


        // 新的的自选二级
        public static final String zx0 = "/zixuan/0";
        /**
         * zx0 to zx2 are written in full, so, unlike the gegu and block paths below, they do not
         * follow a change to zx.
         */
        public static final String zx1 = "/zixuan/1";
        public static final String zx2 = "/zixuan/2";

        public static final String jrzx = "jiaru_zixuan";

        public static final String sczx = "shanchu_zixuan";


        //个股
        public static final String gegu_detail = zx + "/0/gegu/detail";
        /**
         * Built from zx at compile time: zx + "/0/gegu/detail" gives "/zixuan/0/gegu/detail". The
         * expression uses only constants, so each result is itself a compile-time constant,
         * inlined into callers and usable as a switch case label.
         */
        public static final String gegu_news = zx + "/0/gegu/xinwen_list";
        public static final String gegu_report = zx + "/0/gegu/yanbao_list";
        public static final String gegu_announce = zx + "/0/gegu/gonggao_list";

        //板块
        public static final String block_detail = zx + "/0/bankuai/detail";
        /**
         * Unlike its neighbours, this joins two literals and does not use zx; the result is
         * "/xinwen_list/0/gegu/xinwen_list".
         */
        public static final String block_news = "/xinwen_list" + "/0/gegu/xinwen_list";

        //大盘
        public static final String dapan_detail = zx + "/0/dapan/detail";



        /**
         * Holds "/zixuan/canshu_old", which is not the same string as ParamSetting.zixuan_canshu
         * ("/zixuan/canshu").
         */
        public static final String cssz = "/zixuan/canshu_old";

        //同步自选
        public static final String tongbuzixuan = "tongbuzixuan";

        //自选一级搜索
        public static final String search = "/zixuan/0/sousuo";


        public static final String macd = "macd";

        /**
         * shijian here equals Event.event_ib_tab_event and differs from Main.shijian, which has a
         * trailing underscore.
         */
        public static final String xinwen = "xinwen";
        public static final String yanbao = "yanbao";
        public static final String gonggao = "gonggao";
        public static final String shijian = "shijian";
        public static final String pankou = "pankou";
        public static final String jiankuang = "jiankuang";
        /**
         * qh and xh hold "qihuo" and "xianhuo", while Main's fields with those names hold
         * "shuju_1" and "shuju_2", so the same word gives different strings in each group.
         */
        public static final String qh = "qihuo";//  期货
        public static final String xh = "xianhuo";//  现货

        //K线界面
        public static final String longhubang = "longhubang";
        public static final String ylzc = "yalizicheng"; //压力支撑
        public static final String jx = "junxian"; //均线
        public static final String guxing = "guxing"; //股性分布

        //事件按钮
        public static final String gudong = "gudong";
        public static final String zijin = "zijin";
        public static final String zlzj = "zhulizijin"; //主力资金
        public static final String saolei = "saolei";  //扫雷


        public static final String zhongyao = "zhongyao"; //重要
        public static final String cjl = "chengjiaoliang";//成交量

        //自选首页指数
        public static final String dapanzhishu0 = "dapanzhishu0";
        public static final String dapanzhishu1 = "dapanzhishu1";

        public static final String zixuan_pop_ad = "zixuan_pop_ad";

    }

    // VLive
    public class VLive {
        //课程详情直播
        public static final String kecheng_zhibo = "/kecheng/zhibo";

        public static final String zhibo = "/zhibo";

    }

    // 周期图
    public class KLine {

        /**
         * Both KLine paths share "/kline", and click_qiehuan_zhibiao already starts with the
         * ClickPrefix text.
         */
        public static final String kline_set_detail = "/kline/set_detail";

        public static final String kline_set_list = "/kline/set_list";

        //切换指标
        public static final String click_qiehuan_zhibiao = "click_qiehuan_zhibiao";
    }

    // 北向资金
    public class NorthFund {
        // 北向资金-全部
        public static final String beixiang_all = "/beixiang/all";
        /**
         * beixiang_all_tab appends "_tab" to the "all" segment. beixiang_jingxuan_list,
         * beixiang_xiwei_list and beixiang_tese_list append "_list" to their own segments the same
         * way.
         */
        public static final String beixiang_all_tab = "/beixiang/all_tab";
        
        // 北向资金-特色
        public static final String beixiang_tese = "/beixiang/tese";
        
        // 北向资金-精选
        public static final String beixiang_jingxuan = "/beixiang/jingxuan";
        public static final String beixiang_jingxuan_list = "/beixiang/jingxuan_list";

        // 北向资金-个股
        public static final String beixiang_gegu = "/beixiang/gegu";

        // 北向资金-板块
        public static final String beixiang_bankuai = "/beixiang/bankuai";

        // 北向资金-教学
        public static final String beixiang_jiaoxue = "/beixiang/jiaoxue";

        /**
         * Every NorthFund path is a separate literal under "/beixiang"; none of them is built from
         * another.
         */
        public static final String beixiang_wuwei = "/beixiang/wuwei";

        public static final String beixiang_xiwei = "/beixiang/xiwei";
        public static final String beixiang_xiwei_list = "/beixiang/xiwei_list";
        public static final String beixiang_tese_list = "/beixiang/tese_list";

    }

    /**
     * wd equals LhbTab.My.wd, and each other Mine path adds one segment to "/wd", written out in
     * full.
     */
    public class Mine {
        public static final String bangding_mobile_yangzhengma = "/wd/bangding_mobile_yangzhengma";
        public static final String chongzhi_mima = "/wd/chongzhi_mima";
        public static final String set_mima = "/wd/set_mima";
        public static final String wd = "/wd";
        public static final String zhanghuanquan = "/wd/zhanghuanquan";
        public static final String zhaohui_mima = "/wd/zhaohui_mima";
    }

    public class Index {
        public static final String index_list = "/dapan/list";
        /**
         * index_other sits under Optional.zx0's "/zixuan/0", and zhishu equals KanPan.kp3, so this
         * group shares text with two others without referencing them.
         */
        public static final String index_other = "/zixuan/0/quanqiu_dapan/detail";
        public static final String zhishu = "/kp/3";
    }

    public class Report {
        public static final String ggjg = "/ggjg";
        public static final String tuoshuiyaobao_list = "/tuoshuiyanbao/list";
        public static final String ybjg = "/ybjg";
    }

    public class Login {
        /**
         * The "click_" and "show_" keys already contain the ClickPrefix and ShowPrefix text and
         * are used whole; prefixing them again would give, for example, "click_click_qq_denglu".
         */
        public static final String click_chankan_quanwen = "click_chankan_quanwen";
        public static final String click_huawei_bangding = "click_huawei_bangding";
        public static final String click_huawei_denglu = "click_huawei_denglu";
        public static final String click_qq_bangding = "click_qq_bangding";
        public static final String click_qq_denglu = "click_qq_denglu";
        public static final String click_weixin_bangding = "click_weixin_bangding";
        public static final String click_weixin_denglu = "click_weixin_denglu";
        public static final String login = "/dl";
        public static final String show_benji_denglu = "show_benji_denglu";
        public static final String show_yiqian_bangding = "show_yiqian_bangding";
    }

    public class KingRegion {
        public static final String wpql = "/wpql";
        public static final String wzzq = "/wzzq";
    }

    public class Search {
        /**
         * The top-level Search, not LhbTab.Search ("/lhb/ss"); both paths start with "/lhb".
         */
        public static final String search = "/lhb/search";
    }

    public class Invite {
        /**
         * All keys here begin with "yqjl_", the last segment of LhbTab.My.yqjl ("/wd/yqjl"). Their
         * tails pyq, qq, wb and wx recur in Article and Ztbp.
         */
        public static final String yqjl_jlgz = "yqjl_jlgz";
        public static final String yqjl_pyq = "yqjl_pyq";
        public static final String yqjl_qq = "yqjl_qq";
        public static final String yqjl_txyqm = "yqjl_txyqm";
        public static final String yqjl_wb = "yqjl_wb";
        public static final String yqjl_wx = "yqjl_wx";
        public static final String yqjl_yqjl = "yqjl_yqjl";
    }

    public class Group {
        /**
         * create_group and edit_group hold "zhgl_" keys that match the last segment of
         * LhbTab.My.zhgl, and group0 and group1 extend that path with "/0" and "/1".
         */
        public static final String create_group = "zhgl_cjzh";
        public static final String edit_group = "zhgl_zhbj";
        public static final String group0 = "/wd/zhgl/0";
        public static final String group1 = "/wd/zhgl/1";
    }

    public class FollowChance {
        /**
         * follow equals HomeTab.Home.gmjh, and follow0 to follow4 append "/0" to "/4" as literals.
         * dingyue and gmjh_bz are keys that begin with the same "gmjh" text.
         */
        public static final String dingyue = "gmjh_dy";
        public static final String follow = "/sy/gmjh";
        public static final String follow0 = "/sy/gmjh/0";
        public static final String follow1 = "/sy/gmjh/1";
        public static final String follow2 = "/sy/gmjh/2";
        public static final String follow3 = "/sy/gmjh/3";
        public static final String follow4 = "/sy/gmjh/4";
        public static final String gmjh_bz = "gmjh_bz";
        public static final String sy_gmjj_ckdp = "sy_gmjj_ckdp";
    }

    public class Ranks {
        /**
         * depart0 to depart3 are depart plus "/0" to "/3", written as literals.
         */
        public static final String depart = "/sy/yybbd";
        public static final String depart0 = "/sy/yybbd/0";
        public static final String depart1 = "/sy/yybbd/1";
        public static final String depart2 = "/sy/yybbd/2";
        public static final String depart3 = "/sy/yybbd/3";
        public static final String yybbd_bz = "yybbd_bz";
    }

    public class Subscribe {
        /**
         * The top-level Subscribe, not LhbTab.Subscribe; its three keys share "dingyue_" and
         * differ only after it.
         */
        public static final String dingyue_free_top = "dingyue_free_top";
        public static final String dingyue_vip_mid = "dingyue_vip_mid";
        public static final String dingyue_vip_top = "dingyue_vip_top";
    }

    public class Common {
        public static final String shangla_gengduo = "shangla_gengduo";
        public static final String xiala_zuixin = "xiala_zuixin";
    }

    public class Coupon {
        /**
         * Both click keys already carry the ClickPrefix text, and the two paths sit under "/wd"
         * and "/youhuiquan".
         */
        public static final String click_lingqu_youhuiquan = "click_lingqu_youhuiquan";
        public static final String click_qiang_youhuiquan = "click_qiang_youhuiquan";
        public static final String wd_youhuiquan = "/wd/youhuiquan";
        public static final String youhuiquan_zhongxin = "/youhuiquan/zhongxin";
    }

    public class Thrid {
        /**
         * All four paths share the same two leading segments. trade_stock and trade_tab extend the
         * "trade" segment with an underscore suffix instead of adding a new segment.
         */
        public static final String third_huaxi_account = "/third/huaxi/account";
        public static final String third_huaxi_trade = "/third/huaxi/trade";
        public static final String third_huaxi_trade_stock = "/third/huaxi/trade_stock";
        public static final String third_huaxi_trade_tab = "/third/huaxi/trade_tab";
    }
}
