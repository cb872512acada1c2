/*
 * One recommended stock row whose fields start as empty strings rather than null.
 */
package com.dalberix.dxw.homepage.wpql.bean;

import com.dalberix.library.bean.NoProguard;

public class RecommandStock extends NoProguard {
    public String name = "";
    public String time = "";
    public String best_percent = "";
}
