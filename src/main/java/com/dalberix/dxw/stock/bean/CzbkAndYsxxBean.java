/*
 * Base class holding two URL and last-update string pairs, empty by default, which subclasses such
 * as BlockEventItemList inherit.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class CzbkAndYsxxBean extends NoProguard {

    public String cz_url = "";
    public String cz_last_udp = "";
    public String basedata_url = "";
    public String basedata_last_udp = "";
}
