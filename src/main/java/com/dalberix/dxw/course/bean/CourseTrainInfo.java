/*
 * Holds a training session's Param, texts and time. isEnd is true only for train_status 0, so any
 * nonzero status reads as still running.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class CourseTrainInfo extends NoProguard {
    public Param param;
    public String train_text;
    public String train_desc;
    public String train_time;
    public int train_status; // 0-已结束，否则没有结束

    public boolean isEnd() {
        return train_status == 0;
    }
}
