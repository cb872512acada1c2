/*
 * Wraps an inflated author tip view that shows one author's avatar and name. bindAuthor ignores
 * null input and the author already shown, so repeated calls with the same object do not reload
 * the image.
 */
package com.dalberix.dxw.community.live.daka;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.library.image.GlideImageUtils;

class AuthorWraitPart {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    private Context context;
    private View view;

    private AuthorProvider author;
    public AuthorWraitPart(Context context, ViewGroup vgParent) {
        this.context = context;
        // The parent is used only for layout params; with attachToRoot false, the caller adds the
        // view through getView.
        view = LayoutInflater.from(context).inflate(R.layout.layout_daka_tips, vgParent,false);
        ButterKnife.bind(this,view);
    }

    public View getView() {
        return view;
    }

    public void bindAuthor(AuthorProvider author) {
        if (author == null) {
            return;
        }
        // This is an identity check, not equals, so a different object with equal data still
        // reloads the avatar.
        if (author == this.author) {
            return;
        }
        GlideImageUtils.loadImage(context, author.getAvatar(),ivAvatar);
        tvName.setText(author.getName());
        // It is stored only after the views update, so the skip check compares against what is on
        // screen.
        this.author = author;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE: View.GONE);
    }
}
