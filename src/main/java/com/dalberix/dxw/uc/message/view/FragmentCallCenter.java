/*
 * Runs a chat screen: it shows a message list, polls the server for new messages, loads older
 * history when the user scrolls to the top, and sends typed text or uploaded media through a
 * presenter set with setPresenter. Each successful poll reply goes to setData, which calls
 * bindData. bindData builds the adapter on the first reply and merges later replies into the
 * shared data.list, then schedules the next poll three seconds later. Time cursors (lastTime,
 * firstTime), the set of deletion ids, and lastMsgId are shared by the poll, history and send
 * paths. The inner BottomWrap owns the input bar, quick phrases, the extra-function pager, reply
 * preview and upload progress. setPresenter, and setFistData if used, must be called before the
 * view is built, because buildContentView and loadNextData read them then.
 */
package com.dalberix.dxw.uc.message.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.permission.PermissionWrap;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.DialogFragmentH5;
import com.dalberix.dxw.base.converter.StringConverter;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.base.net.okhttp.NetHandler;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.recycleview.DividerGridItemDecoration;
import com.dalberix.dxw.bigv.complaits.wrap.ComplaintPopWrap;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.utils.SoftKeyBoardListener;
import com.dalberix.dxw.crash.CrashManager;
import com.dalberix.dxw.h5.PdfViewActivity;
import com.dalberix.dxw.h5.WebviewUtils;
import com.dalberix.dxw.h5.bean.H5Bean;
import com.dalberix.dxw.uc.message.adapter.CallCenterAdapter;
import com.dalberix.dxw.uc.message.adapter.CommonWordsAdapter;
import com.dalberix.dxw.uc.message.adapter.InputExtraAdapter;
import com.dalberix.dxw.uc.message.bean.CallCenterData;
import com.dalberix.dxw.uc.message.bean.CallCenterList;
import com.dalberix.dxw.uc.message.bean.InputExtraItem;
import com.dalberix.dxw.uc.message.bean.SendMsgResult;
import com.dalberix.dxw.uc.message.wrap.PopupMenuWrap;
import com.dalberix.dxw.utils.ClipboardUtils;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ButtonStyle;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.socks.library.KLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 私聊-对话框
 */
public class FragmentCallCenter extends BaseFragment implements CallCenterContract.IView {

    public static final String KeyAuthorId = "customer_service_id";

    @BindView(R.id.iv_role)
    ImageView ivRole;

    @BindView(R.id.iv_user_detail)
    ImageView ivUserDetail;

    /**
     * The one conversation model, null until the first bindData. That call gives data.list to the
     * adapter, and later merges edit the same list before refreshList, so the adapter and this
     * field always describe the same rows.
     */
    private CallCenterData data;

    private ImageView ivBack;

    private TextView tvTitle;
    private TextView tvUserTag;

    private ComplaintPopWrap complaintPopWrap;

    protected ViewGroup vgTitle;

    private RecyclerView rvCallCenter;

    protected BottomWrap mBottomWrap;

    protected TextView tvFollowState;
    @BindView(R.id.tv_menu_pop)
    TextView tvMenuPop;

    private CallCenterAdapter adapter;

    private PopupMenuWrap popupMenuWrap;

    /**
     * Rebuilt from scratch by every commitData call, so keys from one send never leak into the
     * next.
     */
    private Map<String, String> sendParams;
    /**
     * Request parameters for both list loads, seeded from the fragment arguments in
     * buildContentView. loadNextData and loadPrevData overwrite last_time and is_history on each
     * call, and bindData drops is_firstload after the first reply.
     */
    private Map<String, String> extraParams;
    private LinearLayoutManager layoutManager;

    /**
     * Newest ctime seen in any reply, deletion markers included. It starts at 0, so the first poll
     * asks from the beginning, and it is sent as last_time by loadNextData.
     */
    private long lastTime;
    /**
     * Cursor for history loads, in seconds to match msg.ctime. It starts at the creation time and
     * is lowered to the oldest ctime seen, so each loadPrevData asks for messages before the
     * oldest one already shown.
     */
    private long firstTime = System.currentTimeMillis() / 1000;
    /**
     * Whether the message that set lastTime was a deletion marker. loadNextData sends it as
     * last_time_type "1", otherwise as an empty string.
     */
    private boolean lastIsDelete = false;
    /**
     * Ids of deletion markers whose target message was not in the list when the marker arrived. A
     * later history page drops a message with such an id and removes the id, so each recorded
     * deletion hides at most one message.
     */
    private Set<String> deletedMsgIds = new HashSet<>();

    /**
     * Message whose author is being mentioned. commitData sends its user_id as ref_user_id; it is
     * cleared when the text stops starting with atPrefix, when backspace reaches the prefix, or
     * after a successful send.
     */
    private CallCenterList atTarget;
    private CallCenterContract.IPresenter presenter;

    /**
     * Copy of the input box text, refreshed by the text watcher on every edit; sendInputText reads
     * this rather than the EditText.
     */
    private String inputText;

    /**
     * Message being replied to, set by BottomWrap.setReferMsg; sendInputText passes its id as
     * refMsgId, or an empty string when null.
     */
    private CallCenterList referMsg;

    /**
     * The upload in progress. While it is non-null the camera, gallery and system pickers refuse
     * to start another upload; resetUpload sets it back to null.
     */
    private NetHandler uploadRequest;

    /**
     * Bound to the thread that creates the fragment; both runnables below and the three second
     * poll delays are posted through it, and onDestroy removes all of them at once.
     */
    private Handler handler = new Handler();
    /**
     * One polling step. It does nothing while the fragment is not visible, its context is not in
     * the foreground, or a list request is already running. The next step is only scheduled from
     * setData, so polling goes on only while successful replies keep arriving, or after onResume
     * or a send restarts it.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFragmentUIVisibleState() || !getContext().isForeground()) {
                return;
            }
            if (presenter.isRequeingListData()) {
                return;
            }
            // Drops any delayed copy still queued so this direct call and a pending timer do not
            // both issue a request.
            handler.removeCallbacks(refreshRunnable);
            loadNextData();
        }
    };

    /**
     * Id of the message this side sent most recently, set from a successful send result; bindData
     * compares it with the last row to decide whether to show the typing tip.
     */
    private String lastMsgId;
    /**
     * Removes the typing placeholder after its timeout, but only if the row before it is still
     * lastMsgId. Example: a list of five rows with the placeholder at index 4 checks index 3; if
     * its id matches, index 4 is removed and last_t is cleared.
     */
    private Runnable clearTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (data == null || data.list.size() < 2) {
                return;
            }
            if (TextUtils.isEmpty(data.last_t)) {
                return;
            }
            int index = data.list.size() - 2;
            if (data.list.get(index).id.equals(lastMsgId)) {
                data.list.remove(index + 1);
                data.last_t = "";
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Looks at the last row only. It returns false for an empty list, a null last row, or a row
     * whose type is "1" or "2". The result is passed to the adapter as its isResetDefalut flag
     * both at creation and on each refresh.
     */
    private boolean isLastItemNormal() {
        int size = data.list.size() - 1;
        if (size < 0) {
            return false;
        }

        CallCenterList callCenterList = data.list.get(size);

        return callCenterList != null
                && !"1".equals(callCenterList.type)
                && !"2".equals(callCenterList.type);
    }

    /**
     * Appends a reply's messages in order. A deletion marker removes the earlier message with the
     * same id from data.list instead; if that message is not loaded yet, the id is kept in
     * deletedMsgIds for history pages to apply.
     */
    private void mergeIncoming(List<CallCenterList> incomingList) {
        CallCenterList incomingMsg;
        for (int i=0; i<incomingList.size(); i++) {
            incomingMsg = incomingList.get(i);
            if (incomingMsg.isDeleteMsg()) {
                if (!removeMsgById(data.list, incomingMsg.id)) {
                    deletedMsgIds.add(incomingMsg.id);
                }
            } else {
                data.list.add(incomingMsg);
            }

        }
    }

    /**
     * Removes only the first row whose id matches and reports whether one was found. An empty id
     * counts as found, so callers never record an empty id in deletedMsgIds.
     */
    private boolean removeMsgById(List<CallCenterList> list, String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return true;
        }

        for (int j=0; j<list.size(); j++) {
            if (msgId.equals(list.get(j).id)) {
                list.remove(j);
                return true;
            }
        }
        return false;
    }

