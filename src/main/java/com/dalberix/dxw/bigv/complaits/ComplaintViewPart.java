/*
 * Builds the complaint form and runs its checks before anything is sent. bindData stores the
 * ComplaintData whose author list backs the grid. The grid's click handler marks one author
 * selected, and commit reads that mark back through getSelectedAuthor. Picking the image and
 * sending are handed to the Event set by the fragment, whose OperateListener callbacks come back
 * here to store the picked Uri or clear the form. After release drops the Event, taps on the image
 * or the commit button do nothing.
 */
package com.dalberix.dxw.bigv.complaits;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.bigv.complaits.adapter.AuthorSelectAdapter;
import com.dalberix.dxw.bigv.complaits.bean.ComplainAuthorItem;
import com.dalberix.dxw.bigv.complaits.bean.ComplaintData;
import com.dalberix.library.listener.OperateListener;

import java.util.List;

/**
 * 我要投诉: the complaint form of FragmentComplaint. The user picks the author complained about,
 * describes the problem and may add one picture; sending and picking the picture are left to the
 * fragment through Event.
 */
class ComplaintViewPart {
    @BindView(R.id.gv_author)
    GridView gvAuthor;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private final BaseActivity activity;
    private final View contentView;
    private AuthorSelectAdapter authorAdapter;
    /**
     * The data last bound. Its author list holds the selection flags that commit reads.
     */
    private ComplaintData data;
    /**
     * The picked picture. It is null until one is picked and again after a successful commit, and
     * it is passed on as is, so a complaint may have no picture.
     */
    private Uri imageUri;
    private Event eventListener;

    public interface Event {
        void onSelectImage(OperateListener<Uri> listener);

        /**
         * @param authorId the id of the author complained about
         */
        void onCommit(String authorId, String desc, Uri uri, OperateListener listener);
    }

    public ComplaintViewPart(BaseActivity activity, FragmentManager fragmentManager, ViewGroup container) {
        this.activity = activity;
        // Inflated without attaching, so the caller adds getContentView to the container.
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_complaint_part, container, false);
        ButterKnife.bind(this, contentView);

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, for example after release, the tap is ignored.
                if (eventListener == null) {
                    return;
                }
                eventListener.onSelectImage(new OperateListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        // The picked Uri is kept for commit and shown in the image view.
                        imageUri = uri;
                        ivImage.setImageURI(uri);
                    }

                    @Override
                    public void onError(String msg) {
                        showMessage(msg);
                    }
                });
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    public View getContentView() {
        return contentView;
    }

    public void setEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Shows the authors the user may complain about. Tapping one selects it and unselects the
     * others.
     */
    public void bindData(ComplaintData complaintData) {
        this.data = complaintData;
        // A null ComplaintData gives the grid a null author list.
        List<ComplainAuthorItem> authors = complaintData == null ? null : complaintData.list;
        if (authorAdapter == null) {
            authorAdapter = new AuthorSelectAdapter(activity, authors);
            // The click listener is set only once, when the adapter is created.
            authorAdapter.setOnItemClickListener(new AuthorSelectAdapter.BaseOnItemClickListener<List<ComplainAuthorItem>, AuthorSelectAdapter.Holder>() {
                @Override
                public void onItemClick(AuthorSelectAdapter.Holder holder, List<ComplainAuthorItem> list, int position) {
                    // Exactly one author ends up selected. A tap at position 2 of 4 sets the flag
                    // on item 2 and clears it on items 0, 1 and 3.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(i == position);
                    }
                    authorAdapter.notifyDataSetChanged();
                }
            });
            gvAuthor.setAdapter(authorAdapter);
        } else {
            authorAdapter.refreshListData(authors, true);
        }
    }

    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            activity.showBlankToast(msg);
        }
    }

    /**
     * Stops passing events to the fragment, which is going away.
     */
    public void release() {
        eventListener = null;
    }

    /**
     * Returns the first author flagged as selected, or null when no data is bound or nothing is
     * selected.
     */
    private ComplainAuthorItem getSelectedAuthor() {
        if (data == null || data.list == null) {
            return null;
        }
        for (ComplainAuthorItem item : data.list) {
            if (item.isSelect()) {
                return item;
            }
        }
        return null;
    }

    private void commit() {
        // Checks run in order: an author must be chosen, then a non-blank description. The first
        // failing check shows its message and stops.
        ComplainAuthorItem author = getSelectedAuthor();
        if (author == null) {
            showMessage(activity.getString(R.string.complaint_select_author));
            return;
        }
        // Trimmed, so a description of only spaces counts as empty.
        String desc = etDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            showMessage(activity.getString(R.string.complaint_input_desc));
            return;
        }
        if (eventListener == null) {
            return;
        }
        // Only the selected author's id, the trimmed text and the optional image leave the form.
        eventListener.onCommit(author.id, desc, imageUri, new OperateListener() {
            @Override
            public void onSuccess(Object o) {
                // On success the text and picture are cleared but the author stays selected, so
                // another complaint about the same author needs only new text.
                showMessage(activity.getString(R.string.complaint_commit_success));
                etDesc.setText("");
                imageUri = null;
                ivImage.setImageDrawable(null);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }
        });
    }
}
