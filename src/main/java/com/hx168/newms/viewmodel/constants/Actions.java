/*
 * Holds the app's numeric action codes, plus ten dotted string keys, so that other classes can
 * refer to them by name instead of writing raw numbers. Each member is a public static final field
 * set from a literal, which makes each one a compile-time constant. The compiler copies a
 * constant's value into every class that reads it, so any such class must be recompiled after a
 * value here changes. There are no methods and no mutable state, so nothing here depends on call
 * order or on creating an instance.
 */
package com.hx168.newms.viewmodel.constants;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. Every member is
 * static, so callers read the fields through the class name and never need an instance.
 */
public class Actions {
    /**
     * Most int names end in the digits of their own value. For example, ACTION_523 holds 523. The
     * two ACTION_GEOMETRIC_* fields are the only int exceptions. Keeping this match when adding a
     * code lets readers know the value from the name alone.
     */
    public static final int ACTION_523 = 523;
    public static final int ACTION_632 = 632;
    public static final int ACTION_633 = 633;
    public static final int ACTION_634 = 634;
    public static final int ACTION_635 = 635;
    public static final int ACTION_636 = 636;
    public static final int ACTION_637 = 637;
    /**
     * Names here mix the ACTION_ and Action_ prefixes. Java names are case-sensitive, so
     * Action_341 is the only spelling that resolves, and a reference to ACTION_341 would not
     * compile.
     */
    public static final int Action_341 = 341;
    public static final int Action_343 = 343;
    public static final int Action_344 = 344;
    public static final int ACTION_349 = 349;
    public static final int Action_651 = 651;
    public static final int Action_5951 = 5951;
    public static final int Action_5703 = 5703;
    /**
     * Every value is a constant expression, so these fields can serve as case labels in a switch
     * over an int code. Two labels in one switch must not share a value, or the switch will not
     * compile.
     */
    public static final int ACTION_127 = 127;
    /**
     * The seven-digit codes still fit easily in an int, whose maximum is 2147483647. The largest
     * value in the class, 3081001, is about 0.14% of that maximum, so no code here needs a long.
     */
    public static final int ACTION_1003647 = 1003647;
    public static final int ACTION_1003656 = 1003656;
    public static final int ACTION_64 = 64;
    public static final int ACTION_35 = 35;
    public static final int ACTION_33 = 33;//会员信息
    public static final int ACTION_32 = 32;//用户资金
    public static final int ACTION_43 = 43;
    public static final int ACTION_44 = 44;
    public static final int ACTION_615 = 615;
    public static final int ACTION_616 = 616;
    public static final int ACTION_178 = 178;//交易委托提交
    public static final int ACTION_179 = 179;//交易委托撤单
    public static final int ACTION_187 = 187;//融资融券查询持仓
    public static final int ACTION_189 = 189;//可申购新股列表
    public static final int ACTION_198 = 198;//新股申购
    public static final int ACTION_199 = 199;//历史成交
    public static final int ACTION_110 = 110;//资金股份查询
    public static final int ACTION_111 = 111;//历史委托查询
    public static final int ACTION_112 = 112;
    public static final int ACTION_113 = 113;//交易单位信息
    public static final int ACTION_114 = 114;//查询当前委托
    public static final int ACTION_115 = 115;//查询委托流水表
    public static final int ACTION_116 = 116;//股份查询
    public static final int ACTION_117 = 117;//股份明细查询
    public static final int ACTION_120 = 120;//可转债到期转股
    public static final int ACTION_121 = 121;//投票可买数量
    public static final int ACTION_122 = 122;//新股配售额度查询
    public static final int ACTION_123 = 123;//设置股东资料
    public static final int ACTION_134 = 134;//查询股东资料
    public static final int ACTION_135 = 135;//设置股东市场地址
    public static final int ACTION_136 = 136;//查询股东市场地址
    public static final int ACTION_137 = 137;//基金分红设置查询
    public static final int ACTION_138 = 138;//现金流盈亏表
    public static final int ACTION_140 = 140;//股票质押业务
    public static final int ACTION_141 = 141;//信用账户信息查询
    public static final int ACTION_142 = 142;//查询市值转入资金
    public static final int ACTION_145 = 145;//查询质押负债
    public static final int ACTION_146 = 146;//查询委托明细
    public static final int ACTION_147 = 147;//查询SPAC公告
    public static final int ACTION_148 = 148;//查询SPAC公告
    public static final int ACTION_149 = 149;//查询融资负债合约
    public static final int ACTION_150 = 150;//查询转股查询
    public static final int ACTION_151 = 151;//可转债转股查询
    public static final int ACTION_152 = 152;//查询YHTBQ债券回购发生数量
    public static final int ACTION_153 = 153;//个股期权行权指定
    public static final int ACTION_157 = 157;//现货理财查询
    public static final int ACTION_1731 = 1731;
    public static final int ACTION_1751 = 1751;
    public static final int ACTION_340 = 340;//分级基金操作
    public static final int ACTION_347 = 347;//申购分级基金-点击申购触发
    public static final int ACTION_412 = 412;//查询个股期权行权
    public static final int ACTION_413 = 413;//查询个股期权指定
    public static final int ACTION_414 = 414;//签署个股期权备兑协议
    public static final int ACTION_427 = 427;//股票收益分配设置
    public static final int ACTION_428 = 428;//签署股票质押式回购交易协议
    public static final int Action_589 = 589;//团队Vip
    public static final int ACTION_460 = 460;
    public static final int ACTION_461 = 461;

    public static final int ACTION_5647 = 5647;//分级基金成交信息回调
    public static final int ACTION_5918 = 5918;
    public static final int ACTION_2064002 = 2064002;

