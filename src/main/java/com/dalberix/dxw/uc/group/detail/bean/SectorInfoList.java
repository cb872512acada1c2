/*
 * Groups a list of text strings, a list of icon strings and a string-to-string map named para.
 */
package com.dalberix.dxw.uc.group.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class SectorInfoList extends NoProguard {
    public List<String> textInfo = null;
    public List<String> iconInfo = null;
    public HashMap<String, String> para = null;
}
