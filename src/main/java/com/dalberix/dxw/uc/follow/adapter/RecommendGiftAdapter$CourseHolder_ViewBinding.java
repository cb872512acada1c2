/*
 * Binds the course row's cover image and text views onto a CourseHolder, after the base binding
 * has handled the selection icon. This class keeps its own reference, separate from the base's
 * private one, so both must be cleared. unbind clears this one and then hands off to super.unbind.
 */
package com.dalberix.dxw.uc.follow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RecommendGiftAdapter$CourseHolder_ViewBinding extends RecommendGiftAdapter$BaseHolder_ViewBinding {
    private RecommendGiftAdapter.CourseHolder holder3;

    @UiThread
    public RecommendGiftAdapter$CourseHolder_ViewBinding(RecommendGiftAdapter.CourseHolder holder3, View source) {
        super(holder3, source);

        this.holder3 = holder3;

        // Lookups run in the declared order, and the first missing or mistyped view stops binding
        // with an exception.
        holder3.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
        holder3.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
        holder3.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        holder3.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendGiftAdapter.CourseHolder holder3 = this.holder3;
        if (holder3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder3 = null;

        holder3.ivCoursePic = null;
        holder3.tvCourseNum = null;
        holder3.tvCourseTitle = null;
        holder3.tvCoursePrice = null;

        super.unbind();
    }
}