    public static final int ACTION_20601 = 20601;//私募股转买入限额查询
    public static final int ACTION_2061239 = 2061239;
    public static final int ACTION_2061232 = 2061232;
    public static final int ACTION_5932 = 5932;

    public static final int ACTION_6021 = 6021;
    public static final int ACTION_6022 = 6022;

    public static final int ACTION_3001024 = 3001024;//可购买净值型理财产品
    public static final int ACTION_3001025 = 3001025;//购买净值型理财产品
    public static final int ACTION_3001026 = 3001026;//赎回/份额转让

    /**
     * This field and the next are named with words rather than digits, but their values 7148 and
     * 7147 are plain codes like the rest. 7147 is also the value of ACTION_7147 in the sorted run
     * near the end of the class.
     */
    public static final int ACTION_GEOMETRIC_RELEASE_PERMISSION = 7148;//一键解除权限-专属权
    /**
     * This field holds the same int as ACTION_7147, so comparing a code against either name gives
     * the same result. A single switch can use only one of the two names as a case label.
     */
    public static final int ACTION_GEOMETRIC_RELEASE_PERMISSION_QUEY = 7147;//一键解除权限-专属权 单独查询权限

    //非保本浮动收益类理财合格投资者认定申请
    public static final int ACTION_6513 = 6513;
    public static final int ACTION_6512 = 6512;
    public static final int Action_5952 = 5952;
    public static final int Action_6981 = 6981;//资管新规第一期问卷提交
    public static final int ACTION_6514 = 6514;//私募基金合格投资者认定申请

    //第一期调查问卷
    public static final int ACTION_6515 = 6515;

    /**
     * ACTION_6003 is declared here, away from the sorted run further down. That run holds 6001,
     * 6002 and then 6004 to 6006, so it skips this value.
     */
    public static final int ACTION_6003 = 6003;
    public static final int ACTION_5156 = 5156;
    /**
     * ACTION_404 is declared here, which is why the sorted run further down goes from ACTION_403
     * straight to ACTION_405.
     */
    public static final int ACTION_404 = 404;
    //分级基金赎回、合并录入
    public static final int ACTION_5653 = 5653;
    // 机构用户专区
    public static final int ACTION_5633 = 5633;

    //北交所签署调查问卷
    public static final int ACTION_5105 = 5105;

    // 北交所新股列表
    public static final int ACTION_5035 = 5035;
    //登陆增加公告
    public static final int ACTION_3021001 = 3021001;

    //查询客户信息状态
    public static final int ACTION_3021016 = 3021016;
    //更新客户风险测试结果
    public static final int ACTION_3021015 = 3021015;
    // 上证e互动
    public static final int ACTION_3001648 = 3001648;
    //更新 交易记录、银行卡开户日期
    public static final int ACTION_3001700 = 3001700;
    // 签署北交所签约协议
    public static final int ACTION_3001702 = 3001702;
    // 查询是否签署北交所签约协议
    public static final int ACTION_3001701 = 3001701;

    // 第三方存管收益查询URL生产
    public static final int ACTION_3053203 = 3053203;
    // 第三方存管每日收益查询
    public static final int ACTION_3053201 = 3053201;
    // 第三方存管收益查询
    public static final int ACTION_3053204 = 3053204;
    // 第三方存管自动代扣开关点击
    public static final int ACTION_3053206 = 3053206;
    // 第三方存管月收益折线图查询
    public static final int ACTION_3053207 = 3053207;
    // 第三方存管收益每日查询开关设置
    public static final int ACTION_3053208 = 3053208;
    // 第三方存管自动代扣开关保存
    public static final int ACTION_3053501 = 3053501;
    // 第三方存管购买理财
    public static final int ACTION_3053220 = 3053220;

    public static final int ACTION_1003630 = 1003630;//可转债质押提交

    //可转债质押证券冻结额度查询
    public static final int ACTION_1003631 = 1003631;

    public static final int ACTION_1003640 = 1003640;

    //可转债解冻
    public static final int ACTION_1003639 = 1003639;

    public static final int ACTION_6019 = 6019;

    // 52系列接口相关常量
    /**
     * 区块链认证状态查询
     */
    public static final int ACTION_3052001 = 3052001;

    /**
     * 云证通在线证书认证结果查询
     */
    public static final int ACTION_3052002 = 3052002;

    /**
     * 云证通在线证书签发并自动认证
     */
    public static final int ACTION_3052003 = 3052003;

    /**
     * 云证通在线证书激活并认证
     */
    public static final int ACTION_3052004 = 3052004;

    /**
     * 云证通在线证书手机注册并认证
     */
    public static final int ACTION_3052005 = 3052005;

    /**
     * 区块链存证合同签署认证
     */
    public static final int ACTION_3052016 = 3052016;

    /**
     * From ACTION_3052060 through ACTION_3052080, the values run without a gap, one per step. Most
     * of these entries have no comment, so their meaning comes only from the code that sends or
     * handles them.
     */
    public static final int ACTION_3052011 = 3052011;

    public static final int ACTION_3052060 = 3052060;

    public static final int ACTION_3052061 = 3052061;

    public static final int ACTION_3052062 = 3052062;

    /**
     * 绘信金管家验证手机号
     */
    public static final int ACTION_3052063 = 3052063;

    public static final int ACTION_3052064 = 3052064;

    public static final int ACTION_3052065 = 3052065;

    public static final int ACTION_3052066 = 3052066;

    public static final int ACTION_3052067 = 3052067;

    public static final int ACTION_3052068 = 3052068;

    public static final int ACTION_3052069 = 3052069;

