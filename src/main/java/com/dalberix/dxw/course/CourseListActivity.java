/*
 * Activity that shows the course list by placing a FragmentCourseList in the window's content area
 * and passing it the bundle from getTransBundle.
 */
package com.dalberix.dxw.course;

import android.os.Bundle;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.course.ui.FragmentCourseList;

public class CourseListActivity extends BaseActivity {

    @Override
    public boolean needPV() {
        // Returning false turns off the base class's needPV behavior for this screen.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void buildContentView() {
        FragmentCourseList fragment = new FragmentCourseList();
        // Targets android.R.id.content, the window's root container, rather than a view inside
        // activity_course_list.
        loadFragment(fragment, getTransBundle(), android.R.id.content);
    }

}
