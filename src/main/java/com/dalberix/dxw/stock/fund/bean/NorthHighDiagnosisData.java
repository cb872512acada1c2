/*
 * Groups three sections, a DiagnosisFundHoldData in chi_cang, a DiagnosisAgencyData in jigou and a
 * DiagnosisStoreData in score, with code, name and summary strings, PayOptionsData in subscribe,
 * tips_html, DialogTipsInfo tips and chart_param.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class NorthHighDiagnosisData extends NoProguard {
    public DiagnosisFundHoldData chi_cang;
    public DiagnosisAgencyData jigou;
    public DiagnosisStoreData score;
    public String code;
    public String name;
    public String summary;
    public PayOptionsData subscribe;
    public String tips_html;
    public Map<String, String> chart_param;
    public DialogTipsInfo tips;
}