    /**
     * Subclass hook; when it returns false, bindData never adds the typing placeholder.
     */
    protected boolean isEnableBottomTips() {
        return true;
    }

    /**
     * Subclass hook forwarded by InnerCallCenterAdapter; 0 is returned for both own and other
     * messages by default.
     */
    protected int getCustomBg(boolean isTrue) {
        return 0;
    }

    /**
     * Copies the plain text of the pressed content; the anchor view and message are not used here.
     */
    private void copyMsg(View anchorView, CharSequence content, CallCenterList item) {
        ClipboardUtils.clip(getContext(), content.toString());
        showBlankToast("已复制");
    }

    /**
     * Shows the reply preview above the input box; the reference is only sent with the next typed
     * message.
     */
    private void replyMsg(View anchorView, CharSequence content, CallCenterList item) {
        mBottomWrap.setReferMsg(content, item);
    }

    /**
     * Asks the presenter to withdraw the message. On success the poll runs at once, rather than
     * three seconds later, so the list updates from the server reply.
     */
    private void withdrawMsg(CallCenterList item) {
        presenter.onWithdraw(item, new OperateListener() {
            @Override
            public void onSuccess(Object resBean) {
                handler.removeCallbacks(refreshRunnable);
                handler.post(refreshRunnable);
            }

            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }
        });

    }

    private void playVideo(String url) {
        DialogUtils.showPlayerDialog(getContext(), url);
    }

    /**
     * Calls setReadStatus on every loaded row and redraws the whole list; called after each
     * successful send.
     */
    private void markAllRead() {
        if (data == null || data.list == null) {
            return;
        }

        for (int i=0; i<data.list.size(); i++) {
            data.list.get(i).setReadStatus();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same deletion handling as mergeIncoming, but into a new list, so a marker can only remove a
     * message that came earlier in the same batch. Unmatched ids still go into the shared
     * deletedMsgIds.
     */
    private List<CallCenterList> filterDeleted(List<CallCenterList> rawList) {
        List<CallCenterList> realList = new ArrayList<>();

        CallCenterList incomingMsg;
        for (int i=0; i<rawList.size(); i++) {
            incomingMsg = rawList.get(i);
            if (incomingMsg.isDeleteMsg()) {
                if (!removeMsgById(realList, incomingMsg.id)) {
                    deletedMsgIds.add(incomingMsg.id);
                }
            } else {
                realList.add(incomingMsg);
            }
        }

        return realList;
    }

    /**
     * Merges one poll reply. The first pass moves lastTime forward to the newest ctime. On the
     * first reply only, it also lowers firstTime to the oldest positive ctime. The first reply
     * then builds the adapter and page header. Later replies update menu and talk state, swap the
     * typing placeholder, append messages, and scroll to the bottom only if the user was already
     * there.
     */
    private void bindData(CallCenterData fromData) {

        if (fromData == null) {
            return;
        }

        if (fromData.list != null) {
            for (CallCenterList msg : fromData.list) {
                if (msg.ctime > lastTime) {
                    lastTime = msg.ctime;
                    lastIsDelete = msg.isDeleteMsg();
                }

                if (data == null &&
                        msg.ctime > 0 &&
                        msg.ctime < firstTime) {
                    firstTime = msg.ctime;
                }
            }
        }

        // The first-load flag is needed only for the first request, so it is dropped once any
        // reply arrives.
        extraParams.remove("is_firstload");

        if (data == null) {
            data = fromData;

            if (data.list == null) {
                data.list = new ArrayList<>();
            }

            // Deletion markers are removed before the adapter sees the list, and any that match
            // nothing are recorded for history pages.
            data.list = filterDeleted(data.list);
            // The first load never shows the typing placeholder, whatever the server sent in
            // last_t.
            data.last_t = "";
            // The adapter receives data.list itself, which is why later code edits data.list and
            // then refreshes the adapter.
            adapter = new InnerCallCenterAdapter(getContext(), data.list, isLastItemNormal());
            onInitAdapter(adapter);
            adapter.setEventListener(new CallCenterEventListener());
            rvCallCenter.setAdapter(adapter);
            // Opens the conversation at the newest message; with an empty list the position is -1.
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);

            bindPageInfo();

        } else {
            // Refusal and menu state are refreshed on every poll, even when the reply has no
            // messages.
            data.is_show_bottom_refuse = fromData.is_show_bottom_refuse;
            refreshMenu();

            // 顶部用户有权限状态进行变更
            if (fromData.chat_status != data.chat_status) {
                // Tips and apply text are copied only when chat_status changes, so
                // setTalkEnableStatus, which clears the input box, does not run on every poll.
                data.chat_status = fromData.chat_status;
                data.chat_tips = fromData.chat_tips;
                data.chat_apply_text = fromData.chat_apply_text;
                mBottomWrap.setTalkEnableStatus(data.isEnableTalk(), data.chat_tips, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isNeedApply()) {
                            presenter.applyTalk(data.chat_apply_text);
                        } else if (data.isNeedPay()) {
                            presenter.onNeedSubForTalk();
                        }
                    }
                });
            }

            // An empty reply leaves the list, the typing placeholder and the scroll position
            // unchanged.
            if (fromData.list == null || fromData.list.size() == 0) {
                return;
            }
            // 当前是否显示到最后一条，是则刷新后继续滚动到底部
            int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
            boolean isAtBottom;
            // With a placeholder row at the end, the user counts as at the bottom one row earlier.
            // Example: 20 rows including the placeholder are at the bottom when the last visible
            // position is 18 or more.
            if (TextUtils.isEmpty(data.last_t)) {
                isAtBottom = lastVisiblePos >= adapter.getItemCount() - 1;
            } else {
                // 排除底部输入中状态
                isAtBottom = lastVisiblePos >= adapter.getItemCount() - 2;
            }

            // 有新数据，把底部输入中去掉
            if (!TextUtils.isEmpty(data.last_t)) {
                // The old placeholder is taken off before merging, so new messages follow the real
                // last message and the placeholder can be added again at the end.
                data.list.remove(data.list.size() - 1);
            }

            mergeIncoming(fromData.list);

            // 是否在输入中改变，重新设置
            int size = data.list.size();
            // The tip is decided again after every merge, so it disappears as soon as any newer
            // message follows the one this side sent.
            if (size > 0) {
                CallCenterList lastItem = data.list.get(size - 1);
                // 私聊时，最后一条为当前消息且非语音通话时，接受方提示“对方正在输入...”
                if (isEnableBottomTips() && lastItem.id.equals(lastMsgId) && !lastItem.isVoiceCall() && !data.isInBlackList()) {
                    data.last_t = "对方正在输入...";
                } else {
                    data.last_t = "";
                }
            }

            // 有对方输入中数据，增加数据项
            if (!TextUtils.isEmpty(data.last_t)) {
                // The placeholder row has only its text set, with no id or type, and exists only
                // in the local list.
                CallCenterList item = new CallCenterList();
                item.text = data.last_t;
                data.list.add(item);

                handler.removeCallbacks(clearTipsRunnable);
                // 3*60*1000 is 180000 ms, so an unanswered tip is cleared three minutes after the
                // last poll that kept it.
                handler.postDelayed(clearTipsRunnable, 3*60*1000);
            } else {
                handler.removeCallbacks(clearTipsRunnable);
            }

            // The adapter is refreshed after all list edits so it sees the final order in a single
            // pass.
            adapter.refreshList(data.list, isLastItemNormal(), true);
            if (isAtBottom) {
                layoutManager.scrollToPosition(adapter.getItemCount()-1);
            }
        }
    }

    /**
     * Does nothing before the first reply or while the list is empty, so it is safe to call from
     * keyboard and panel events at any time.
     */
    private void scrollToBottom() {
        if (data == null || CollectionUtils.isEmtpy(data.list)) {
            return;
        }

        layoutManager.scrollToPosition(adapter.getItemCount() -1);
    }

    /**
     * Hides the keyboard only when some view in the activity has focus, that view has a window
     * token, and the input method is active; otherwise it does nothing.
     */
    @Override
    protected void hideSoftInputKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();

        if (view != null && view.getWindowToken() != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private SoftKeyBoardListener keyBoardListener;

    /**
     * A subclass may supply its own bottom layout through getExtraBottomView. A view it returns is
     * not added here, and BottomWrap looks up the same ids inside it. Whenever the soft keyboard
     * opens while the fragment is visible, a click event is reported and the list jumps to the
     * newest message.
     */
    private void initBottom(View rootView) {
        ViewGroup bottomLayout = rootView.findViewById(R.id.vg_bottom);
        View userBottomView = getExtraBottomView(bottomLayout);
        if (userBottomView == null) {
            userBottomView = mInflater.inflate(R.layout.layout_call_center_bottom, bottomLayout, false);
            bottomLayout.addView(userBottomView);
        }

        mBottomWrap = new BottomWrap((ViewGroup) userBottomView);

        keyBoardListener = SoftKeyBoardListener.setListener(getActivity().getWindow(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onFirstInit() {}

            @Override
            public void keyBoardShow(int height) {
                if (isAddedAndVisible()) {
                    mContext.reportClickEvent("siliao_pop_keyword");
                    scrollToBottom();
                }
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    /**
     * 自定义输入框布局区
     */
    protected View getExtraBottomView(ViewGroup parentView) {
        return null;
    }

    /**
     * Finds the title views; the back arrow finishes the whole host activity, not only this
     * fragment.
     */
    private void initTitle(View rootView) {
        vgTitle = rootView.findViewById(R.id.vg_title);

        ivBack = rootView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        tvTitle = rootView.findViewById(R.id.tv_title);
        tvUserTag = rootView.findViewById(R.id.tv_user_tag);
        tvFollowState = rootView.findViewById(R.id.tv_follow_state);
    }

    /**
     * Sets up the list with a vertical linear layout and adds two listeners: one keeps the bottom
     * in place when the list shrinks, the other starts history loading when scrolling up reaches
     * the first row.
     */
    private  void initRecycler(View rootView) {
        rvCallCenter = rootView.findViewById(R.id.rv_call_center);

        layoutManager = new LinearLayoutManager(getContext());
        rvCallCenter.setLayoutManager(layoutManager);

        // Because buildContentView sets ADJUST_RESIZE, the list gets shorter when the keyboard
        // opens. The first callback only records the height. Later, a drop from 1600 to 1000
        // pixels scrolls the content up by 600, so the rows that were at the bottom stay visible.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                if (lastHeight == 0) {
                    lastHeight = rvCallCenter.getHeight();
                    return;
                }

                int currentHeight = rvCallCenter.getHeight();
                // 列表高度变小时，按减少的高度向上滚动
                if (currentHeight < lastHeight) {
                    rvCallCenter.scrollBy(0, lastHeight - currentHeight);
                }
                lastHeight = currentHeight;
            }
        };
        rvCallCenter.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        rvCallCenter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only upward scrolls count (dy below 0), and only after the adapter exists. Each
                // such scroll event that shows position 0 calls loadPrevData.
                if (dy < 0 && adapter != null) {
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        loadPrevData();
                    }
                }
            }
        });
    }

    /**
     * The follow button is shown only when the model allows it. A tap asks the presenter for the
     * opposite of the current state; only a successful reply flips the local flag, and errors are
     * shown as a toast.
     */
    private void initFollow() {
        if (!data.isShowFollow()) {
            tvFollowState.setVisibility(View.GONE);
            return;
        }

        tvFollowState.setVisibility(View.VISIBLE);
        updateFollowState(data.isFollow());

        final OperateListener followListener = new OperateListener<String>() {
            @Override
            public void onSuccess(String response) {
                data.reverseFollow();
                updateFollowState(data.isFollow());
            }

            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }
        };
        tvFollowState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.followAuthor(data.follow_param, !data.isFollow(), followListener);
            }
        });
    }

    /**
     * Called once, from the first bindData. It fills the header, tips, extra-function pager and
     * quick phrases, sets the talk-enabled state, chooses between the author layout and the
     * follow-and-menu layout, and shows the role icon.
     */
    private void bindPageInfo() {
        tvTitle.setText(data.title);
        applyTagStyle(tvUserTag, data.user_tag);
        mBottomWrap.setTipsData(data.confirm_info);
        mBottomWrap.setExtraInputData(data.function_list);
        mBottomWrap.setCommonWordsData(data.common_word);

        // 私聊底部状态列处理
        mBottomWrap.setTalkEnableStatus(data.isEnableTalk(), data.chat_tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isNeedApply()) {
                    presenter.applyTalk(data.chat_apply_text);
                } else if (data.isNeedPay()) {
                    presenter.onNeedSubForTalk();
                }
            }
        });

        // For this user type, the follow button and the complaint menu are hidden, and the detail
        // icon opens the page described by user_detail_param.
        if (data.isUserTypeAuthor()) {
            tvFollowState.setVisibility(View.GONE);

            tvMenuPop.setVisibility(View.GONE);
            ivUserDetail.setVisibility(View.VISIBLE);
            ivUserDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(data.user_detail_param);
                }
            });
        } else {
            // 关注
            tvFollowState.setVisibility(View.VISIBLE);
            initFollow();

            ivUserDetail.setVisibility(View.GONE);
            tvMenuPop.setVisibility(View.VISIBLE);
            refreshMenu();
        }

        bindIdentity(data.identity);
    }

    /**
     * Without identity data, the role icon is hidden and commitData adds no identity parameters.
     * With it, each tap switches the local role only; commitData then sends author_param or
     * zhuli_param to match the role shown.
     */
    private void bindIdentity(final CallCenterData.IdentityData identity) {
        if (identity == null) {
            ivRole.setVisibility(View.GONE);
            return;
        }

        ivRole.setVisibility(View.VISIBLE);
        updateRoleIcon(identity);

        ivRole.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                identity.setIdentify(!identity.isAuthor());
                updateRoleIcon(identity);
            }
        });
    }

    /**
     * A null style hides the tag. Otherwise text color, text and a rounded background built from
     * the style's colors are applied.
     */
    private void applyTagStyle(TextView tvTag, ButtonStyle buttonStyle) {
        if (buttonStyle != null) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setTextColor(ColorUtils.parseColor(buttonStyle.text_color));
            tvTag.setText(buttonStyle.text);
            tvTag.setBackground(DrawableUtils.getRectangleDrawable(getContext(), ColorUtils.parseColor(buttonStyle.bg_color), 0.0f, 0, 5.0f));
        } else {
            tvTag.setVisibility(View.GONE);
        }
    }

    private void updateRoleIcon(CallCenterData.IdentityData identity) {
        boolean isAuthor = identity.isAuthor();
        ivRole.setImageResource(isAuthor ? R.drawable.ic_role_teacher: R.drawable.ic_role_assisitant);
    }

    /**
     * A followed user's button is hidden, so only the not-followed state is visible; the selected
     * flag mirrors the state for any selector drawable.
     */
    private void updateFollowState(boolean isFollow) {
        if (isFollow) {
            tvFollowState.setText("已关注");
            tvFollowState.setVisibility(View.GONE);
        } else {
            tvFollowState.setText("关注");
            tvFollowState.setVisibility(View.VISIBLE);
        }
        tvFollowState.setSelected(isFollow);
    }

    /**
     * 是否支持大V用户间@功能
     */
    protected boolean isSupportAt() {
        return false;
    }

    /**
     * 是否支持自定义样式消息
     */
    protected boolean isSupportCustom() {
        return false;
    }

    /**
     * Subclass hook passed on to the adapter through InnerCallCenterAdapter.
     */
    protected boolean isBigVStyle() {
        return true;
    }

    /**
     * When a subclass returns true, the extra-function icon is hidden and the send button stays
     * visible whatever the input holds.
     */
    protected boolean isJustInputTextMode() {
        return false;
    }

    /**
     * 时间背景图
     */
    protected int getTimeBg() {
        return R.drawable.bg_txt_call_center_time;
    }

    /**
     * Background resource applied to the root view in buildContentView.
     */
    protected int getBackgroundResource() {
        return R.color.gray_edeff0;
    }

    /**
     * Controls the input bar: text box and send button, @-mention prefix, reply preview, upload
     * progress bar, extra-function pager, quick-phrase grid, refusal switch and tips. It writes
     * the fragment's inputText, atTarget, referMsg and uploadRequest fields directly.
     */
    public class BottomWrap {

        private ViewGroup rootView;
        private TextView tipsText;

        private EditText inputEdit;
        private ImageView extraSelectIcon;
        private Button sendButton;

        private String atPrefix;

        private ViewGroup referLayout;
        private TextView refText;
        private ViewGroup imgRefLayout;
        private ImageView refImage;
        private ImageView refPlayIcon;
        private ImageView refCloseIcon;
        private ViewTreeObserver.OnGlobalLayoutListener referLayoutListener;
        private ViewGroup uploadLayout;
        private ImageView uploadCloseIcon;
        private TextView uploadText;
        private TextView uploadProcessText;
        private ProgressBar uploadProgress;

        private ViewGroup extraInputLayout;
        private ViewPager extraInputPager;
        private LinearLayout extraInputDots;

        /**
         * The extra-function panel and the quick-phrase grid are kept mutually exclusive: opening
         * one closes the other.
         */
        private boolean isExtraExpanded = false;

        private ImageView commonWordsIcon;
        private RecyclerView commonWordsList;
        private boolean isCommonWordsVisible = false;

        private ViewGroup refuseLayout;
        private ImageView refuseIcon;

        public BottomWrap(ViewGroup rootView) {
            this.rootView = rootView;

            tipsText = this.rootView.findViewById(R.id.tv_tips);

            refuseLayout = this.rootView.findViewById(R.id.vg_refuse_msg);
            refuseIcon = this.rootView.findViewById(R.id.iv_refuse_msg);

            inputEdit = this.rootView.findViewById(R.id.et_input_call_center);
            // Keeps inputText in step with the box, drops the mention once the text no longer
            // starts with its prefix, and shows the send button only for non-empty text, except in
            // text-only mode.
            inputEdit.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    inputText = s.toString();
                    if (atTarget != null && !inputText.startsWith(atPrefix)) {
                        atTarget = null;
                    }
                    if (isJustInputTextMode()) {
                        return;
                    }
                    if (TextUtils.isEmpty(inputText)) {
                        sendButton.setVisibility(View.GONE);
                    } else {
                        sendButton.setVisibility(View.VISIBLE);
                    }
                }
            });
            inputEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (atTarget == null) {
                        return false;
                    }

                    // Backspace with the caret inside the mention deletes the whole prefix at
                    // once. Example: prefix "@Tom " has length 5, and a caret at 3 removes
                    // characters 0 to 5 and clears the mention.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        Editable text = inputEdit.getText();
                        int start = Selection.getSelectionStart(text);
                        int end = Selection.getSelectionEnd(text);

                        if (start <= atPrefix.length()) {
                            text.delete(0, atPrefix.length());
                            atTarget = null;
                            return true;
                        }
                    }
                    return false;
                }
            });
            sendButton = this.rootView.findViewById(R.id.btn_send_call_center);
            // Repeat taps within the minimum delay set below are ignored, so one tap cannot send
            // the same text twice.
            NoDoubleClickListener sendListener = new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    sendInputText();
                }
            };
            sendListener.setMinDelay(1500);
            sendButton.setOnClickListener(sendListener);
            extraSelectIcon = this.rootView.findViewById(R.id.iv_input_select);
            // Ignored while talking is disabled. Opening the panel closes the quick phrases and
            // scrolls to the newest message so the rows stay above the panel.
            extraSelectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!data.isEnableTalk()) {
                        return;
                    }

                    isExtraExpanded = !isExtraExpanded;

                    updateExtraVisibility();

                    if (isExtraExpanded && isCommonWordsVisible) {
                        toggleCommonWords();
                    }

                    if (isExtraExpanded) {
                        scrollToBottom();
                    }
                }
            });

            // 是否只有输入框模式
            if (isJustInputTextMode()) {
                extraSelectIcon.setVisibility(View.GONE);
                sendButton.setVisibility(View.VISIBLE);
            }

            initReferView();
            initUploadView();

            initCommonWords();

            initExtraInput();

            // Applies the initial collapsed state so the icon and panel match isExtraExpanded.
            updateExtraVisibility();
        }

        private void initExtraInput() {
            extraInputLayout = rootView.findViewById(R.id.vg_input_extra);
            extraInputPager = rootView.findViewById(R.id.vp_input_extra);
            extraInputDots = rootView.findViewById(R.id.ll_input_dots);
        }

        /**
         * Empty input is ignored, and the pager is built only once; later calls are ignored while
         * it has an adapter. One dot is added per page. Example: 10 items make 2 pages and 2
         * visible dots, while up to 8 items make one page with the dots hidden.
         */
        public void setExtraInputData(List<InputExtraItem> newData) {
            if (CollectionUtils.isEmtpy(newData)) {
                return;
            }

            if (extraInputPager.getAdapter() == null) {
                InputExtraPagerAdapter adapter = new InputExtraPagerAdapter(newData);
                int size = adapter.getCount();
                for (int i=0; i<size; i++) {
                    ImageView dot = new ImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.leftMargin = ScreenUtils.dip2px(getContext(), 7);
                    extraInputDots.addView(dot, params);
                }
                extraInputDots.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
                updateDots(0);

                extraInputPager.setAdapter(adapter);
                extraInputPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        updateDots(position);
                    }
                });
            }
        }

        private void initReferView() {
            referLayout = rootView.findViewById(R.id.vg_ref);

            // On each layout pass, the reply preview and the upload bar are moved and resized to
            // match the input box's left edge and width. A new layout is requested only when the
            // width actually changed, to avoid looping.
            referLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (referLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) referLayout.getLayoutParams();
                        params.leftMargin = inputEdit.getLeft();
                        if (params.width != inputEdit.getWidth()) {
                            params.width = inputEdit.getWidth();
                            referLayout.requestLayout();
                        }
                    }

                    if (uploadLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) uploadLayout.getLayoutParams();
                        params.leftMargin = inputEdit.getLeft();
                        if (params.width != inputEdit.getWidth()) {
                            params.width = inputEdit.getWidth();
                            uploadLayout.requestLayout();
                        }
                    }
                }
            };
            referLayout.getViewTreeObserver().addOnGlobalLayoutListener(referLayoutListener);

            refText = rootView.findViewById(R.id.tv_ref);

            imgRefLayout = rootView.findViewById(R.id.vg_img_ref);
            refImage = rootView.findViewById(R.id.iv_ref);
            refPlayIcon = rootView.findViewById(R.id.iv_ref_play);
            refCloseIcon = rootView.findViewById(R.id.iv_ref_close);
            // Closing the preview clears referMsg, so the next message is sent without a
            // reference.
            refCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setReferMsg(null, null);
                }
            });
        }

        private void initUploadView() {
            uploadLayout = rootView.findViewById(R.id.vg_upload);
            uploadText = rootView.findViewById(R.id.tv_upload);
            uploadProcessText = rootView.findViewById(R.id.tv_upload_process);
            uploadProgress = rootView.findViewById(R.id.pb_upload);
            uploadCloseIcon = rootView.findViewById(R.id.iv_upload_close);
            // Cancels the running upload and hides the bar; resetUpload also clears uploadRequest
            // so new picks are allowed again.
            uploadCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadRequest.cancleRequest();
                    resetUpload();
                }
            });
        }

        public void hideRefuseAndTips() {
            refuseLayout.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        }

        /**
         * Removes the layout listener from the input box's observer; called from onDestroy.
         */
        public void onFinish() {
            inputEdit.getViewTreeObserver().removeOnGlobalLayoutListener(referLayoutListener);
        }

        public void setTipsData(String data) {
            tipsText.setText(data);
            tipsText.setVisibility(TextUtils.isEmpty(data) ? View.GONE: View.VISIBLE);
        }

        public void setTalkEnableStatus(boolean enableTalk, String chatTips, View.OnClickListener listener) {
            if (enableTalk) {
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
                inputEdit.requestFocusFromTouch();
                inputEdit.setText("");
                inputEdit.setGravity(Gravity.CENTER_VERTICAL);
                inputEdit.setTextColor(ResUtils.getColorResource(R.color.color_333333));
                inputEdit.setOnClickListener(null);
            } else {
                inputEdit.setFocusable(false);
                inputEdit.setText(chatTips);
                inputEdit.setGravity(Gravity.CENTER);
                inputEdit.setTextColor(ResUtils.getColorResource(R.color.color_666666));
                sendButton.setVisibility(View.GONE);

                inputEdit.setOnClickListener(listener);
            }
        }

        public void setInputText(String text) {
            inputEdit.setText(text);
        }

        /**
         * The same listener is used by the complaint popup, so both refusal controls share one
         * toggle path.
         */
        public void setRefuseState(boolean isShow, boolean isRefuse, View.OnClickListener listener) {
            refuseLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            refuseIcon.setSelected(isRefuse);
            refuseIcon.setOnClickListener(listener);
        }

        /**
         * Empty or null data hides the quick-phrase icon. The grid adapter is created only once; a
         * tapped phrase replaces the whole input text.
         */
        public void setCommonWordsData(List<SimpleKeyValue> newData) {
            if (newData == null || newData.size() == 0) {
                commonWordsIcon.setVisibility(View.GONE);
                return;
            }

            commonWordsIcon.setVisibility(View.VISIBLE);

            if (commonWordsList.getAdapter() == null) {
                CommonWordsAdapter adapter = new CommonWordsAdapter(getContext(), newData);
                adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<SimpleKeyValue>() {
                    @Override
                    public void onItemClick(View v, int position, SimpleKeyValue item) {
                        inputEdit.setText(item.v);
                    }
                });
                commonWordsList.setAdapter(adapter);
            }
        }

        /**
         * Tapping the icon is ignored while talking is disabled; showing the grid closes the extra
         * panel and scrolls to the newest message. The grid has two columns and 0.5 dp dividers.
         */
        private void initCommonWords() {
            commonWordsIcon = rootView.findViewById(R.id.iv_common_words);
            commonWordsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!data.isEnableTalk()) {
                        return;
                    }

                    toggleCommonWords();

                    if (isCommonWordsVisible) {
                        collapseExtra();

                        scrollToBottom();
                    }
                }
            });

            commonWordsList = rootView.findViewById(R.id.rv_common_words);
            int width = ScreenUtils.dip2px(getContext(), 0.5f);

            commonWordsList.addItemDecoration(new DividerGridItemDecoration(ResUtils.getColorResource(R.color.divider_color_e0e0e0),
                    width, width, ResUtils.getColorResource(R.color.transparent), 0));
            commonWordsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        private void updateExtraVisibility() {
            extraSelectIcon.setImageResource(isExtraExpanded ? R.drawable.ic_input_close : R.drawable.ic_input_add);
            extraInputLayout.setVisibility(isExtraExpanded ? View.VISIBLE : View.GONE);
        }

        /**
         * Redraws every dot: the selected page gets the solid gray, the others the same gray with
         * alpha 0x66.
         */
        private void updateDots(int selectedPage) {
            for (int i=0; i<extraInputDots.getChildCount(); i++) {
                ImageView dot = (ImageView) extraInputDots.getChildAt(i);
                String color = selectedPage == i ? "#797979" : "#66797979";
                dot.setBackground(DrawableUtils.getRectangleDrawable(getContext(), ColorUtils.parseColor(color), 3, 13, 3.5f));
            }
        }

        private void hideCommonWords() {
            commonWordsList.setVisibility(View.GONE);
        }

        private void collapseExtra() {
            isExtraExpanded = false;

            updateExtraVisibility();
        }

        /**
         * Uses the grid's actual visibility as the source of truth and updates
         * isCommonWordsVisible to match.
         */
        private void toggleCommonWords() {
            if (commonWordsList.getVisibility() == View.VISIBLE) {
                commonWordsList.setVisibility(View.GONE);
                isCommonWordsVisible = false;
            } else {
                commonWordsList.setVisibility(View.VISIBLE);
                isCommonWordsVisible = true;
            }
        }

        /**
         * A null item hides the preview and clears the reference. Otherwise the text line is shown
         * only when non-empty, and a thumbnail is shown for image messages, with a play icon when
         * the message has a video_url.
         */
        private void setReferMsg(CharSequence text, CallCenterList item) {
            referMsg = item;

            if (referMsg == null) {
                referLayout.setVisibility(View.GONE);
            } else {
                referLayout.setVisibility(View.VISIBLE);
                refText.setText(text);
                refText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                if (referMsg.img == null) {
                    imgRefLayout.setVisibility(View.GONE);
                } else {
                    imgRefLayout.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayImage(refImage, referMsg.img.url);
                    refPlayIcon.setVisibility(TextUtils.isEmpty(referMsg.video_url) ? View.GONE : View.VISIBLE);
                }
            }
        }

        private void clearAtTarget() {
            atTarget = null;
        }

        /**
         * Replaces whatever was typed with "@" plus the nickname and a space, then puts the caret
         * after it. The watcher keeps the mention only while the text starts with this prefix.
         */
        private void setAtTarget(CallCenterList item) {
            atTarget = item;

            atPrefix = "@" + item.nickname + " ";

            inputEdit.setText(atPrefix);
            inputEdit.setSelection(atPrefix.length());
        }

        /**
         * Reads the MIME type from the first row of the content resolver query, falling back to
         * "mime/jpg" when the column is missing. The second uploadFile argument is true when the
         * type lacks "image". Example: "video/mp4" gives true and file_type "1", while "image/png"
         * gives false and an empty file_type. A returned URL is then sent as a message.
         */
        private void uploadUri(Uri uri) {
            if (uri == null) {
                return;
            }
            Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return;
            }
            if (cursor.getCount() < 1) {
                cursor.close();
                return;
            }

            cursor.moveToFirst();
            int mime_type_index = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);

            String mime;
            if (mime_type_index == -1) {
                mime = "mime/jpg";
            } else {
                mime = cursor.getString(mime_type_index);
            }
            cursor.close();

            KLog.i(mime);
            // A successful upload whose data is null sends nothing and shows no message; an
            // unsuccessful result shows the server's text.
            uploadFile(uri, !mime.contains("image"), mime, new SuccessOperateListener<ResBean>() {
                @Override
                public void onSuccess(ResBean resBean) {
                    if (resBean.isSuccess()) {
                        String imgUrl = (String) resBean.getData();
                        if (imgUrl != null) {
                            sendTextMessage(imgUrl);
                        }
                    } else {
                        showBlankToast(resBean.getMsg());
                    }
                }
            });
        }

        /**
         *
         * @param uri   图片或者视频
         * @param isImage   是否为视频，目前图片和视频为一个接口，通过标识区分
         * @param mime  文件类型，用于解析后缀
         * @param listener  返回网络地址的回调
         */
        private void uploadFile(final Uri uri, boolean isImage, @NonNull final String mime,
                                final SuccessOperateListener<ResBean> listener) {

            // The progress bar is shown and reset before the file is checked, so the early return
            // below has to hide it again.
            uploadLayout.setVisibility(View.VISIBLE);
            uploadText.setText("文件上传中");
            uploadProgress.setProgress(0);
            uploadProcessText.setVisibility(View.VISIBLE);
            uploadProcessText.setText("0%");

            String url = UrlConfig.Base.getBaseUrl() + "img/uploadtoaliyun";
            RequestAttributes attributes = new RequestAttributes<>(mContext);
            attributes.setUrl(url);
            attributes.setConverter(new StringConverter());

            final RequestParams params = new RequestParams();
            // "1" is sent when the flag is true, and an empty value otherwise.
            params.put("file_type", isImage ? "1" : "");

            attributes.setParams(params);

            InputStream inputStream = null;
            int length = 0;
            try {
                inputStream = getContext().getContentResolver().openInputStream(uri);
                length = inputStream.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (length <= 0) {
                // Unreadable or empty: the upload bar goes away and the user is told.
                resetUpload();
                showBlankToast("文件读取失败");
                return;
            }

            final int size = length;
            final String suffix;
            // The suffix is the text after the slash. Example: "image/jpeg" gives the name
            // "1.jpeg", and the fallback "mime/jpg" gives "1.jpg". A type without exactly one
            // slash gives the name "1.".
            String[] typeAry = mime.split("/");
            if (typeAry == null || typeAry.length != 2) {
                suffix = "";
            } else {
                suffix = typeAry[1];
            }

            OKRequestHelper.UriFileInfo fileInfo = new OKRequestHelper.UriFileInfo();
            fileInfo.key = "1";
            fileInfo.urifilename = "1." + suffix;
            fileInfo.uri = uri;
            fileInfo.length = length;
            fileInfo.mime = mime;

            QuRequestListener<ResBean> requestListener = new QuRequestListener<ResBean>() {
                @Override
                public void onStart(int requestCode) {
                    super.onStart(requestCode);
                    KLog.i("");
                }

                @Override
                public void onProgress(int requestCode, float progress, long total) {
                    super.onProgress(requestCode, progress, total);
                    // The progress fraction is scaled to a whole percent, truncated; repeats of
                    // the same percent are skipped. At 100 the percentage label is hidden and the
                    // bar shows a waiting-to-send text until onSuccess resets it.
                    int pb = (int) (progress * 100);
                    if (pb == uploadProgress.getProgress()) {
                        return;
                    }
                    uploadProgress.setProgress(pb);
                    uploadProcessText.setText(pb + "%");
                    KLog.i("pb:" + pb);
                    KLog.i("total:" + total);
                    if (pb == 100) {
                        uploadProcessText.setVisibility(View.GONE);
                        uploadText.setText(SpanUtils.rightColor("上传完成，等待", "发送中...",
                                ResUtils.getColorResource(R.color.red)));
                    }
                }

                @Override
                public void onSuccess(int requestCode, ResBean s) {
                    super.onSuccess(requestCode, s);
                    KLog.i("");

                    // The caller's listener runs first, so it can send the message before the bar
                    // is hidden and uploadRequest is cleared.
                    listener.onSuccess(s);

                    resetUpload();
                }

                @Override
                public void onFailed(int requestCode, String errorTag, Object errObject,
                                     String message, String apiTag, Throwable e) {
                    super.onFailed(requestCode, errorTag, errObject, message, apiTag, e);
                    // The size, MIME type and URI are put into both the toast and the report sent
                    // to CrashManager, with the cause attached when there is one.
                    String errorText = String.format("upload uri error,size:%d,mime:%s,uri:%s",
                            size, mime, uri.toString());

                    showBlankToast(errorText);

                    CrashManager.reportError(e != null ? new Throwable(errorText, e) : new Throwable(errorText));

                    if (e != null) {
                        showBlankToast(e.getMessage());
                    }

                    // After a manual cancel, resetUpload has already cleared uploadRequest, so
                    // this returns without another reset or toast.
                    if (uploadRequest == null) {
                        return;
                    }

                    showBlankToast(errorTag);
                    resetUpload();
                }
            };
            // uploadRequest is assigned before the request starts, so the pickers refuse a second
            // upload from this point on.
            uploadRequest = OKRequestHelper.executePostFileRequest(attributes, fileInfo, requestListener);
            uploadRequest.startRequest();
        }

        private void resetUpload() {
            uploadProgress.setProgress(0);
            uploadProcessText.setText("0%");
            uploadLayout.setVisibility(View.GONE);
            uploadRequest = null;
        }
    }

    /**
     * Links containing "/app/native/page" are parsed into an H5Bean and routed inside the app,
     * with type defaulting to "native"; a link that fails to parse is ignored. Any other link
     * opens in the web view. Subclasses may override; the adapter reaches this through
     * InnerCallCenterAdapter.
     */
    protected void onLinkClick(String content) {

        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (content.contains("/app/native/page")) {
            final H5Bean h5Bean = WebviewUtils.getNativeParamsFromUrl(content);
            if (h5Bean == null) {
                return;
            }
            if (TextUtils.isEmpty(h5Bean.type)) {
                h5Bean.type = "native";
            }
            ActivitySwitchCenter.switchByParam(h5Bean.type, h5Bean.url, h5Bean.param);
        } else {
            ActivitySwitchCenter.switchToWeb(getContext(), content);
        }
    }

    /**
     * Subclass hook, called once on the new adapter before its event listener is set and it is
     * attached to the list.
     */
    protected void onInitAdapter(CallCenterAdapter adapter) {

    }

    protected void openPdf(String url) {
        Intent intent = new Intent(getContext(), PdfViewActivity.class);
        intent.putExtra("intent_url_pdf", url);
        getActivity().startActivity(intent);
    }

    /**
     * Rejects empty and whitespace-only input with a toast. KeyIsContentText "1" tells
     * sendCommitResultToView to clear the box and the reply preview once the send succeeds.
     */
    private void sendInputText() {
        if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(inputText.trim())) {
            showBlankToast("请输入信息之后再发送！");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("KeyIsContentText", "1");

        commitData(map, inputText, null, referMsg == null ? "" : referMsg.id);
    }

    /**
     * Used for uploaded file URLs: the content goes in the imgUrl slot with KeyIsContentText "0".
     * The typed text and the reply preview are left untouched, and no reference is sent.
     */
    private void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("KeyIsContentText", "0");
        commitData(map, null, content, null);
    }

    /**
     * Builds the send parameters in layers: fixed app name and mention target first, then the
     * caller's map, then the identity parameters for the role chosen on the role icon. A later
     * putAll replaces any key an earlier layer set.
     */
    private void commitData(Map<String, String> mapParam, String inputText, String imgUrl, String refMsgId) {
        sendParams = new HashMap<>();
        sendParams.put("app_name", "dxw");
        sendParams.put("ref_user_id", atTarget == null ? "" : atTarget.user_id);
        if (mapParam != null) {
            sendParams.putAll(mapParam);
        }
        if (data != null && data.identity != null) {
            CallCenterData.IdentityData identity = data.identity;
            Map<String, String> identityParam = identity.isAuthor() ? identity.author_param : identity.zhuli_param;
            sendParams.putAll(identityParam);
        }

        presenter.getCommitDataFromNet(sendParams, inputText, imgUrl, refMsgId);
    }

    /**
     * Each successful poll reply is merged and then the next poll is queued for 3000 ms later; a
     * null reply queues nothing.
     */
    protected void setData(CallCenterData data) {
        if (data == null) {
            return;
        }

        bindData(data);

        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 3000);
    }

    @Override
    public void sendCommitResultToView(ResBean<SendMsgResult> resBean, Map<String, String> param) {
        try {
            if (resBean.isSuccess()) {
                mBottomWrap.clearAtTarget();
                if ("1".equals(param.get("KeyIsContentText"))) {
                    mBottomWrap.setInputText("");
                    mBottomWrap.setReferMsg(null, null);
                }
                lastMsgId = resBean.getData().msg_id;
                handler.removeCallbacks(refreshRunnable);
                handler.post(refreshRunnable);
                hideSoftInputKeyboard();
                markAllRead();
            } else {
                showBlankToast(resBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendNextListResultToView(ResBean<CallCenterData> resBean, Map<String, String> param) {
        try {
            if (resBean.isSuccess()) {
                setData(resBean.getData());
            } else {
                showBlankToast(resBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendPrevListResultToView(ResBean<CallCenterData> resBean, Map<String, String> param) {
        if (!resBean.isSuccess()) {
            showBlankToast(resBean.getMsg());
            return;
        }

        CallCenterData prevData = resBean.getData();
        if (CollectionUtils.isEmtpy(prevData.list)) {
            return;
        }

        List<CallCenterList> prevList = new ArrayList<>();
        for (CallCenterList msg : prevData.list) {
            if (msg.isDeleteMsg()) {
                if (!removeMsgById(prevList, msg.id)) {
                    deletedMsgIds.add(msg.id);
                }
            } else if (deletedMsgIds.contains(msg.id)) {
                deletedMsgIds.remove(msg.id);
            } else {
                prevList.add(msg);
            }

            if (msg.ctime < firstTime) {
                firstTime = msg.ctime;
            }
        }

        if (prevList.size() > 0) {
            // 插入历史消息后保持当前可见位置
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            int top = rvCallCenter.getChildAt(0).getTop();
            data.list.addAll(0, prevList);
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(firstVisiblePos + prevList.size(), top);
        }
    }

    /**
     * Asks for messages after lastTime. last_time_type marks whether that time came from a
     * deletion marker, and is_history "0" selects newer messages.
     */
    private void loadNextData() {
        if (presenter == null) {
            return;
        }
        extraParams.put("last_time", "" + lastTime);
        extraParams.put("last_time_type", lastIsDelete ? "1" : "");
        extraParams.put("is_history", "0");
        presenter.getNextMsgDataFromNet(extraParams);
    }

    /**
     * Asks for messages before firstTime with is_history "1". last_time_type is not changed here,
     * so the value from the last loadNextData is sent with it.
     */
    private void loadPrevData() {
        if (presenter == null) {
            return;
        }

        extraParams.put("last_time", "" + firstTime);
        extraParams.put("is_history", "1");
        presenter.getPrevMsgDataFromNet(extraParams);
    }
    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mergePara(getTransMapFromArgument());

        rootView.setBackgroundResource(getBackgroundResource());

        initTitle(rootView);
        initRecycler(rootView);
        initBottom(rootView);

        popupMenuWrap = new PopupMenuWrap(getContext());

        extraParams = new HashMap<>();
        extraParams.putAll(mPara);
        // This local shadows the field; the field is still updated, because setInputText goes
        // through the text watcher.
        String inputText = extraParams.remove("text");
        mBottomWrap.setInputText(inputText);

        if (firstData != null) {
            // Data passed in with setFistData is shown without a request; otherwise the first poll
            // is flagged with is_firstload.
            setData(firstData);
        } else {
            extraParams.put("is_firstload", "1");
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_call_center;
    }

    @Override
    protected void initViewData() {
        loadNextData();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        if (resumeCount <= 1) {
            return;
        }

        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 3000);
    }

    private int resumeCount = 0;
    private boolean isPendingRefresh = false;
    /**
     * Public entry for the host to request new messages at once.
     */
    public void resumeRefresh() {
        loadNextData();
    }

    /**
     * The host calls this when the fragment is already shown; the new parameters go to the base
     * class, then a poll runs.
     */
    @Override
    public void refreshExistedFragment(Map<String, String> param) {
        super.refreshExistedFragment(param);
        loadNextData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        try {
            hideSoftInputKeyboard();
            mBottomWrap.onFinish();
            if (uploadRequest != null) {
                uploadRequest.cancleRequest();
            }
            rvCallCenter.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            keyBoardListener.destory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Creates the complaint popup once, then refreshes it. The refusal toggle is shared by the
     * popup and the bottom switch, and each one asks the presenter for the opposite of the current
     * state. Only success flips the local flag, after which this method runs again to redraw both
     * controls.
     */
    private void refreshMenu() {
        if (complaintPopWrap == null) {
            complaintPopWrap = new ComplaintPopWrap(mContext, vgTitle);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateListener refuseListener = new OperateListener() {
                    @Override
                    public void onSuccess(Object response) {
                        data.setRefuseMsg(!data.isRefuseMsg());
                        refreshMenu();
                    }

                    @Override
                    public void onError(String msg) {
                        showBlankToast(msg);
                    }
                };
                if (presenter != null) {
                    presenter.onRefuseChange(!data.isRefuseMsg(), refuseListener);
                }
            }
        };
        complaintPopWrap.setData(!data.isOtherSizeKefu(), data.isRefuseMsg(), !data.isOtherSizeKefu());
        mBottomWrap.setRefuseState(data.isShowBottomRefuse(), data.isRefuseMsg(), listener);

        complaintPopWrap.setListener(listener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.onComplaint();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.onReport();
                }
            }
        });

        tvMenuPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complaintPopWrap.show();
            }
        });
    }

    /**
     * Read only in buildContentView, so it must be set before the view is built to be shown
     * without a first request.
     */
    private CallCenterData firstData;
    public void setFistData(CallCenterData firstData) {
        this.firstData = firstData;
    }

    public void setPresenter(CallCenterContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBlankToast(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        showBlankToast(msg);
    }

    /**
     * Receives row events from the adapter and turns them into navigation, image viewing, mention
     * and long-press menu actions.
     */
    class CallCenterEventListener implements CallCenterAdapter.Event {

        @Override
        public void onHeaderClick(CallCenterList msg) {

            // Without mention support a header tap opens the page in msg.param. With mention
            // support, only type "2" messages start a mention, and only while talking is enabled;
            // other headers do nothing.
            if (!isSupportAt()) {
                ActivitySwitchCenter.switchByParam(msg.param);
                return;
            }

            if ("2".equals(msg.type)
                    && data.isEnableTalk()) {
                mBottomWrap.setAtTarget(msg);
            }
        }

        @Override
        public void onImageClick(CallCenterList msg) {
            // A message with a video plays it in a dialog; otherwise its single image opens in the
            // viewer at index 0, using the URL as both original and thumbnail.
            if (!TextUtils.isEmpty(msg.video_url)) {
                playVideo(msg.video_url);
                return;
            }

            List<ImageInfo> imageInfoList = new ArrayList<>();
            ImageInfo imageInfo;

            imageInfo = new ImageInfo();
            imageInfo.original = imageInfo.thumb = msg.img.url;
            imageInfo.h = msg.img.h;
            imageInfo.w = msg.img.w;
            imageInfoList.add(imageInfo);

            presenter.showImages(imageInfoList,0);
        }

        @Override
        public void onItemClick(CallCenterList msg, int pos) {
            // Any tap on a row hides the quick-phrase grid.
            mBottomWrap.hideCommonWords();
        }

        @Override
        public void onItemContentLongPress(final View anchorView, final CharSequence content, final CallCenterList msg) {
            // 语音过来的消息，不具备复制和撤回等能力
            if (msg.isVoiceCall()) {
                return;
            }

            // Copy is offered only for rows without an image, and reply only when is_not_ref is
            // not 1. Withdraw needs type "1" and an age of at most 120 seconds. Example: sent 100
            // seconds ago offers withdraw, while 121 seconds ago does not.
            boolean isTextOnly = msg.img == null; // 非图片或视频
            boolean isEnableRefer = msg.is_not_ref != 1;
            long limitSeconds = 120;    //2分钟
            long nowSeconds = System.currentTimeMillis() / 1000;
            boolean isEnableWithdraw = "1".equals(msg.type) && nowSeconds - msg.ctime <= limitSeconds;

            PopupMenuWrap.Event event = new PopupMenuWrap.Event() {
                @Override
                public void onCopyClick() {
                    copyMsg(anchorView, content, msg);
                    popupMenuWrap.dismissPopupWindow();
                }
                @Override
                public void onReplyClick() {
                    replyMsg(anchorView, content, msg);
                    popupMenuWrap.dismissPopupWindow();
                }
                @Override
                public void onWithdrawClick() {
                    withdrawMsg(msg);
                    popupMenuWrap.dismissPopupWindow();
                }
            };

            popupMenuWrap.showPopupWindow(anchorView, isTextOnly, isEnableRefer, isEnableWithdraw, event);
        }
    }

    /**
     * Passes the adapter's style and click hooks back to the fragment methods of the same name, so
     * subclasses of the fragment can change them; image loading goes through the presenter.
     */
    class InnerCallCenterAdapter extends CallCenterAdapter {

        public InnerCallCenterAdapter(Context mContext, List<CallCenterList> list, boolean isResetDefalut) {
            super(mContext, list, isResetDefalut);
        }

        @Override
        protected void loadImageByURL(ImageView imageView, String url) {
            presenter.loadImageByURL(imageView, url);
        }

        @Override
        protected boolean isBigVStyle() {
            return FragmentCallCenter.this.isBigVStyle();
        }

        @Override
        protected boolean isSupportCustom() {
            return FragmentCallCenter.this.isSupportCustom();
        }

        @Override
        protected int getCustomBg(boolean isMyMsg) {
            return FragmentCallCenter.this.getCustomBg(isMyMsg);
        }

        @Override
        protected int getTimeBg() {
            return FragmentCallCenter.this.getTimeBg();
        }

        @Override
        protected void openPdf(String url) {
            FragmentCallCenter.this.openPdf(url);
        }

        @Override
        protected void onLinkClick(String content) {
            FragmentCallCenter.this.onLinkClick(content);
        }
    }

    /**
     * A web dialog that hands the message text it produces to a listener. The static nesting and
     * the no-argument constructor let the fragment manager recreate it.
     */
    public static class DialogH5Msg extends DialogFragmentH5  {

        private Event eventListener;

        @Override
        public void onGenerateMsgContent(String msg) {
            super.onGenerateMsgContent(msg);

            if (eventListener != null) {
                eventListener.onGetMsgContent(msg);
            }
        }

        public void setmEventListener(Event eventListener) {
            this.eventListener = eventListener;
        }


        public interface Event {
            void onGetMsgContent(String msg);
        }

        public DialogH5Msg() {

        }
        public DialogH5Msg(String url) {
            setContentUrl(url);
        }
    }


    /**
     * Splits the extra functions into pages of eight, shown in a four-column grid. Each page view
     * is built once and cached by position, so swiping back reuses the same view.
     */
    class InputExtraPagerAdapter extends PagerAdapter {

        private List<InputExtraItem> items;
        private Map<Integer, View> pageViews;

        private DialogH5Msg h5Msg;

        public InputExtraPagerAdapter(List<InputExtraItem> data) {

            items = data;
            pageViews = new HashMap<>();
        }

        /**
         * Takes the slice for one page. Example: with 10 items, page 0 holds items 0 to 7 and page
         * 1 holds items 8 and 9.
         */
        private View createPage(int index) {
            final GridView gridView = new GridView(getContext());

            gridView.setNumColumns(4);
            gridView.setGravity(Gravity.CENTER);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(ResUtils.getColorResource(R.color.transparent));
            gridView.setSelector(R.color.transparent);
            gridView.setVerticalSpacing(ScreenUtils.dip2px(getContext(), 27));

            int size = 8;
            int startPos = index * size;
            int endPos = startPos + size;
            if (endPos > items.size()) {
                endPos = items.size();
            }
            List<InputExtraItem> subItems = items.subList(startPos, endPos);

            final InputExtraAdapter adapter = new InputExtraAdapter(getContext(), subItems);
            adapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<InputExtraItem>, InputExtraAdapter.Holder>() {
                @Override
                public void onItemClick(InputExtraAdapter.Holder v, List<InputExtraItem> entitys, int position) {
                    onExtraItemClick(entitys.get(position));
                }
            });

            gridView.setAdapter(adapter);

            return gridView;
        }

        /**
         * Type 3 puts the preset text into the box, types 1, 4 and 7 start the camera, gallery and
         * system pickers, and type 2 opens a web dialog whose produced text replaces the input.
         * Other types do nothing.
         */
        public void onExtraItemClick(InputExtraItem data) {
            switch (data.type) {
                case 3:
                    mBottomWrap.setInputText(data.msg_content);
                    break;
                case 1:  // 拍照
                    openCamera();
                    break;
                case 4:  // 相册
                    pickFromGallery();
                    break;
                case 7:    // 从系统获取资源
                    pickFromSystem();
                    break;
                case 2:  // h5弹窗
                    h5Msg = new DialogH5Msg(data.target_url);
                    h5Msg.setmEventListener(new DialogH5Msg.Event() {
                        @Override
                        public void onGetMsgContent(String msg) {
                            h5Msg.dismissAllowingStateLoss();

                            mBottomWrap.setInputText(msg);
                        }
                    });
                    h5Msg.show(getChildFragmentManager(), "h5Msg");
                    break;
            }
        }

        /**
         * Refused while an upload is running. Otherwise the storage permissions are requested,
         * using the second reason string from the permissions array. If granted, the presenter
         * picks an image or video and the result is uploaded; picker errors are ignored.
         */
        private void pickFromGallery() {
            if (uploadRequest != null) {
                showBlankToast("文件正在上传中...");
                return;
            }

            String[] permissionReason = getResources().getStringArray(R.array.permissions);
            String reason = permissionReason[1];

            PermissionWrap permission = new PermissionWrap(getContext(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE} , reason);
            permission.setmListener(new SuccessOperateListener() {
                        @Override
                        public void onSuccess(Object object) {
                            presenter.selectImageOrVideoFromGallery(new OperateListener<Uri>() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    mBottomWrap.uploadUri(uri);
                                }

                                @Override
                                public void onError(String msg) {

                                }
                            });
                        }
                    });
            permission.start();
        }

        /**
         * Same upload guard as the gallery path, but without a permission request; picker errors
         * are ignored.
         */
        private void pickFromSystem() {
            if (uploadRequest != null) {
                showBlankToast("文件正在上传中...");
                return;
            }
            presenter.selectImageOrVideoFromSystem(new OperateListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    mBottomWrap.uploadUri(uri);
                }

                @Override
                public void onError(String msg) {
                }
            });
        }

        /**
         * Same upload guard; a captured photo is uploaded through uploadUri, and errors are
         * ignored.
         */
        private void openCamera() {
            if (uploadRequest != null) {
                showBlankToast("文件正在上传中...");
                return;
            }

            presenter.getImageFromCamera(new OperateListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    mBottomWrap.uploadUri(uri);
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
        @Override
        public int getItemPosition(Object object){
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Pages are rounded up. Example: 17 items give 2 full pages plus one partial page, 3
            // in all.
            int count = items.size() / 8;
            if (items.size() % 8 != 0) {
                ++count;
            }
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // A cached view is reused; it was removed from the container in destroyItem, so adding
            // it again is allowed.
            View pageView = pageViews.get(position);
            if (pageView == null) {
                pageView = createPage(position);
                pageViews.put(position, pageView);
            }

            container.addView(pageView);

            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but kept in pageViews for later reuse.
            container.removeView(pageViews.get(position));
        }
    }

}
