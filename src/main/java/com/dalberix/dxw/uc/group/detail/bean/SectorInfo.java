/*
 * Sector block of a stock, holding a list of header strings and a list of TextIcParamBean rows.
 */
package com.dalberix.dxw.uc.group.detail.bean;

import com.dalberix.dxw.lhb.stockonrank.ranking.bean.TextIcParamBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SectorInfo extends NoProguard {
    public List<String> headInfo = null;
    public List<TextIcParamBean> list = null;
}
