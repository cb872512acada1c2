/*
 * Lets the user edit an email address passed in through the intent and send it to the server
 * through an update presenter. Each text change recomputes a weighted character count and shows or
 * hides the clear icon. The title-bar save button and the save choice in the exit dialog both go
 * through submitEmail, which validates the text, adds it to a parameter map and hands that map to
 * the presenter. The presenter answers through updateResultToView, which on success records the
 * new saved email, posts an EmailModifiedEvent on the bus and, when the map carries the
 * DELAY_FINISH flag, closes the screen 300 ms later. savedEmail is the baseline for spotting
 * unsaved edits on exit and for rejecting unchanged submissions.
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
import com.dalberix.dxw.base.event.uc.EmailModifiedEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.uc.contract.UpdateUserBaseInfoContract;
import com.dalberix.dxw.uc.presenter.UpdateUserBaseInfoPresenter;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailModifyActivity extends BaseActivity implements TextWatcher, UpdateUserBaseInfoContract.IView {

    /**
     * Intent extra key under which callers pass the current email.
     */
    public static final String EMAIL = "EMAIL";
    private EditText emailEdit;
    private ImageView clearIcon;

    private String initialEmail = "";
    /**
     * Starts equal to initialEmail and moves to each email the server accepts, so it is the value
     * edits are compared against.
     */
    private String savedEmail = "";

    /**
     * Weighted length from getWordCount, kept current by afterTextChanged; submitEmail checks this
     * rather than the raw string length.
     */
    private int wordCount;
    private UpdateUserBaseInfoContract.IPresenter presenter;

    /**
     * Created with the activity and used only to delay finish() after a successful save.
     */
    private Handler handler = new Handler();

    @Override
    public String getPVUrl() {
        return "/wd/jibxx/xgyx";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_modify_email;
    }

    @Override
    protected void buildContentView() {
        // getStringExtra returns null when the extra is absent; the next line turns both null and
        // empty into "".
        if (getIntent() != null) {
            initialEmail = getIntent().getStringExtra(EMAIL);
        }
        initialEmail = TextUtils.isEmpty(initialEmail) ? "" : initialEmail;
        savedEmail = initialEmail;

        TitleBarLayout titleBar = findViewById(R.id.title_bar_modify_email);

        titleBar.setTitleBarListener(new OnTitleBarClick() {

            @Override
            public void onLeftClicked(int color, View view) {
                confirmExit();
            }

            @Override
            public void onRightClicked(int color, View view) {
                HashMap<String, String> parammap = new HashMap<>(1);

                // With this flag, updateResultToView closes the screen 300 ms after a successful
                // save; the exit dialog's save button sets the same flag.
                parammap.put("DELAY_FINISH", "DELAY_FINISH");
                submitEmail(parammap);
            }
        });

        emailEdit = findViewById(R.id.et_modify_email);
        // Attached before the setText call below, so the prefilled email fires afterTextChanged,
        // which sets wordCount and shows the clear icon.
        emailEdit.addTextChangedListener(this);

        clearIcon = findViewById(R.id.img_clear_et);
        clearIcon.setVisibility(View.GONE);
        clearIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(emailEdit.getText().toString())) {
                    emailEdit.setText("");
                }
            }
        });

        if (!TextUtils.isEmpty(initialEmail)) {
            emailEdit.setText(initialEmail);
            try {
                // Places the cursor after the prefilled text.
                emailEdit.setSelection(initialEmail.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // enlarge the touch area of the clear icon
        View parent = (View) clearIcon.getParent();
        if(parent != null) {
            // Posted so the hit rect is read after layout. The icon's bounds are widened by 5dp on
            // the left, 15dp on the right and 20dp above and below, and installed as the parent's
            // touch delegate so taps in that margin reach the icon.
            parent.post(new Runnable() {

                @Override
                public void run() {
                    Rect r = new Rect();
                    clearIcon.getHitRect(r);

                    r.left -= ScreenUtils.dip2px(mContext, 5);
                    r.top -= ScreenUtils.dip2px(mContext, 20);
                    r.right += ScreenUtils.dip2px(mContext, 15);
                    r.bottom += ScreenUtils.dip2px(mContext, 20);

                    TouchDelegate touchDelegate = new TouchDelegate( r, clearIcon ){

                        @Override
                        public boolean onTouchEvent(MotionEvent event) {
                            return super.onTouchEvent(event);
                        }
                    };
                    parent.setTouchDelegate(touchDelegate);
                }
            });
        }

        presenter = new UpdateUserBaseInfoPresenter(this);
    }

    /**
     * Leaves at once when the field is empty or still equals savedEmail. Otherwise it shows a
     * save/cancel dialog: save submits with the delay-finish flag, and cancel closes without
     * saving.
     */
    private void confirmExit() {
        String email = emailEdit.getText().toString();

        if (TextUtils.isEmpty(email) || email.equals(savedEmail)) {
            finish();
            return;
        }
        TextViewDialog textDialog = new TextViewDialog.Builder(mContext)
                .setTitleStr("修改邮箱")
                .setDescStr1("是否保存修改").setOkStr("保存").setOkListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> parammap = new HashMap<>();
                        parammap.put("DELAY_FINISH", "DELAY_FINISH");
                        submitEmail(parammap);
                    }
                }).setCancelStr("取消").setCancelListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setShowTopLine(false).build();
        textDialog.showDialog(mContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through the same unsaved-change check as the title-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        }
        return false;
    }

    /**
     * Checks are ordered: empty, weight under 3, weight over 50, then unchanged text; each failure
     * shows a toast and sends nothing. For example, "ab" weighs 2 and is rejected as too short,
     * and 17 characters outside 0..255 weigh 51 and are rejected as too long.
     */
    private void submitEmail(HashMap<String, String> paramMap) {
        if (paramMap == null) {
            return;
        }

        if (wordCount == 0) {
            showBlankToast("邮箱不能为空");
            return;
        } else if (wordCount < 3) {
            showBlankToast("输入内容至少为3个字符");
            return;
        } else if (wordCount > 50) {
            showBlankToast("输入内容最多50个字符");
            return;
        }
        String email = emailEdit.getText().toString();
        if (!TextUtils.isEmpty(email)) {
            if (email.equals(savedEmail)) {
                showBlankToast("您的邮箱未修改，请修改后提交。");
                return;
            }

            // The caller's map, possibly already carrying DELAY_FINISH, is passed on as is and
            // comes back in updateResultToView as params.
            paramMap.put("email", email);
            requestUpdate(paramMap);
        }
    }

    private void requestUpdate(HashMap<String, String> paramMap) {
        // An empty map is dropped without a request.
        if (paramMap != null && paramMap.size() > 0) {
            MapUtils.logMapParams(paramMap);
            presenter.updateDataFromNet(paramMap);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int beforeCount, int afterCount) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shown first; the else branch hides it again when the field becomes empty.
        clearIcon.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(s)) {
            wordCount = getWordCount(s.toString());
        } else {
            wordCount = 0;
            clearIcon.setVisibility(View.GONE);
        }
    }

    // characters in 0..255 count as 1, all others as 3
    public int getWordCount(String s) {

        // Example: "a中b" weighs 1 + 3 + 1 = 5; an empty string weighs 0.
        int length = 0;

        for (int i = 0; i < s.length(); i++) {

            int ascii = Character.codePointAt(s, i);

            if (ascii >= 0 && ascii <= 255) {
                length++;
            } else {
                length += 3;
            }
        }
        return length;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog(true);
    }

    @Override
    public void showErrorMsg(String message) {
        showToast(message);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void updateResultToView(ResponseBody responseBody, Map<String, String> params) {
        try {

            // The body can be read only once, so its text is kept here and parsed from that copy.
            String content = responseBody.string();

            JSONObject json = new JSONObject(content);

            // Both "code" and "msg" must be present; if either is missing, the JSONException is
            // only printed and the user sees no toast.
            int code = json.getInt("code");
            String msg = json.getString("msg");

            if (ResponseCode.SUCCESS == code) {
                showBlankToast("邮箱修改成功");

                if (params != null) {
                    // savedEmail is updated only when the request carried a non-empty email, so a
                    // later exit or resubmit is compared against the accepted value.
                    if (!TextUtils.isEmpty(params.get("email"))) {
                        savedEmail = params.get("email");
                         BusProvider.getInstance().post(new EmailModifiedEvent(savedEmail));
                    }
                    if (!TextUtils.isEmpty(params.get("DELAY_FINISH")) && "DELAY_FINISH".equals(params.get("DELAY_FINISH"))) {
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                finish();
                            }
                        }, 300);
                    }
                }
            } else {
                // Any non-success code shows the server's own message, and savedEmail stays
                // unchanged.
                showBlankToast(msg);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
