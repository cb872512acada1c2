/*
 * Shows a live chat stream inside a topic fragment, paired with a bottom send panel that the host
 * supplies. A MessageProvider built from mPara pushes newer batches to onReceiveMsg and older
 * batches to onReceivePrevMsg; older batches are requested when the user scrolls up to the first
 * row. Type-2 entries in a batch are never shown: they remove one message by id or every message
 * from a sender, and they leave state in pendingMsgIds and hiddenSenders that later older batches
 * are filtered against. SendWrap owns the input box, the bottom list and the quick-word chips.
 * Every send passes through sendTextWithLoginCheck, where the Event listener may veto it.
 */
package com.dalberix.dxw.community.author;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.interfaces.IShowImageScreen;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.recycleview.RecycleViewWithListener;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.community.author.adapter.VTalkBottomListAdapter;
import com.dalberix.dxw.community.author.adapter.VTalkListAdapter;
import com.dalberix.dxw.community.author.adapter.holder.VTalkItemHolder;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.utils.SoftKeyBoardListener;
import com.dalberix.dxw.community.home.BaseTopicFragment;
import com.dalberix.dxw.community.live.bean.UserLevelData;
import com.dalberix.dxw.community.live.wrap.UserLevelPopWrap;
import com.dalberix.dxw.sns.im.MessageEvent;
import com.dalberix.dxw.sns.im.bean.IMMessageBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateHandler;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentVTalk<T> extends BaseTopicFragment<T> implements  MessageEvent {

    @BindView(R.id.rv_talk)
    RecycleViewWithListener rvTalk;
    @BindView(R.id.vg_come)
    ViewGroup vgCome;
    @BindView(R.id.tv_comming)
    TextView tvComming;

    private SoftKeyBoardListener keyBoardListener;
    private LinearLayoutManager layoutManager;

    /**
     * Host callbacks for subscribe clicks and for vetoing a send; may be null, and every use
     * checks for that.
     */
    private Event event;
    /**
     * Ids from type-2 notices whose target message was not found when the notice arrived; an older
     * batch later drops that message once and forgets the id.
     */
    private Set<String> pendingMsgIds = new HashSet<>();
    /**
     * Senders whose messages were all removed; onReceivePrevMsg skips any older message from these
     * senders.
     */
    private Set<String> hiddenSenders = new HashSet<>();

    /**
     * Hides the arrival tip; showComingMessages reposts it with a 5 second delay each time, so the
     * tip stays until 5 seconds after the last arrival.
     */
    private Runnable hideComingTipTask = new Runnable() {
        @Override
        public void run() {
            vgCome.setVisibility(View.GONE);
            tvComming.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * interceptSendMsg returns true to stop the send; the handler it receives re-runs the whole
     * login check and send with the same text when its hand method is called.
     */
    public interface Event {
        void onSubscribeClick(boolean isSubscribe);
        boolean interceptSendMsg(OperateHandler operateHandler);
    }

    private MessageProvider messageProvider;
    private VTalkListAdapter talkAdapter;
    private List<IMMessageBean> messages = new ArrayList<>();
    /**
     * True until the first batch is handled, and set back to true by resetData; the head and
     * inserted notices are added only while it is true.
     */
    private boolean firstLoad = true;
    /**
     * Notice entries mixed into messages; getFirstMsg and getLastMsg skip them by reference so
     * that only real messages are reported.
     */
    private IMMessageBean headMsg, insertedMsg;
    private IMMessageBean atTargetMsg;

    private Handler handler = new Handler();
    protected SendWrap mSendWrap;

    private IShowImageScreen imageScreen;

    /**
     * view为外部传入的底部发送布局view
     * @param view
     */
    public void setBottomFloatView(View view) {
        // Must run before buildContentView, because the send button is wired there only when
        // mSendWrap already exists.
        mSendWrap = new SendWrap(view);
    }

    /**
     * Inflates, with no parent, the layout whose ids SendWrap binds.
     */
    public static View getBottomFloatView(Context context) {
        return View.inflate(context, R.layout.layout_talk_bottom_send, null);
    }

    public void setmEventListener(Event mEventListener) {
        this.event = mEventListener;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_v_talk;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        mergePara();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvTalk.setLayoutManager(layoutManager);
        // The 5dp value is passed under the top_decoration key, which spaces the chat rows.
        int spacePx = ScreenUtils.dip2px(getContext(), 5);
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", spacePx);
        rvTalk.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
        // When the list's height changes, it stays pinned to the newest row if that row was
        // already visible, or if nothing is laid out yet (first visible position below 0).
        rvTalk.setmEventListener(new RecycleViewWithListener.Event() {
            @Override
            public void onHeightChange() {
                if (messages.size() == 0) {
                    return;
                }
                if (isLastItemVisible() || layoutManager.findFirstVisibleItemPosition() < 0) {
                    layoutManager.scrollToPosition(talkAdapter.getItemCount() - 1);
                }
            }
        });
        // Scrolling upward while row 0 is visible asks for older messages; this can fire on every
        // upward scroll step at the top.
        rvTalk.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0 && messageProvider != null && messages.size() != 0
                        && layoutManager.findFirstVisibleItemPosition() == 0) {
                    messageProvider.loadPrevMsg();
                }
            }
        });
        talkAdapter = new VTalkListAdapter(getContext(), messages);
        talkAdapter.setmEventListener(new VTalkItemHolder.Event() {
            @Override
            public void onImageClick(IMMessageBean msgBean) {
                if (imageScreen != null) {
                    List<ImageInfo> imageInfos = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.original = imageInfo.thumb = msgBean.image_url;
                    imageInfos.add(imageInfo);
                    imageScreen.showImages(imageInfos, 0);
                }
            }

            @Override
            public void onNameClick(final IMMessageBean msgBean) {
                if (msgBean.isUser()) {
                    showUserLevelPop(msgBean, new NoDoubleClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            mSendWrap.mentionUser(msgBean);
                        }
                    });
                } else {
                    mSendWrap.mentionUser(msgBean);
                }
            }

            @Override
            public void onSubscirbeClick(boolean isSubscribe) {
                if (event != null) {
                    event.onSubscribeClick(isSubscribe);
                }
            }
        });
        // Tapping any chat row hides the soft keyboard.
        talkAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<IMMessageBean>() {
            @Override
            public void onItemClick(View view, int position, IMMessageBean pojo) {
                hideSoftInputKeyboard();
            }
        });
        rvTalk.setAdapter(talkAdapter);

        // When the keyboard opens, the list jumps to the last row so the newest messages stay
        // visible above it.
        keyBoardListener = SoftKeyBoardListener.setListener(getActivity().getWindow(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onFirstInit() {

            }

            @Override
            public void keyBoardShow(int height) {
                if (messages.size() == 0) {
                    return;
                }
                layoutManager.scrollToPosition(talkAdapter.getItemCount() - 1);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        // Passing null means the text is read from the input box instead of from a quick word.
        if (mSendWrap != null) {
            mSendWrap.btSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendTextWithLoginCheck(null);
                }
            });
        }

        // Started after talkAdapter exists, because the provider's callbacks call
        // notifyDataSetChanged on it.
        initMessageProvider();

        // Image taps do nothing unless the hosting context implements IShowImageScreen.
        if (getContext() instanceof IShowImageScreen) {
            imageScreen = (IShowImageScreen) getContext();
        }
    }

    /**
     * resetData calls this again after logging out the old provider, so each reset talks to a
     * fresh provider built from the current mPara.
     */
    private void initMessageProvider() {
        messageProvider = new DxwMessageProvider(mPara);
        messageProvider.setMessageListener(this);
        messageProvider.start();
    }


    /**
     * With 10 rows, this is true only when position 9 is visible. With no rows, both sides are -1,
     * so it also returns true.
     */
    private boolean isLastItemVisible() {
        return layoutManager.findLastVisibleItemPosition() == talkAdapter.getItemCount() - 1;
    }

    @Override
    protected void initViewData() {

    }

    /**
     * The base class's topic loading is not used here; messages come only through the MessageEvent
     * callbacks.
     */
    @Override
    protected Observable<ResBean<T>> getData() {
        return null;
    }

    @Override
    protected int getDataListSize(T data) {
        return 0;
    }

    @Override
    protected void onGetTopicData(T data) {

    }

    @Override
    protected void onGetTopicMoreData(T data) {

    }

    @Override
    public boolean needPV() {
        return false;
    }

    /**
     * Handles a batch of newer messages. On the first batch the head notice is appended to the
     * end, the inserted notice goes five places from that end, and the list scrolls to the bottom.
     * Later batches scroll only if the newest row was visible beforehand.
     */
    @Override
    public void onReceiveMsg(List<IMMessageBean> messageList, List<IMMessageBean> bottomList, List<IMMessageBean>
            comingList, List<String> wordList, IMMessageBean headMsg, IMMessageBean insertMsg) {
        try {
            if (firstLoad && headMsg != null) {
                if (messageList == null) {
                    messageList = new ArrayList<>();
                }
                messageList.add(headMsg);
                this.headMsg = headMsg;
                insertedMsg = insertMsg;
            }
            boolean isEmpty = this.messages.size() == 0;
            // An empty batch still updates the arrival tip and the bottom panel, and it ends the
            // first-load phase.
            if (CollectionUtils.isEmtpy(messageList)) {
                if (firstLoad) {
                    insertNoticeAt(messageList, insertedMsg);
                    firstLoad = false;
                }
                showComingMessages(comingList);
                updateBottomData(bottomList, wordList);
                return;
            }
            if (firstLoad) {
                insertNoticeAt(messageList, insertMsg);
                firstLoad = false;
            }

            // Captured before rows are appended, so the scroll decision reflects where the user
            // was.
            boolean isLastVisible = isLastItemVisible();
            boolean isGetNewMsg = false;
            for (IMMessageBean msg : messageList) {
                // Type-2 entries act only on rows already shown. An id that is not found goes into
                // pendingMsgIds; without an id, all rows from that sender are removed and the
                // sender is hidden from older batches.
                if (msg.message_type == 2) {
                    if (!TextUtils.isEmpty(msg.msg_id)) {
                        if (!removeMessageById(msg.msg_id, this.messages)) {
                            pendingMsgIds.add(msg.msg_id);
                        }
                    } else {
                        removeMessagesBySender(msg.from_account, this.messages);
                        hiddenSenders.add(msg.from_account);
                    }
                    continue;
                }
                isGetNewMsg = true;
                this.messages.add(msg);
            }
            updateBottomData(bottomList, wordList);
            talkAdapter.notifyDataSetChanged();
            // Parsed as (new rows and was at bottom) or list was empty, so the first fill always
            // lands on the newest row.
            if (isGetNewMsg && isLastVisible || isEmpty) {
                // 有新拉到数据且之前滚动条在最后时滚动到最后一项
                layoutManager.scrollToPosition(this.messages.size() - 1);
            }
            showComingMessages(comingList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateBottomData(List<IMMessageBean> bottomList, List<String> wordList) {
        if (mSendWrap != null) {
            mSendWrap.setBottomData(bottomList, wordList);
        }
    }

    /**
     * The notice goes five places before the end, clamped to 0. For example, 12 items gives index
     * 7 and 3 items gives index 0.
     */
    private void insertNoticeAt(List<IMMessageBean> messageList, IMMessageBean insertedMsg) {
        if (insertedMsg != null && messageList != null) {
            this.insertedMsg = insertedMsg;
            int index = messageList.size() - 5;
            messageList.add(index < 0 ? 0 : index, this.insertedMsg);
        }
    }

    /**
     * Handles an older batch by prepending it while keeping the visible row still. Removal notices
     * here act only on rows already accepted earlier in the same batch, and pendingMsgIds and
     * hiddenSenders filter the rest.
     */
    @Override
    public void onReceivePrevMsg(List<IMMessageBean> messageList) {
        try {
            if (CollectionUtils.isEmtpy(messageList)) {
                return;
            }
            List<IMMessageBean> filterList = new ArrayList<>();
            for (IMMessageBean msg : messageList) {
                if (msg.message_type == 2) {
                    if (!TextUtils.isEmpty(msg.msg_id)) {
                        if (!removeMessageById(msg.msg_id, filterList)) {
                            pendingMsgIds.add(msg.msg_id);
                        }
                    } else {
                        removeMessagesBySender(msg.from_account, filterList);
                        hiddenSenders.add(msg.from_account);
                    }
                    continue;
                }
                // A pending id matches only once: the message is dropped and the id is removed
                // from the set.
                if (pendingMsgIds.contains(msg.msg_id)) {
                    pendingMsgIds.remove(msg.msg_id);
                    continue;
                }
                if (hiddenSenders.contains(msg.from_account)) {
                    continue;
                }
                filterList.add(msg);
            }
            if (filterList.size() > 0) {
                // Records the first visible row and its pixel offset, then scrolls to the same row
                // after the prepend. For example, row 0 at top -20 with 15 rows added becomes
                // position 15 at offset -20.
                int index = layoutManager.findFirstVisibleItemPosition();
                int top = rvTalk.getChildAt(0).getTop();
                this.messages.addAll(0, filterList);
                talkAdapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(index + filterList.size(), top);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until the fragment is initialised. The listener is detached before logout so
     * the old provider no longer reaches this fragment; then all filters, rows and the bottom list
     * are cleared and a new provider starts with firstLoad true.
     */
    public void resetData() {
        if (!isInited()) {
            return;
        }
        firstLoad = true;
        atTargetMsg = null;
        hiddenSenders.clear();
        pendingMsgIds.clear();
        if (messageProvider != null) {
            messageProvider.setMessageListener(null);
            messageProvider.logout();
        }
        messages.clear();
        talkAdapter.notifyDataSetChanged();
        if (mSendWrap != null) {
            mSendWrap.clear();
        }
        initMessageProvider();
    }

    /**
     * Removes the pending tip task so it cannot touch views after destroy. keyBoardListener is
     * created in buildContentView, so this relies on the view having been built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(hideComingTipTask);
        if (messageProvider != null) {
            messageProvider.destory();
        }
        keyBoardListener.destory();
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        if (messageProvider != null) {
            messageProvider.onExit();
        }
    }

    /**
     * The first resume is skipped, since buildContentView already started the provider. Later
     * resumes re-enter only when the fragment is added and visible, pairing with the onExit calls
     * in onStop and onExitFragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstEnter()) {
            return;
        }
        if (messageProvider != null && isAddedAndVisible()) {
            messageProvider.onEnter();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (messageProvider != null) {
            messageProvider.onExit();
        }
    }

    /**
     * Only re-enters the existing provider, which keeps the parameters it was built with;
     * resetParam is the path that rebuilds it from new parameters.
     */
    @Override
    public void refreshExistedFragment(Map<String, String> mPara) {
        super.refreshExistedFragment(mPara);
        if (messageProvider != null) {
            messageProvider.onEnter();
        }
    }

    /**
     * An inner class, so it shares the fragment's atTargetMsg, event and sendTextWithLoginCheck.
     */
    public class SendWrap {
        View rootView;
        @BindView(R.id.ll_bottom)
        ListLinearLayout llBottom;
        @BindView(R.id.rv_common_words)
        RecyclerView rvCommonWords;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.bt_send)
        Button btSend;
        private VTalkBottomListAdapter bottomAdapter;
        public String atString;
        private List<IMMessageBean> bottomMessages;

        private CommonWordAdapter commonWordAdapter;

        public SendWrap(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
            // Editing the prefix drops the mention. For example, with prefix "@Ann ", changing
            // "@Ann hi" to "Ann hi" clears atTargetMsg.
            etContent.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    String curString = s.toString();
                    if (atTargetMsg != null && !curString.startsWith(atString)) {
                        atTargetMsg = null;
                    }
                }
            });
            // A delete key press with the cursor inside or just after the prefix removes the whole
            // prefix at once and consumes the event. For example, with "@Ann " (length 5) and the
            // cursor at 5, characters 0 to 5 are deleted.
            etContent.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (atTargetMsg == null) {
                        return false;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        Editable editable = etContent.getText();
                        int start = Selection.getSelectionStart(editable);
                        int end = Selection.getSelectionEnd(editable);
                        if (start <= atString.length()) {
                            editable.delete(0, atString.length());
                            atTargetMsg = null;
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        /**
         * Replaces everything in the input box with the prefix and puts the cursor after it.
         */
        private void mentionUser(IMMessageBean msgBean) {
            atTargetMsg = msgBean;
            atString = "@" + atTargetMsg.name + " ";
            etContent.setText(atString);
            etContent.setSelection(atString.length());
        }

        /**
         * bottomMessages is the list object last passed in by setBottomData, so clearing it
         * empties that shared list. bottomAdapter always exists once that list is set, because
         * both are set in the same call.
         */
        public void clear() {
            if (bottomMessages != null) {
                bottomMessages.clear();
                bottomAdapter.notifyDataSetChanged();
            }
        }

        /**
         * The first call creates the bottom adapter and attaches it to llBottom; later calls only
         * refresh it with the new list.
         */
        public void setBottomData(List<IMMessageBean> bottomMessages, List<String> wordList) {
            this.bottomMessages = bottomMessages;
            if (bottomAdapter == null) {
                bottomAdapter = new VTalkBottomListAdapter(rootView.getContext(), this.bottomMessages);
                bottomAdapter.setmEventListener(new VTalkItemHolder.Event() {
                    @Override
                    public void onImageClick(IMMessageBean msgBean) {

                    }

                    @Override
                    public void onNameClick(final IMMessageBean msgBean) {
                        if (msgBean.isUser()) {
                            showUserLevelPop(msgBean, new NoDoubleClickListener() {
                                @Override
                                public void onViewClick(View view) {
                                    mentionUser(msgBean);
                                }
                            });
                        } else {
                            mentionUser(msgBean);
                        }
                    }

                    @Override
                    public void onSubscirbeClick(boolean isSubscribe) {
                        if (event != null) {
                            event.onSubscribeClick(isSubscribe);
                        }
                    }
                });
                llBottom.setAdapter(bottomAdapter);
            } else {
                bottomAdapter.refreshListData(this.bottomMessages);
            }

            // An empty or missing word list hides the chips. The first non-empty list sets a
            // horizontal layout with 7dp right spacing and a converting adapter; later lists
            // refresh the adapter and notify the wrapper.
            if (CollectionUtils.isEmtpy(wordList)) {
                rvCommonWords.setVisibility(View.GONE);
            } else {
                rvCommonWords.setVisibility(View.VISIBLE);
                if (commonWordAdapter == null) {
                    rvCommonWords.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    HashMap<String, Integer> spaceMap = new HashMap<>();
                    spaceMap.put("right_decoration", ScreenUtils.dip2px(mContext, 7));
                    rvCommonWords.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
                    commonWordAdapter = new CommonWordAdapter(mContext, wordList);
                    commonWordAdapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<String>, CommonWordAdapter.WordHolder>() {
                        @Override
                        public void onItemClick(CommonWordAdapter.WordHolder holder, List<String> list, int position) {
                            // 直接发送
                            sendTextWithLoginCheck(list.get(position));
                        }
                    });
                    rvCommonWords.setAdapter(new BaseLvToRVConvertAdapter<CommonWordAdapter>(commonWordAdapter));
                } else {
                    commonWordAdapter.refreshListData(wordList, true);
                    rvCommonWords.getAdapter().notifyDataSetChanged();
                }
            }
        }

        public void setVisible(boolean visible) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A logged-out user is sent to login and nothing is sent. A null text means the input box is
     * used.
     */
    private void sendTextWithLoginCheck(final String text) {
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        OperateHandler operateHandler = new OperateHandler() {
            @Override
            public void hand(Object data) {
                sendTextWithLoginCheck(text);
            }
        };
        if (event == null || !event.interceptSendMsg(operateHandler)) {
            // 不拦截发言, 直接发送文本
            sendText(text);
        }
    }

    /**
     * Quick-word text is sent without the mention and leaves the input box alone. Typed text is
     * trimmed, carries atTargetMsg, and on success clears the box and hides the keyboard. Text
     * that is empty after trimming sends nothing.
     */
    private void sendText(String text) {
        boolean isText = true;
        if (!TextUtils.isEmpty(text)) {
            isText = true;
        } else {
            isText = false;
            text = mSendWrap.etContent.getText().toString().trim();
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (messageProvider == null) {
            return;
        }
        final boolean passedText = isText;  // java必须是final
        messageProvider.sendMessage(text, isText ? null : atTargetMsg, new OperateListener() {
            @Override
            public void onSuccess(Object data) {
                // On success, newer messages are pulled so the sent message appears in the list.
                messageProvider.loadNextMsg();
                if (passedText) {
                    return;
                }
                atTargetMsg = null;
                if (mSendWrap != null && mSendWrap.etContent != null) {
                    mSendWrap.etContent.setText("");
                    hideSoftInputKeyboard();
                }
            }

            @Override
            public void onError(String err) {
                showBlankToast(err);
            }
        });
    }

    /**
     * Each entry is set to type 8 and rendered into the same TextView, so only the last entry's
     * text remains. The timer restarts with each one.
     */
    private void showComingMessages(List<IMMessageBean> comingList) {
        if (comingList == null) {
            return;
        }
        for (int i = 0; i < comingList.size(); i++) {
            final IMMessageBean imMsg = comingList.get(i);
            imMsg.message_type = 8;
            tvComming.setText(VTalkItemHolder.getText(imMsg, 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }));
            vgCome.setVisibility(View.VISIBLE);
            tvComming.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideComingTipTask);
            handler.postDelayed(hideComingTipTask, 5000);
        }
    }

    /**
     * Removes only the first match and reports whether it found one.
     */
    private boolean removeMessageById(String msgId, List<IMMessageBean> messages) {
        for (int i = 0; i < messages.size(); i++) {
            IMMessageBean msg = messages.get(i);
            if (msgId.equals(msg.msg_id)) {
                messages.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Decrementing i after a removal rechecks the element that shifted into slot i. For example,
     * two adjacent rows from the same sender at 3 and 4 are both removed.
     */
    private void removeMessagesBySender(String senderId, List<IMMessageBean> messages) {
        for (int i = 0; i < messages.size(); i++) {
            IMMessageBean msg = messages.get(i);
            if (senderId.equals(msg.from_account)) {
                messages.remove(i);
                i--;
            }
        }
    }

    /**
     * Level data fetched by the popup is cached on the message bean, and the next popup for that
     * bean receives it.
     */
    private void showUserLevelPop(IMMessageBean msgBean, View.OnClickListener clickListener) {
        UserLevelPopWrap userLevelPopWrap = new UserLevelPopWrap(getSupportFragmentManager(), msgBean.user_id, msgBean.cache_level_data, clickListener);
        userLevelPopWrap.setmEventListener(new UserLevelPopWrap.Event() {
            @Override
            public void onData(UserLevelData data) {
                msgBean.cache_level_data = data;
            }
        });
        userLevelPopWrap.start();
    }

    /**
     * Returns the earliest real message, skipping the head and inserted notices by reference; it
     * returns null when only notices or no rows exist.
     */
    @Override
    public IMMessageBean getFirstMsg() {
        if (messages.size() <= 0) {
            return null;
        }
        for (int i = 0; i < messages.size(); i++) {
            IMMessageBean msgBody = messages.get(i);
            if (headMsg == msgBody || insertedMsg == msgBody) {
                continue;
            }
            return msgBody;
        }
        return null;
    }

    /**
     * Same as getFirstMsg, but scans from the newest row backward.
     */
    @Override
    public IMMessageBean getLastMsg() {
        if (messages.size() <= 0) {
            return null;
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessageBean msgBody = messages.get(i);
            if (headMsg == msgBody || insertedMsg == msgBody) {
                continue;
            }
            return msgBody;
        }
        return null;
    }

    /**
     * A null map is ignored. Otherwise the values are merged into mPara and a full reset rebuilds
     * the provider with them.
     */
    public void resetParam(Map<String, String> param) {
        if (param == null) {
            return;
        }
        mPara.putAll(param);
        resetData();
    }
}
