/*
 * Fills a reusable author block inside a given item view with an avatar, name, an optional tag
 * icon, a description and an intro, and makes taps on the avatar or name open the page that the
 * provider's param selects. The constructor must run first, because ButterKnife.bind fills the
 * annotated view fields that setData and setViewVisible use afterwards.
 */
package com.dalberix.dxw.community.live.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.library.image.ImageUtils;

public class BaseAuthorWrap{
            @BindView(R.id.vg_author_info)
            ViewGroup vgAuthorInfo;
            @BindView(R.id.iv_author_icon)
            ImageView ivAuthorIcon;
            @BindView(R.id.iv_guest_tag)
            ImageView ivGusetTag; //客座老师
            @BindView(R.id.tv_author_name)
            TextView tvAuthorName;
            @BindView(R.id.tv_author_desc)
            TextView tvAuthorDesc;
            @BindView(R.id.tv_author_intro)
            TextView tvAuthorIntro;
            private View itemView;

            public BaseAuthorWrap(View itemView) {
                this.itemView = itemView;
                // ButterKnife picks the binding by the runtime class, so a FollowAuthorWrap also
                // gets its tvFollow bound by this call.
                ButterKnife.bind(this, itemView);
            }

            public View getItemView() {
                return itemView;
            }

            public void setData(final AuthorProvider authorProvider){
                ImageUtils.loadImageByURL(ivAuthorIcon, authorProvider.getAvatar());
                tvAuthorName.setText(authorProvider.getName());
                // The tag is set to GONE rather than INVISIBLE, so no blank space is left when it
                // is hidden.
                if(authorProvider.isShowVTag()){
                    ivGusetTag.setVisibility(View.VISIBLE);
                }else{
                    ivGusetTag.setVisibility(View.GONE);
                }
                tvAuthorDesc.setText(authorProvider.getDesc());
                tvAuthorIntro.setText(authorProvider.getIntro());

                // One listener serves both views and captures this call's provider, so when the
                // wrap is rebound the new listener replaces the old one and taps follow the latest
                // provider.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(authorProvider.getParam());
                    }
                };

                ivAuthorIcon.setOnClickListener(onClickListener);
                tvAuthorName.setOnClickListener(onClickListener);
            }

            public void setViewVisible(boolean visibility) {
                // False uses GONE, which takes the whole block out of layout.
                itemView.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }
        }
