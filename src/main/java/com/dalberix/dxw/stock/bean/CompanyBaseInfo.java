/*
 * Company profile fields such as listing data, registration details and business scope, all held
 * as strings that default to empty instead of null.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class CompanyBaseInfo extends NoProguard{

    public String stock = "";
    public String name = "";
    public String english_name = "";
    public String stock_market = "";
    public String ipo_date = "";
    public String ipo_price = "";
    public String create_date = "";
    public String registered_capital = "";
    public String registered_addr = "";
    public String company_introduction = "";
    public String company_scope = "";
}
