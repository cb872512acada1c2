/*
 * Carries an image, a title and a param for a course linked from a topic.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class CourseRefData extends NoProguard {

    public String img;
    public String title;
    public Param param;
}
