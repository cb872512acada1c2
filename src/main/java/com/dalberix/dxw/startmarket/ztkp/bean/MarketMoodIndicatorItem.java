package com.dalberix.dxw.startmarket.ztkp.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class MarketMoodIndicatorItem extends NoProguard {
    public String title;//        "title": "炸板率",
    public String percent;//        "percent": "38%",
    /**
     * Must be 1, 2 or 3. MarketMoodIndicatorAdapter indexes its height and margin tables with rank
     * minus 1.
     */
    public int rank;//        "rank": 3,
    public String name;//        "name": "盘中劲升",
    public String ban;//        "ban": "18板",
    public String bg_color;//        "bg_color": "#FFF4EE",
    public String text_color;//        "text_color": "#ff6103",
    public String title_color;//        "title_color": "#b35040"
    public Param param;
}
