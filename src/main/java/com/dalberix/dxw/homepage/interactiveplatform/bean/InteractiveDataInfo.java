/*
 * Holds a TeachBean in usage_intro and a list of RecordContentInfo entries.
 */
package com.dalberix.dxw.homepage.interactiveplatform.bean;

import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class InteractiveDataInfo extends NoProguard {
    public TeachBean usage_intro;
    public List<RecordContentInfo> list;
}
