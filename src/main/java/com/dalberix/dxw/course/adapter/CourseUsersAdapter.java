/*
 * Shows course user entries as rows. Each row holds a strip of circular avatars that overlap to
 * the left, followed by a line of text. Rows use the layout from setViewResource and holders from
 * createHolder, and bindConvertView fills them.
 */
package com.dalberix.dxw.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.course.bean.CourseUserItem;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseUsersAdapter extends BaseHolderAdapter<CourseUserItem, CourseUsersAdapter.Holder> {

    public CourseUsersAdapter(Context context, List<CourseUserItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_course_user_item;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public View bindConvertView(int position, View convertView, CourseUserItem item, Holder holder) {

        // The row may be reused, so the avatar strip is rebuilt from scratch; without this,
        // earlier items' avatars would stay.
        holder.llAvatars.removeAllViews();
        // A null avatar list leaves the strip empty, and so does an empty one.
        if (item.avatars != null) {
            int avatarSize = ScreenUtils.dip2px(context, 20);
            int paddingSize;
            for (int i = 0; i < item.avatars.size(); i++) {

                CircleImageView avatar = new CircleImageView(context);
                avatar.setBackgroundResource(R.drawable.circle_white);
                // Every avatar after the first gets 1dp padding, so its circle_white background
                // shows around the image.
                paddingSize = i == 0 ? 0 : ScreenUtils.dip2px(context, 1);
                avatar.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
                // 第一个左侧边距为0，之后的每个向左重叠10dp
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
                // Example: three 20dp avatars sit at 0, 10 and 20dp, so the strip is 40dp wide
                // instead of 60dp.
                if (i != 0) {
                    params.leftMargin = ScreenUtils.dip2px(context, -10);
                } else {
                    params.leftMargin = 0;
                }
                holder.llAvatars.addView(avatar, params);
                // The image loads into the avatar after the avatar has been added to the strip.
                ImageLoaderUtil.displayImage(avatar, item.avatars.get(i));
            }

        }


        // The text is set whether or not there are avatars.
        holder.tvContent.setText(item.text);

        return convertView;
    }

    class Holder extends BaseHolder {
        @BindView(R.id.ll_avatars)
        LinearLayout llAvatars;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
