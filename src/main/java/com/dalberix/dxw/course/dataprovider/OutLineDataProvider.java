/*
 * Lets an outline row report whether it is selected, its tag and its text.
 */
package com.dalberix.dxw.course.dataprovider;

/**
 * 课程大纲栏目接口
 */
public interface OutLineDataProvider {
    boolean isSelect();
    String getTag();
    String getText();
}
