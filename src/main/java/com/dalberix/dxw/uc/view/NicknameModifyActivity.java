/*
 * Edits the user's nickname: the field is filtered as the user types, checked on submit, and sent
 * through the update presenter, whose response comes back to updateResultToView. afterTextChanged
 * keeps only ASCII letters, digits and CJK ideographs, caps the text at a weighted count of 18,
 * and stores that count in mCurrentWordCount for submitNickname to validate. mModifiedNickname
 * holds the last saved name. It starts as the name passed in the intent and is replaced after each
 * successful update, so both submit and exit can tell whether anything changed. A DELAY_FINISH
 * entry in the posted map travels with the request and makes a successful response close the
 * screen after 300 ms.
 */
package com.dalberix.dxw.uc.view;

import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.ResponseCode;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.uc.NicknameModifiedEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.uc.contract.UpdateUserBaseInfoContract;
import com.dalberix.dxw.uc.presenter.UpdateUserBaseInfoPresenter;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NicknameModifyActivity extends BaseActivity implements TextWatcher, UpdateUserBaseInfoContract.IView {
    /**
     * Intent extra key for the current nickname, read in buildContentView; a missing or empty
     * value becomes an empty string.
     */
    public static final String NICK_NAME = "NICK_NAME";
    private EditText mNicknameET;
    private ImageView mClearIV;
    private String mCurInputNickname = "";
    /**
     * Weighted length of the filtered text as computed by getWordCount; set only in
     * afterTextChanged and read by submitNickname.
     */
    private int mCurrentWordCount;
    /**
     * Last nickname known to be saved; compared with the field to detect input that has not
     * changed.
     */
    private String mModifiedNickname = "";
    private UpdateUserBaseInfoContract.IPresenter updatePresenter;
    /**
     * Bound to the looper of the thread that constructs the activity; used only for the delayed
     * finish after a successful save.
     */
    private Handler handler = new Handler();

    /**
     * Removes every match of regex from str; replaceAll treats regex as a Java regular expression.
     */
    private String filterByRegex(String regex, String str) {
        return str.replaceAll(regex, "");
    }

    /**
     * Called from the back key and the title bar's left button. If the field holds a non-empty
     * name that differs from the saved one, a dialog asks whether to save. Saving submits with
     * DELAY_FINISH, so the screen closes only after a successful response, while cancel closes at
     * once. An empty or unchanged field closes immediately.
     */
    private void confirmExit() {
        String newNN = mNicknameET.getText().toString();
        if (!TextUtils.isEmpty(newNN) && !newNN.equals(mModifiedNickname)) {
            new TextViewDialog.Builder(mContext).setTitleStr("修改昵称").setDescStr1("是否保存修改").setOkStr("保存").setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> extraPostMap = new HashMap<>();
                    extraPostMap.put("DELAY_FINISH", "DELAY_FINISH");
                    submitNickname(extraPostMap);
                }
            }).setCancelStr("取消").setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }).setShowTopLine(false).build().showDialog(mContext);
        } else {
            finish();
        }
    }

    /**
     * Validates and sends the nickname using mCurrentWordCount, not the raw text length. For
     * example, a single CJK character weighs 3 and passes the minimum of 3, while "ab" weighs 2
     * and is rejected. Each failure shows a toast and sends nothing, and a name equal to
     * mModifiedNickname is also refused.
     */
    private void submitNickname(HashMap<String, String> extraPostMap) {
        if(extraPostMap == null) {
            return;
        }
        if (mCurrentWordCount == 0) {
            showBlankToast("昵称不能为空");
            return;
        } else if (mCurrentWordCount < 3) {
            showBlankToast("输入内容至少为3个字符");
            return;
        } else if (mCurrentWordCount > 18) {
            showBlankToast("输入内容最多18个字符");
            return;
        } else {
            String nickname = mNicknameET.getText().toString();
            if (!TextUtils.isEmpty(nickname)) {
                if(nickname.equals(mModifiedNickname)) {
                    showBlankToast("您的昵称未修改，请修改后提交。");
                } else {
                    // The nickname joins whatever the caller already put in the map, such as
                    // DELAY_FINISH, so both come back together in updateResultToView.
                    extraPostMap.put("nickname", nickname);
                    requestNicknameUpdate(extraPostMap);
                }
            }
        }
    }

    /**
     * Logs the map and sends it through the presenter created at the end of buildContentView; a
     * null or empty map sends nothing.
     */
    private void requestNicknameUpdate(HashMap<String, String> map) {
        if (map != null && map.size() > 0) {
            MapUtils.logMapParams(map);
            updatePresenter.updateDataFromNet(map);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shown on every change and hidden again when the text ends up empty.
        mClearIV.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(s)) {
            // Keeps ASCII letters, digits and CJK ideographs U+4E00 to U+9FA5; spaces, punctuation
            // and other scripts are stripped.
            String filter = "[^a-zA-Z0-9\u4E00-\u9FA5]";
            String inputStr = s.toString();
            String filterStr = filterByRegex(filter, inputStr);

            // The listener is detached while s is rewritten below, because s.replace would
            // otherwise call afterTextChanged again from inside itself.
            mNicknameET.removeTextChangedListener(this);
            if (getWordCount(filterStr) > 18){
                LogUtils.e("您输入的昵称长度超过限制。");
            }
            // 实现过滤无效字符和限制长度到18个字符
            while (getWordCount(filterStr) > 18){
                // Drops one trailing char at a time until the weight fits: 7 CJK characters weigh
                // 21, so one is removed to reach 18.
                filterStr = filterStr.substring(0, filterStr.length() - 1);
            }
            mCurrentWordCount = getWordCount(filterStr);
            s.replace(0, s.length(), filterStr.trim());
            if (s.length() == 0) {
                mClearIV.setVisibility(View.GONE);
            }
            mNicknameET.addTextChangedListener(this);
        } else {
            // An empty field resets the count, so submitNickname reports the empty-name case.
            mCurrentWordCount = 0;
            mClearIV.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void buildContentView() {
        if (getIntent() != null) {
            mCurInputNickname = getIntent().getStringExtra(NICK_NAME);
        }
        if (TextUtils.isEmpty(mCurInputNickname)) {
            mCurInputNickname = "";
        }
        // Both start equal, so submitting the untouched initial name is refused as unchanged.
        mModifiedNickname = mCurInputNickname;
        ((TitleBarLayout)findViewById(R.id.title_bar_modify_nickname)).setTitleBarListener(new OnTitleBarClick(){
            @Override
            public void onLeftClicked(int id, View v) {
                confirmExit();
            }

            @Override
            public void onRightClicked(int id, View v) {
                HashMap<String, String> extraPostMap = new HashMap<>();
                extraPostMap.put("DELAY_FINISH", "DELAY_FINISH");
                submitNickname(extraPostMap);
            }
        });
        mNicknameET = (EditText) findViewById(R.id.et_modify_nickname);
        // The listener is attached before the initial setText below, so the passed-in nickname is
        // filtered and counted like typed input.
        mNicknameET.addTextChangedListener(this);
        mClearIV = (ImageView) findViewById(R.id.img_clear_et);
        mClearIV.setVisibility(View.GONE);
        mClearIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mNicknameET.getText().toString())) {
                    // Clearing the text fires afterTextChanged, which zeroes the count and hides
                    // this button.
                    mNicknameET.setText("");
                }
            }
        });
        if (!TextUtils.isEmpty(mCurInputNickname)) {
            mNicknameET.setText(mCurInputNickname);
            try {
                // Uses the filtered length, so the cursor lands at the end of the shown text.
                mNicknameET.setSelection(mNicknameET.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final View parent = (View) mClearIV.getParent();
        if(parent != null) {
            // Posted to the parent so the hit rectangle is read after layout has placed the icon.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    final Rect rect = new Rect();
                    mClearIV.getHitRect(rect);
                    // Enlarges the touch area by 5 dp to the left, 20 dp above and below, and 15
                    // dp to the right, converted to pixels, so taps near the small icon still
                    // reach it.
                    rect.left -= ScreenUtils.dip2px(mContext, 5.0F);
                    rect.top -= ScreenUtils.dip2px(mContext, 20.0F);
                    rect.right += ScreenUtils.dip2px(mContext, 15.0F);
                    rect.bottom += ScreenUtils.dip2px(mContext, 20.0F);

                    parent.setTouchDelegate(new TouchDelegate(rect, mClearIV) {
                        @Override
                        public boolean onTouchEvent(MotionEvent event) {
                            return super.onTouchEvent(event);
                        }
                    });
                }
            });
        }
        // requestNicknameUpdate relies on this presenter, which is set here after the views are
        // wired.
        updatePresenter = new UpdateUserBaseInfoPresenter(this);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public String getPVUrl() {
        return "/wd/jibxx/xgnc";
    }

    /**
     * Weights each char: code points 0 to 255 count 1 and anything higher counts 3. For example,
     * "ab中" gives 1 + 1 + 3 = 5, so the limit of 18 allows 18 ASCII characters or 6 CJK ones.
     */
    public int getWordCount(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255){
                length++;
            }else {
                length += 3;
            }
        }
        return length;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to confirmExit, which decides whether to finish; false is returned for
        // every key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        }
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
    }

    /**
     * Handles the presenter's response. The body must be JSON with an int code and a string msg; a
     * read or parse failure, including a missing field, is only printed. On success the saved name
     * is updated, a NicknameModifiedEvent is posted on the bus, and DELAY_FINISH closes the screen
     * after 300 ms. On any other code the server's msg is shown.
     */
    @Override
    public void updateResultToView(ResponseBody responseBody, Map<String, String> updatedPostMap) {
        try {
            // string() consumes the response body, so it is read only once here.
            String json = responseBody.string();
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            if (ResponseCode.SUCCESS == code) {
                showBlankToast("昵称修改成功");
                if (updatedPostMap != null) {
                    if (!TextUtils.isEmpty(updatedPostMap.get("nickname"))) {
                        mModifiedNickname = updatedPostMap.get("nickname");
                        BusProvider.getInstance().post(new NicknameModifiedEvent(mModifiedNickname));
                    }
                    if (!TextUtils.isEmpty(updatedPostMap.get("DELAY_FINISH"))) {
                        if ("DELAY_FINISH".equals(updatedPostMap.get("DELAY_FINISH"))) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 300);
                        }
                    }
                }
            } else {
                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
