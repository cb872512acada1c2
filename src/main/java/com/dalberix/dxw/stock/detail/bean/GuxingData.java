/*
 * Pairs a GuxingHeaderInfo header with its list of GuxingContentItem sections.
 */
package com.dalberix.dxw.stock.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class GuxingData extends NoProguard {
    public GuxingHeaderInfo head_info;
    public List<GuxingContentItem> list;
}
