/*
 * Plain data holder for a titled block with an icon and a list of icon-text entries.
 */
package com.dalberix.dxw.uc.follow.dialog.bean;

import com.dalberix.library.bean.IconTextSimpleBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class BottomGiftData extends NoProguard {
    public String title;
    public String icon;
    public List<IconTextSimpleBean> text;
}