    public static final int ACTION_3052070 = 3052070;

    public static final int ACTION_3052071 = 3052071;

    public static final int ACTION_3052072 = 3052072;

    public static final int ACTION_3052073 = 3052073;

    public static final int ACTION_3052074 = 3052074;

    public static final int ACTION_3052075 = 3052075;

    public static final int ACTION_3052076 = 3052076;

    public static final int ACTION_3052077 = 3052077;

    public static final int ACTION_3052078 = 3052078;

    public static final int ACTION_3052079 = 3052079;

    public static final int ACTION_3052080 = 3052080;
    //绑定妙题
    public static final int ACTION_3052081 = 3052081;

    //绘信金管家客户端状态查询
    public static final int ACTION_3052082 = 3052082;

    // 合规制度查询
    public static final int ACTION_3052085 = 3052085;

    // 合规制度签名并确认
    public static final int ACTION_3052086 = 3052086;

    // 客户卡券状态查询
    public static final int ACTION_3052087 = 3052087;

    // 客户卡券使用或更新
    public static final int ACTION_3052088 = 3052088;

    // 前置相关接口
    public static final int ACTION_3052014 = 3052014;
    /**
     * The constants under the comment above do not form a contiguous range. They are 3052014 and
     * 3052015, then 3052098 to 3052100, 3052103, 3052133 and 3052134.
     */
    public static final int ACTION_3052015 = 3052015;
    public static final int ACTION_3052098 = 3052098;
    public static final int ACTION_3052099 = 3052099;
    public static final int ACTION_3052100 = 3052100;
    public static final int ACTION_3052103 = 3052103;
    public static final int ACTION_3052133 = 3052133;
    public static final int ACTION_3052134 = 3052134;

    public static final int ACTION_3053001 = 3053001;

    /**
     * Codes 5911 to 5918 are all defined, but they are spread across the class. 5913, 5914, 5915
     * and 5918 sit in the grouped part, 5911, 5916 and 5917 sit in the sorted run, and 5912 is
     * spelled Action_5912 at the very end. Search by number before adding a code in this range.
     */
    public static final int ACTION_5913 = 5913;

    public static final int Action_6980 = 6980;//问题答案提交

    public static final int ACTION_3052120 = 3052120;

    public static final int ACTION_3052121 = 3052121;

    public static final int ACTION_3052136 = 3052136;

    public static final int ACTION_3052152 = 3052152;
    /**
     * The 2094xxx codes run without a gap from 2094001 to 2094006.
     */
    public static final int ACTION_2094001 = 2094001;
    public static final int ACTION_2094002 = 2094002;
    public static final int ACTION_2094003 = 2094003;
    public static final int ACTION_2094004 = 2094004;
    public static final int ACTION_2094005 = 2094005;
    public static final int ACTION_2094006 = 2094006;


    public static final int ACTION_3052158 = 3052158;

    // 月月金
    public static final int ACTION_3052190 = 3052190;
    /**
     * Together with ACTION_3052190 above, these form an unbroken run of eight values, 3052190 to
     * 3052197.
     */
    public static final int ACTION_3052191 = 3052191;
    public static final int ACTION_3052192 = 3052192;
    public static final int ACTION_3052193 = 3052193;
    public static final int ACTION_3052194 = 3052194;
    public static final int ACTION_3052195 = 3052195;
    public static final int ACTION_3052196 = 3052196;
    public static final int ACTION_3052197 = 3052197;

    public static final int ACTION_5915 = 5915;

    //产品体验列表
    public static final int ACTION_2061001 = 2061001;

    // 查询是否做过公用存款请求
    public static final int ACTION_3052539 = 3052539;
    //free模拟交易重置
    public static final int ACTION_5618 = 5618;
    // 回调获取现金宝限额
    public static final int ACTION_3052570 = 3052570;
    // 回调现金宝购买
    public static final int ACTION_3052571 = 3052571;
    // 回调查询现金宝操作状态
    public static final int ACTION_3052572 = 3052572;

    // 财联社个股期权列表
    public static final int ACTION_2077501 = 2077501;
    // 财联社个股期权详情
    public static final int ACTION_2077502 = 2077502;
    // 银信消金更新状态
    public static final int ACTION_2076131 = 2076131;
    // 获取开户转账方式
    public static final int ACTION_2077503 = 2077503;
    // 黄金01
    public static final int ACTION_2077504 = 2077504;
    // 黄金02
    public static final int ACTION_2077505 = 2077505;
    // 黄金03
    public static final int ACTION_2077506 = 2077506;
    // 黄金04
    public static final int ACTION_2077507 = 2077507;
    // 黄金05
    public static final int ACTION_2077508 = 2077508;
    // 黄金06
    public static final int ACTION_2077509 = 2077509;
    // 黄金07
    public static final int ACTION_2077510 = 2077510;
    // 黄金天天涨查询黄金
    public static final int ACTION_2077513 = 2077513;
    //黄金交易账户校验
    public static final int ACTION_2077520 = 2077520;
    //黄金交易账户校验登录
    public static final int ACTION_2077521 = 2077521;
    /**
     * Codes 2077503 to 2077510 run without a gap, and 2077511 and 2077512 are not defined
     * anywhere. Codes 2077513 and 2077520 to 2077522 are declared here. Codes 2077514 to 2077517
     * appear later, in the sorted run.
     */
    public static final int ACTION_2077522 = 2077522;

    //黄金购买成功提交摇号
    public static final int ACTION_2088080 = 2088080;

    public static final int ACTION_2088024 = 2088024;
    public static final int ACTION_2088052 = 2088052;
    public static final int ACTION_2088022 = 2088022;

