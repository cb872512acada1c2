/*
 * One question row: the guest, the question and answer texts with their times, attached images,
 * and a recommend flag that QustionListAdapter shows only when it equals 1.
 */
package com.dalberix.dxw.community.question.bean;

import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class QustionItem extends NoProguard {
    public String guest = "";
    public String question = "";
    public String question_time = "";
    public String answer = "";
    public String answer_time = "";
    public List<ImageInfo> img_list;
    public int recommend;
}
