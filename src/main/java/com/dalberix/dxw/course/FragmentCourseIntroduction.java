/*
 * Web content fragment that runs BaseFragmentH5 with isUrlMode returning false.
 */
package com.dalberix.dxw.course;

import com.dalberix.dxw.base.BaseFragmentH5;

public class FragmentCourseIntroduction extends BaseFragmentH5 {

    @Override
    protected boolean isUrlMode() {
        return false;
    }
}
