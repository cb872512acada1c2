/*
 * Row data for DataPayItemAdapter: t1 and t2 form the title, t3 the subtitle, and button_info must
 * be set.
 */
package com.dalberix.dxw.stock.dataservice.bean;

import com.dalberix.library.bean.NoProguard;

public class DataServiceInfo extends NoProguard {
    public String t1 = "";
    public String t2 = "";
    public String t3 = "";

    public String price = "";
    public String unit = "";

    public DataAlertInfo alert;
    public DataButtonInfo button_info;
}
