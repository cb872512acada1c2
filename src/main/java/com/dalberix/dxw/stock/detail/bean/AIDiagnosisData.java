/*
 * Holds a diagnosis result: score and type strings with their descriptions, a banner image, and
 * lists of AIItemIntructions and AISimpleItem entries.
 */
package com.dalberix.dxw.stock.detail.bean;

import com.dalberix.library.bean.ImageParam;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class AIDiagnosisData extends NoProguard {
    public String score = "";
    public String score_desc = "";
    public String type = "";
    public String type_desc = "";
    public ImageParam banner;
    public List<AIItemIntructions> list;
    public List<AISimpleItem> f_list;
}
