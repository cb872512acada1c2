/*
 * Holds four separate lists of SearchHintItem, one per result group named by its field. None of
 * the lists is filled here, so each stays null when its group is absent, and any reader has to
 * check each list for null before iterating it.
 */
package com.dalberix.dxw.search.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 搜索股票
 */
public class SearchHintInfo extends NoProguard {

    /**
     * stock_list : [{"bk":null,"combination":null,"id":46260,"name":"桑德环境","code":"000826"},{"bk":null,"combination":null,"id":13093,"name":"恒大地产","code":"03333"},{"bk":null,"combination":null,"id":62262,"name":"桑德电力","code":"000032"},{"bk":null,"combination":null,"id":24906,"name":"桑德国际","code":"02458"},{"bk":null,"combination":null,"id":51736,"name":"桑德环境","code":"000826","exchange":"H"}]
     * yyb_list : [{"bk":null,"combination":null,"id":46205,"name":"长沙银行","code":"601577"},{"bk":null,"combination":null,"id":34631,"name":"交通银行","code":"601328"},{"bk":null,"combination":null,"id":39773,"name":"中信银行","code":"601998"},{"bk":null,"combination":null,"id":33007,"name":"农业银行","code":"601288"},{"bk":null,"combination":null,"id":13877,"name":"北京银行","code":"601169"}]
     * bk_list : [{"bk":null,"combination":null,"id":49391,"name":"中证银行","code":"930053"},{"bk":null,"combination":null,"id":49384,"name":"申万银行","code":"801780"}]
     * combination_list : [{"bk":null,"combination":null,"id":46205,"name":"长沙银行","code":"601577"},{"bk":null,"combination":null,"id":34631,"name":"交通银行","code":"601328"},{"bk":null,"combination":null,"id":39773,"name":"中信银行","code":"601998"},{"bk":null,"combination":null,"id":33007,"name":"农业银行","code":"601288"},{"bk":null,"combination":null,"id":13877,"name":"北京银行","code":"601169"}]
     */
    public List<SearchHintItem> stock_list = null;
    /**
     * The explicit null initialisers match the Java default for object fields, so these two lists
     * behave the same as combination_list.
     */
    public List<SearchHintItem> yyb_list = null;
    public List<SearchHintItem> bk_list = null;

    /**
     * Has no initialiser, which still leaves it null like the other three lists.
     */
    public List<SearchHintItem> combination_list;



}
