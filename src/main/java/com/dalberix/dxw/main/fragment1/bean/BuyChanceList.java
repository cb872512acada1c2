/*
 * One row holding title, text, code, two labels and reason strings, plus a string map para. Both
 * reason and para default to null rather than empty.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class BuyChanceList extends NoProguard {
    public String title = "";
    public String text = "";
    public String code = "";
    public String pjText = "";
    public String reasonText = "";
    public List<String> reason = null;
    public Map<String, String> para = null;
}
