/*
 * Extends the author block with a follow button whose look reflects the provider's follow state.
 * setData binds the base fields and then styles the button. updateFollowState can also be called
 * alone after the state changes, which restyles the button without rebinding the rest.
 */
package com.dalberix.dxw.community.live.wrap;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.dxw.utils.ResUtils;

public class FollowAuthorWrap extends BaseAuthorWrap {
            @BindView(R.id.tv_follow)
            TextView tvFollow; //关注

            public FollowAuthorWrap(View itemView) {
                super(itemView);
            }

            public void setData(AuthorProvider authorProvider, final View.OnClickListener onClickListener) {
                super.setData(authorProvider);
                updateFollowState(authorProvider, onClickListener);
            }

            public void updateFollowState(AuthorProvider authorProvider, final View.OnClickListener onClickListener) {
                // A followed author gets a muted button reading 已关注; an author not yet followed
                // gets a red gradient with white 关注 text.
                if(authorProvider.isFollowed()){
                    tvFollow.setBackgroundResource(R.drawable.rectangle_26d0d0d0_corner_p15_5a5a5a_5px);
                    tvFollow.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
                    tvFollow.setText("已关注");
                }else{
                    tvFollow.setBackgroundResource(R.drawable.bg_red_gradient);
                    tvFollow.setTextColor(ResUtils.getColorResource(R.color.tv_white));
                    tvFollow.setText("关注");
                }
                // The same listener is attached in both states, so the caller decides whether a
                // tap follows or unfollows.
                tvFollow.setOnClickListener(onClickListener);
            }
        }
