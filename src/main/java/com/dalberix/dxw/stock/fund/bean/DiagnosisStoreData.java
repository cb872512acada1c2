/*
 * Carries an integer score with score_text, text and color, plus DiagnosisStoreItem rows.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class DiagnosisStoreData extends NoProguard {
    public String text;
    public String color;
    public int score;
    public String score_text;
    public List<DiagnosisStoreItem> list;
}
