/*
 * Reuses LiveContentWrap unchanged under a separate type, built from the same activity.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import com.dalberix.dxw.base.BaseActivity;

public class CourseContentWrap extends LiveContentWrap {

    public CourseContentWrap(BaseActivity activity) {
        super(activity);
    }
}