    public static final int ACTION_3052141 = 3052141;
    // 用于查询会议状态等信息
    public static final int ACTION_20604 = 20604;
    /**
     * In this run, 2099001 to 2099008 are contiguous and 2099009 is absent. Codes 2099010 to
     * 2099013 follow, and 2099016 closes the run.
     */
    public static final int ACTION_2099001 = 2099001;
    public static final int ACTION_2099002 = 2099002;
    public static final int ACTION_2099003 = 2099003;
    public static final int ACTION_2099004 = 2099004;
    public static final int ACTION_2099005 = 2099005;
    public static final int ACTION_2099006 = 2099006;
    public static final int ACTION_2099007 = 2099007;
    public static final int ACTION_2099008 = 2099008;
    public static final int ACTION_2099010 = 2099010;
    public static final int ACTION_2099011 = 2099011;
    public static final int ACTION_2099012 = 2099012;
    public static final int ACTION_2099013 = 2099013;
    public static final int ACTION_2099016 = 2099016;

    // 极速版-策略模拟信息
    public static final int ACTION_5982 = 5982;
    // 极速版-购买极速版-策略列表
    public static final int ACTION_5984 = 5984;

    public static final int ACTION_2069001 = 2069001;

    //根据产品id查询单个产品详情
    public static final int ACTION_20620 = 20620;

    //android10签署协议
    public static final int ACTION_3052573 = 3052573;

    public static final int ACTION_6982 = 6982;
    public static final int ACTION_3081001 = 3081001;


    public static final int ACTION_2090003 = 2090003;

    public static final int ACTION_2091004 = 2091004;

    public static final int ACTION_5200 = 5200;
    public static final int ACTION_5201 = 5201;
    public static final int ACTION_5202 = 5202;
    public static final int ACTION_5937 = 5937;

    /**
     * ACTION_6060 and ACTION_6062 are declared here. ACTION_6061, the value between them, appears
     * in the sorted run further down.
     */
    public static final int ACTION_6062 = 6062;
    public static final int ACTION_6060 = 6060;

    /**
     * Only 3053210 and 3053212 are declared here. 3053211 is not defined anywhere in the class.
     */
    public static final int ACTION_3053212 = 3053212;
    public static final int ACTION_3053210 = 3053210;

    /**
     * The FSDP_* fields are Strings rather than ints. Because they are constant strings they are
     * interned, and they can serve as case labels in a switch on a String. When the other string
     * may be built at run time, compare with equals rather than ==, because == checks object
     * identity.
     */
    public static final String FSDP_PUBLISH_SUBSCRIBE = "ext.tgxt.kh.xyqd";
    public static final String FSDP_QUERY_PUBLISH_SUBSCRIBE = "ext.tgxt.order.scdy";
    public static final String FSDP_QUERY_PUBLISH_SUBSCRIBE_TEXT = "ext.tgxt.order.xyxx";

    /**
     * All ten FSDP_* strings begin with ext.tgxt. This one and the six after it continue with
     * hxtg., while the three above continue with kh. or order.
     */
    public static final String FSDP_INFO_VIP = "ext.tgxt.hxtg.zx.tjwzlb";
    public static final String FSDP_PRODUCT_DEFINE = "ext.tgxt.hxtg.cpxq";
    public static final String FSDP_PRODUCT_CHARGE_TYPE = "ext.tgxt.hxtg.cpsf";
    public static final String FSDP_PRODUCT_SUBSCRIBE_RELATION = "ext.tgxt.hxtg.dygx";
    public static final String FSDP_LEVEL2_HUTI_REGISTER = "ext.tgxt.hxtg.dy.htdj";
    //专业版自助服务-财联社level2-产品列表查询(未登录)
    public static final String FSDP_HXTG_CLZBLB = "ext.tgxt.hxtg.cp.clzblb";
    // 自助定义功能-协议签署
    public static final String FSDP_ZNDX_TUIDIN_YINGCAIFU = "ext.tgxt.hxtg.zndx.td";

    public static final int ACTION_6202 = 6202;

    /**
     * 申购可转债中签查询
     */
    public static final int ACTION_5914 = 5914;

    /**
     * ACTION_3052590 and ACTION_3052589 carry identical comments but are distinct values one
     * apart. Callers must choose between them by number, not by the comment.
     */
    public static final int ACTION_3052590 = 3052590;//数字证书生成

    public static final int ACTION_3052589 = 3052589;//数字证书生成

