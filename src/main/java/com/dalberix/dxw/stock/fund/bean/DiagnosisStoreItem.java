/*
 * One adapter row: title is the name, v the progress, t the score text.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.library.bean.NoProguard;

public class DiagnosisStoreItem extends NoProguard {
    public String title;
    public int v;
    public String t;
}