    /**
     * From here to the end, the declarations are ordered by name read as plain text, not by
     * numeric value. For example, ACTION_20109 follows ACTION_2002002, because the character 0
     * sorts before 1 at the fourth digit. Codes already declared in the grouped part above do not
     * appear again here, so this run has gaps where those codes would fall.
     */
    public static final int ACTION_154 = 154;
    public static final int ACTION_2002002 = 2002002;
    public static final int ACTION_20109 = 20109;
    public static final int ACTION_20131 = 20131;
    public static final int ACTION_20173 = 20173;
    public static final int ACTION_20174 = 20174;
    public static final int ACTION_20190 = 20190;
    public static final int ACTION_20191 = 20191;
    public static final int ACTION_20192 = 20192;
    public static final int ACTION_20194 = 20194;
    public static final int ACTION_20196 = 20196;
    public static final int ACTION_20198 = 20198;
    public static final int ACTION_20199 = 20199;
    public static final int ACTION_20253 = 20253;
    /**
     * The 206123x codes are split across the class. 2061232 and 2061239 are near the top, while
     * 2061233, 2061234 and 2061238 are here. 2061235 to 2061237 are not defined.
     */
    public static final int ACTION_2061233 = 2061233;
    public static final int ACTION_2061234 = 2061234;
    public static final int ACTION_2061238 = 2061238;
    public static final int ACTION_2063001 = 2063001;
    public static final int ACTION_2063002 = 2063002;
    public static final int ACTION_2063004 = 2063004;
    public static final int ACTION_2063008 = 2063008;
    public static final int ACTION_2063011 = 2063011;
    public static final int ACTION_2063023 = 2063023;
    public static final int ACTION_2063024 = 2063024;
    /**
     * ACTION_2064002 is declared near the top, so the pair 2064001 and 2064002 is split between
     * the two parts of the class.
     */
    public static final int ACTION_2064001 = 2064001;
    public static final int ACTION_2076054 = 2076054;
    public static final int ACTION_2076083 = 2076083;
    public static final int ACTION_2076110 = 2076110;
    public static final int ACTION_2076118 = 2076118;
    public static final int ACTION_2076120 = 2076120;
    public static final int ACTION_2076123 = 2076123;
    public static final int ACTION_2076127 = 2076127;
    /**
     * ACTION_2076131 is declared in the commented block above. It falls between ACTION_2076130 and
     * ACTION_2076132 here.
     */
    public static final int ACTION_2076130 = 2076130;
    public static final int ACTION_2076132 = 2076132;
    public static final int ACTION_2076150 = 2076150;
    public static final int ACTION_2077514 = 2077514;
    public static final int ACTION_2077515 = 2077515;
    public static final int ACTION_2077516 = 2077516;
    public static final int ACTION_2077517 = 2077517;
    public static final int ACTION_2086011 = 2086011;
    public static final int ACTION_2086012 = 2086012;
    public static final int ACTION_2086015 = 2086015;
    public static final int ACTION_2088012 = 2088012;
    public static final int ACTION_2089400 = 2089400;
    public static final int ACTION_2089401 = 2089401;
    public static final int ACTION_2090012 = 2090012;
    public static final int ACTION_2091001 = 2091001;
    public static final int ACTION_2091002 = 2091002;
    public static final int ACTION_2091003 = 2091003;
    public static final int ACTION_2091005 = 2091005;
    public static final int ACTION_2091006 = 2091006;
    public static final int ACTION_2091008 = 2091008;
    public static final int ACTION_2091100 = 2091100;
    public static final int ACTION_2091101 = 2091101;
    public static final int ACTION_2091109 = 2091109;
    public static final int ACTION_2091116 = 2091116;
    public static final int ACTION_2091138 = 2091138;
    public static final int ACTION_2091250 = 2091250;
    public static final int ACTION_2091251 = 2091251;
    public static final int ACTION_2091252 = 2091252;
    public static final int ACTION_2091253 = 2091253;
    public static final int ACTION_2091254 = 2091254;
    public static final int ACTION_2091255 = 2091255;
    public static final int ACTION_2091257 = 2091257;
    public static final int ACTION_2091260 = 2091260;
    public static final int ACTION_2091261 = 2091261;
    public static final int ACTION_2091265 = 2091265;
    public static final int ACTION_2091266 = 2091266;
    public static final int ACTION_2091270 = 2091270;
    public static final int ACTION_2091354 = 2091354;
    public static final int ACTION_2112057 = 2112057;
    public static final int ACTION_3001011 = 3001011;
    public static final int ACTION_3001013 = 3001013;
    public static final int ACTION_3001039 = 3001039;
    public static final int ACTION_3001050 = 3001050;
    public static final int ACTION_3001051 = 3001051;
    public static final int ACTION_3001211 = 3001211;
    public static final int ACTION_3001511 = 3001511;
    public static final int ACTION_3001512 = 3001512;
    public static final int ACTION_3001513 = 3001513;
    public static final int ACTION_3001514 = 3001514;
    public static final int ACTION_3001515 = 3001515;
    public static final int ACTION_3001516 = 3001516;
    public static final int ACTION_3001517 = 3001517;
    public static final int ACTION_3001518 = 3001518;
    public static final int ACTION_3001519 = 3001519;
    public static final int ACTION_3001522 = 3001522;
    public static final int ACTION_3001527 = 3001527;
    public static final int ACTION_3001602 = 3001602;
    public static final int ACTION_3001603 = 3001603;
    public static final int ACTION_3021002 = 3021002;
    public static final int ACTION_3021003 = 3021003;
    public static final int ACTION_3021004 = 3021004;
    public static final int ACTION_3021005 = 3021005;
    public static final int ACTION_3021006 = 3021006;
    public static final int ACTION_3021019 = 3021019;
    public static final int ACTION_3021021 = 3021021;
    public static final int ACTION_3021022 = 3021022;
    public static final int ACTION_3021029 = 3021029;
    public static final int ACTION_3021030 = 3021030;
    public static final int ACTION_3021031 = 3021031;
    public static final int ACTION_3021032 = 3021032;
    public static final int ACTION_3052006 = 3052006;
    public static final int ACTION_3052007 = 3052007;
    public static final int ACTION_3052008 = 3052008;
    public static final int ACTION_3052009 = 3052009;
    public static final int ACTION_3052010 = 3052010;
    public static final int ACTION_3052020 = 3052020;
    public static final int ACTION_3052021 = 3052021;
    public static final int ACTION_3052040 = 3052040;
    public static final int ACTION_3052041 = 3052041;
    public static final int ACTION_3052042 = 3052042;
    public static final int ACTION_3052043 = 3052043;
    public static final int ACTION_3052044 = 3052044;
    public static final int ACTION_3052045 = 3052045;
    public static final int ACTION_3052046 = 3052046;
    public static final int ACTION_3052047 = 3052047;
    public static final int ACTION_3052048 = 3052048;
    public static final int ACTION_3052050 = 3052050;
    public static final int ACTION_3052051 = 3052051;
    public static final int ACTION_3052052 = 3052052;
    public static final int ACTION_3052053 = 3052053;
    public static final int ACTION_3052054 = 3052054;
    public static final int ACTION_3052055 = 3052055;
    public static final int ACTION_3052056 = 3052056;
    public static final int ACTION_3052057 = 3052057;
    public static final int ACTION_3052058 = 3052058;
    public static final int ACTION_3052083 = 3052083;
    public static final int ACTION_3052089 = 3052089;
    public static final int ACTION_3052090 = 3052090;
    public static final int ACTION_3052091 = 3052091;
    public static final int ACTION_3052092 = 3052092;
    public static final int ACTION_3052093 = 3052093;
    public static final int ACTION_3052094 = 3052094;
    public static final int ACTION_3052095 = 3052095;
    public static final int ACTION_3052096 = 3052096;
    public static final int ACTION_3052097 = 3052097;
    public static final int ACTION_3052101 = 3052101;
    public static final int ACTION_3052102 = 3052102;
    public static final int ACTION_3052105 = 3052105;
    public static final int ACTION_3052106 = 3052106;
    public static final int ACTION_3052107 = 3052107;
    public static final int ACTION_3052108 = 3052108;
    public static final int ACTION_3052109 = 3052109;
    public static final int ACTION_3052110 = 3052110;
    public static final int ACTION_3052111 = 3052111;
    public static final int ACTION_3052112 = 3052112;
    public static final int ACTION_3052135 = 3052135;
    public static final int ACTION_3052147 = 3052147;
    public static final int ACTION_3052148 = 3052148;
    public static final int ACTION_3052149 = 3052149;
    public static final int ACTION_3052150 = 3052150;
    public static final int ACTION_3052151 = 3052151;
    public static final int ACTION_3052154 = 3052154;
    public static final int ACTION_3052155 = 3052155;
    public static final int ACTION_3052156 = 3052156;
    public static final int ACTION_3052157 = 3052157;
    public static final int ACTION_3052159 = 3052159;
    public static final int ACTION_3052160 = 3052160;
    public static final int ACTION_3052161 = 3052161;
    public static final int ACTION_3052162 = 3052162;
    public static final int ACTION_3052163 = 3052163;
    public static final int ACTION_3052164 = 3052164;
    public static final int ACTION_3052165 = 3052165;
    public static final int ACTION_3052168 = 3052168;
    public static final int ACTION_3052172 = 3052172;
    public static final int ACTION_3052173 = 3052173;
    public static final int ACTION_3052185 = 3052185;
    public static final int ACTION_3052523 = 3052523;
    public static final int ACTION_3052582 = 3052582;
    public static final int ACTION_3052585 = 3052585;
    public static final int ACTION_3052586 = 3052586;
    public static final int ACTION_3052587 = 3052587;
    public static final int ACTION_3052588 = 3052588;
    public static final int ACTION_3052605 = 3052605;
    public static final int ACTION_3052606 = 3052606;
    public static final int ACTION_3052607 = 3052607;
    public static final int ACTION_3053101 = 3053101;
    public static final int ACTION_3053102 = 3053102;
    public static final int ACTION_3054001 = 3054001;
    public static final int ACTION_3054005 = 3054005;
    public static final int ACTION_3054008 = 3054008;
    public static final int ACTION_3054010 = 3054010;
    public static final int ACTION_3054012 = 3054012;
    public static final int ACTION_3054013 = 3054013;
    /**
     * ACTION_400 follows ACTION_3054013 because the text "4" sorts after "3". This shows that
     * position in this run says nothing about numeric size.
     */
    public static final int ACTION_400 = 400;
    public static final int ACTION_401 = 401;
    public static final int ACTION_402 = 402;
    public static final int ACTION_403 = 403;
    public static final int ACTION_405 = 405;
    public static final int ACTION_406 = 406;
    public static final int ACTION_407 = 407;
    public static final int ACTION_408 = 408;
    /**
     * ACTION_412 to ACTION_414 are declared near the top, and 409 to 411 are not defined. That is
     * why this run jumps from ACTION_408 to ACTION_415.
     */
    public static final int ACTION_415 = 415;
    public static final int ACTION_416 = 416;
    public static final int ACTION_417 = 417;
    public static final int ACTION_418 = 418;
    public static final int ACTION_419 = 419;
    public static final int ACTION_421 = 421;
    public static final int ACTION_422 = 422;
    public static final int ACTION_425 = 425;
    public static final int ACTION_426 = 426;
    /**
     * ACTION_427 and ACTION_428 are declared near the top, so this run steps from ACTION_426 to
     * ACTION_429.
     */
    public static final int ACTION_429 = 429;
    public static final int ACTION_430 = 430;
    public static final int ACTION_431 = 431;
    public static final int ACTION_433 = 433;
    public static final int ACTION_441 = 441;
    public static final int ACTION_442 = 442;
    public static final int ACTION_445 = 445;
    public static final int ACTION_446 = 446;
    /**
     * ACTION_460 and ACTION_461 are declared near the top, and 462 is not defined, so ACTION_463
     * stands alone here.
     */
    public static final int ACTION_463 = 463;
    public static final int ACTION_480 = 480;
    public static final int ACTION_481 = 481;
    /**
     * ACTION_5 holds the smallest value in the class. It sits between ACTION_481 and ACTION_5013
     * because "5" sorts after "481" and before "5013" as text.
     */
    public static final int ACTION_5 = 5;
    public static final int ACTION_5013 = 5013;
    public static final int ACTION_5014 = 5014;
    public static final int ACTION_5018 = 5018;
    public static final int ACTION_5061 = 5061;
    public static final int ACTION_5062 = 5062;
    public static final int ACTION_5100 = 5100;
    public static final int ACTION_5101 = 5101;
    public static final int ACTION_5102 = 5102;
    public static final int ACTION_5103 = 5103;
    public static final int ACTION_5104 = 5104;
    public static final int ACTION_5106 = 5106;
    public static final int ACTION_5107 = 5107;
    public static final int ACTION_5108 = 5108;
    public static final int ACTION_5116 = 5116;
    public static final int ACTION_5124 = 5124;
    public static final int ACTION_5153 = 5153;
    public static final int ACTION_5154 = 5154;
    public static final int ACTION_5155 = 5155;
    public static final int ACTION_5157 = 5157;
    public static final int ACTION_5158 = 5158;
    public static final int ACTION_5159 = 5159;
    public static final int ACTION_5160 = 5160;
    public static final int ACTION_5161 = 5161;
    public static final int ACTION_5162 = 5162;
    public static final int ACTION_5163 = 5163;
    public static final int ACTION_5164 = 5164;
    public static final int ACTION_5165 = 5165;
    public static final int ACTION_5170 = 5170;
    public static final int ACTION_5172 = 5172;
    public static final int ACTION_5173 = 5173;
    public static final int ACTION_5174 = 5174;
    public static final int ACTION_5177 = 5177;
    public static final int ACTION_5188 = 5188;
    public static final int ACTION_5280 = 5280;
    public static final int ACTION_542 = 542;
    public static final int ACTION_550 = 550;
    public static final int ACTION_552 = 552;
    public static final int ACTION_553 = 553;
    /**
     * ACTION_5618 is declared in the grouped part above, so this run goes from ACTION_5617
     * straight to ACTION_5619.
     */
    public static final int ACTION_5600 = 5600;
    public static final int ACTION_5606 = 5606;
    public static final int ACTION_5607 = 5607;
    public static final int ACTION_5608 = 5608;
    public static final int ACTION_5609 = 5609;
    public static final int ACTION_5613 = 5613;
    public static final int ACTION_5614 = 5614;
    public static final int ACTION_5615 = 5615;
    public static final int ACTION_5616 = 5616;
    public static final int ACTION_5617 = 5617;
    public static final int ACTION_5619 = 5619;
    public static final int ACTION_5620 = 5620;
    public static final int ACTION_5621 = 5621;
    public static final int ACTION_5622 = 5622;
    public static final int ACTION_5625 = 5625;
    public static final int ACTION_5629 = 5629;
    public static final int ACTION_5630 = 5630;
    public static final int ACTION_5631 = 5631;
    public static final int ACTION_5632 = 5632;
    public static final int ACTION_5634 = 5634;
    public static final int ACTION_5635 = 5635;
    public static final int ACTION_5636 = 5636;
    public static final int ACTION_5637 = 5637;
    public static final int ACTION_5638 = 5638;
    public static final int ACTION_5639 = 5639;
    public static final int ACTION_5640 = 5640;
    public static final int ACTION_5641 = 5641;
    public static final int ACTION_5642 = 5642;
    public static final int ACTION_5643 = 5643;
    public static final int ACTION_5644 = 5644;
    public static final int ACTION_5645 = 5645;
    /**
     * 5646 is not defined, and ACTION_5647 is declared near the top. So the run goes from
     * ACTION_5645 to ACTION_5648.
     */
    public static final int ACTION_5648 = 5648;
    public static final int ACTION_5649 = 5649;
    public static final int ACTION_5650 = 5650;
    public static final int ACTION_5651 = 5651;
    /**
     * 5652 is not defined, and ACTION_5653 is declared in the grouped part. So the run goes from
     * ACTION_5651 to ACTION_5654.
     */
    public static final int ACTION_5654 = 5654;
    public static final int ACTION_5655 = 5655;
    public static final int ACTION_5656 = 5656;
    public static final int ACTION_5657 = 5657;
    public static final int ACTION_5658 = 5658;
    public static final int ACTION_5659 = 5659;
    public static final int ACTION_5660 = 5660;
    public static final int ACTION_5661 = 5661;
    public static final int ACTION_5663 = 5663;
    public static final int ACTION_5664 = 5664;
    public static final int ACTION_5665 = 5665;
    public static final int ACTION_5666 = 5666;
    public static final int ACTION_5669 = 5669;
    public static final int ACTION_5670 = 5670;
    public static final int ACTION_5671 = 5671;
    public static final int ACTION_5672 = 5672;
    public static final int ACTION_5673 = 5673;
    public static final int ACTION_5674 = 5674;
    public static final int ACTION_5675 = 5675;
    public static final int ACTION_5676 = 5676;
    public static final int ACTION_5677 = 5677;
    public static final int ACTION_5678 = 5678;
    public static final int ACTION_5679 = 5679;
    public static final int ACTION_5680 = 5680;
    public static final int ACTION_5681 = 5681;
    public static final int ACTION_5682 = 5682;
    public static final int ACTION_5683 = 5683;
    public static final int ACTION_5684 = 5684;
    public static final int ACTION_5685 = 5685;
    public static final int ACTION_5686 = 5686;
    public static final int ACTION_5687 = 5687;
    public static final int ACTION_5688 = 5688;
    public static final int ACTION_5689 = 5689;
    public static final int ACTION_5690 = 5690;
    public static final int ACTION_5691 = 5691;
    public static final int ACTION_5692 = 5692;
    public static final int ACTION_5693 = 5693;
    public static final int ACTION_5694 = 5694;
    public static final int ACTION_5695 = 5695;
    /**
     * 5696 and 5700 are not defined. 5703 and 5704 exist only as Action_5703 near the top and
     * Action_5704 at the end. So the ACTION_ spellings in this stretch are 5697 to 5699, 5701,
     * 5702 and 5705.
     */
    public static final int ACTION_5697 = 5697;
    public static final int ACTION_5698 = 5698;
    public static final int ACTION_5699 = 5699;
    public static final int ACTION_5701 = 5701;
    public static final int ACTION_5702 = 5702;
    public static final int ACTION_5705 = 5705;
    public static final int ACTION_5813 = 5813;
    public static final int ACTION_5814 = 5814;
    public static final int ACTION_5815 = 5815;
    public static final int ACTION_5816 = 5816;
    public static final int ACTION_5817 = 5817;
    public static final int ACTION_5818 = 5818;
    public static final int ACTION_5819 = 5819;
    public static final int ACTION_5833 = 5833;
    public static final int ACTION_5911 = 5911;
    public static final int ACTION_5916 = 5916;
    public static final int ACTION_5917 = 5917;
    public static final int ACTION_5930 = 5930;
    public static final int ACTION_5931 = 5931;
    public static final int ACTION_5942 = 5942;
    public static final int ACTION_5946 = 5946;
    public static final int ACTION_5950 = 5950;
    public static final int ACTION_5953 = 5953;
    public static final int ACTION_5962 = 5962;
    public static final int ACTION_5963 = 5963;
    public static final int ACTION_5964 = 5964;
    public static final int ACTION_5965 = 5965;
    /**
     * ACTION_5982 and ACTION_5984 are declared in the grouped part. They interleave with 5980,
     * 5981 and 5983 here.
     */
    public static final int ACTION_5980 = 5980;
    public static final int ACTION_5981 = 5981;
    public static final int ACTION_5983 = 5983;
    /**
     * ACTION_60 sits between ACTION_5983 and ACTION_6001 because "60" sorts after "5983" and
     * before "6001" as text.
     */
    public static final int ACTION_60 = 60;
    public static final int ACTION_6001 = 6001;
    public static final int ACTION_6002 = 6002;
    public static final int ACTION_6004 = 6004;
    public static final int ACTION_6005 = 6005;
    public static final int ACTION_6006 = 6006;
    public static final int ACTION_6040 = 6040;
    public static final int ACTION_6041 = 6041;
    public static final int ACTION_6042 = 6042;
    public static final int ACTION_6061 = 6061;
    /**
     * ACTION_632 to ACTION_637 are declared at the top of the class, and 631 is not defined.
     */
    public static final int ACTION_630 = 630;
    public static final int ACTION_640 = 640;
    public static final int ACTION_641 = 641;
    public static final int ACTION_642 = 642;
    public static final int ACTION_643 = 643;
    public static final int ACTION_6516 = 6516;
    public static final int ACTION_6571 = 6571;
    public static final int ACTION_6576 = 6576;
    public static final int ACTION_6751 = 6751;
    public static final int ACTION_6752 = 6752;
    public static final int ACTION_6753 = 6753;
    public static final int ACTION_6754 = 6754;
    public static final int ACTION_6755 = 6755;
    public static final int ACTION_6759 = 6759;
    public static final int ACTION_6762 = 6762;
    public static final int ACTION_6802 = 6802;
    public static final int ACTION_686 = 686;
    public static final int ACTION_698 = 698;
    /**
     * 6980, 6981 and 6982 are declared earlier, the first two as Action_ names. So 6980 to 6982
     * and 6985 to 6989 are all defined, while 6983 and 6984 are not.
     */
    public static final int ACTION_6985 = 6985;
    public static final int ACTION_6986 = 6986;
    public static final int ACTION_6987 = 6987;
    public static final int ACTION_6988 = 6988;
    public static final int ACTION_6989 = 6989;
    public static final int ACTION_699 = 699;
    public static final int ACTION_7101 = 7101;
    public static final int ACTION_7102 = 7102;
    public static final int ACTION_7103 = 7103;
    public static final int ACTION_7104 = 7104;
    public static final int ACTION_7109 = 7109;
    public static final int ACTION_7112 = 7112;
    public static final int ACTION_7121 = 7121;
    public static final int ACTION_7122 = 7122;
    public static final int ACTION_7124 = 7124;
    public static final int ACTION_7126 = 7126;
    public static final int ACTION_7127 = 7127;
    public static final int ACTION_7128 = 7128;
    public static final int ACTION_7133 = 7133;
    public static final int ACTION_7135 = 7135;
    public static final int ACTION_7138 = 7138;
    public static final int ACTION_7140 = 7140;
    public static final int ACTION_7141 = 7141;
    public static final int ACTION_7142 = 7142;
    public static final int ACTION_7144 = 7144;
    /**
     * ACTION_7147 and ACTION_GEOMETRIC_RELEASE_PERMISSION_QUEY each compile to the literal 7147 in
     * every caller. Changing one value without the other would let the two names drift apart with
     * no compile error.
     */
    public static final int ACTION_7147 = 7147;
    public static final int ACTION_7152 = 7152;
    public static final int ACTION_7153 = 7153;
    /**
     * The three Action_ names come last because the capital C in ACTION_ sorts before the
     * lowercase c in Action_. Every ACTION_ name therefore precedes every Action_ name in this
     * ordering.
     */
    public static final int Action_194 = 194;
    public static final int Action_5704 = 5704;
    public static final int Action_5912 = 5912;
}
