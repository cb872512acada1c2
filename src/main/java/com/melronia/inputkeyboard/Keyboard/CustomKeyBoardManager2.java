/*
 * Shows a custom on-screen keyboard in a PopupWindow for EditText fields, in place of the system
 * input method. attachTo binds a field to one of six lazily built CustomKeyboard layouts by
 * storing the layout in the field's edit_text_bind_keyboard tag, and it hooks touch and focus so
 * that showSoftKeyboard opens the popup. Key presses arrive through onKey into onDealKey, which
 * first lets the bound KeyListener consume the code and otherwise edits the text, switches layouts
 * or hides the keyboard. While the popup is open, the content is scrolled up, or the dialog window
 * is moved, by the amount getMoveHeight computes, and hideSoftKeyboard undoes that shift 200 ms
 * after dismissing. mEditText, the isKeyBoardShow flag and the measured keyboard height are shared
 * state, so showSoftKeyboard must run before keys are handled or the keyboard is hidden.
 */
package com.melronia.inputkeyboard.Keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.melronia.inputkeyboard.R;

import java.lang.reflect.Method;

/**
 * -1000	清空
 * -1001	删除
 * -1002	隐藏键盘
 * -1003	确定
 * -1004	切换到系统键盘
 * -10000   输入600
 * -10001   输入300
 * -10002   输入000
 * -10003   切换到abc键盘
 * -10004   切换到123键盘
 * -10100   小数点
 * -10101   下一个
 * -10200   全仓
 * -10201   半仓
 * -10202   三分之一
 * -10203   四分之一
 */
public class CustomKeyBoardManager2 implements View.OnFocusChangeListener, KeyboardView.OnKeyboardActionListener {

    /**
     * Codes carried in codes[0] of keys from the keyboard XML layouts; onDealKey switches on them,
     * and each style object picks icons and colours by them. A code with no case in onDealKey is
     * inserted into the field as the character with that value.
     */
    private final int keycode_clear = -1000;
    private final int keycode_delete = -1001;
    private final int keycode_hide = -1002;
    private final int keycode_determine = -1003;
    private final int keycode_system_keyboard = -1004;
    /**
     * Inserts "00" and advances the cursor by two.
     */
    private final int keycode_00 = -1005;
    /**
     * Does nothing when pressed; the abc, price, position and password-abc styles give it the
     * unpress background.
     */
    private final int keycode_useless = -1006;
    private final int keycode_600 = -10000;
    private final int keycode_300 = -10001;
    private final int keycode_000 = -10002;
    private final int keycode_stock_abc = -10003;
    private final int keycode_stock_123 = -10004;
    private final int keycode_point = -10100;
    private final int keycode_next = -10101;
    /**
     * Each password layout draws the key that switches to the other password layout in blue text.
     */
    private final int keycode_password_abc = -10300;
    private final int keycode_password_123 = -10301;

    /**
     * 股票123键盘
     */
    public static final int KEYBOARD_STOCK_123 = 0;
    /**
     * 股票abc键盘
     */
    public static final int KEYBOARD_STOCK_ABC = 1;
    /**
     * 价格输入
     */
    public static final int KEYBOARD_TRADE_PRICE = 2;
    /**
     * 仓位输入
     */
    public static final int KEYBOARD_TRADE_POSITION = 3;
    /**
     * Password layouts, selectable through attachTo like the four types above; getKeyboard falls
     * back to the stock 123 layout for any other number.
     */
    public static final int KEYBOARD_PASSWORD_123 = 4;
    public static final int KEYBOARD_PASSWORD_ABC = 5;
    /**
     * Cache of built layouts, one per KEYBOARD_ type from 0 to 5. Each is created on first request
     * by its getKeyboardN method and then reused for every field of that type.
     */
    private CustomKeyboard keyboard0;
    private CustomKeyboard keyboard1;
    private CustomKeyboard keyboard2;
    private CustomKeyboard keyboard3;
    private CustomKeyboard keyboard4;
    private CustomKeyboard keyboard5;

    /**
     * The hosting activity, used for resources, for system services and as the popup's context.
     */
    private Activity mContext;
    private PopupWindow popupWindow;
    /**
     * Inflated container holding the KeyboardView and a divider line; it is the content of the
     * single popup.
     */
    private FrameLayout mKeyboardViewContainer;
    private CustomKeyBoardView mKeyboardView;
    /**
     * Set by refreshKeyboard from an unconstrained measure, so it reflects the layout shown last;
     * getMoveHeight and the dialog shift both read it.
     */
    private int mKeyboardHeight;//键盘高度
    private FrameLayout.LayoutParams mKeyboardViewLayoutParams;

    /**
     * True from the moment showSoftKeyboard opens the popup until hideSoftKeyboard starts. It lets
     * showSoftKeyboard skip showing again and lets hideSoftKeyboard ignore repeat calls.
     */
    private boolean isKeyBoardShow;
    /**
     * The activity's content frame. Without a dialog, its first child is scrolled to keep the
     * field above the keyboard.
     */
    private ViewGroup mRootView;
    /**
     * Field most recently passed to showSoftKeyboard; key handling, hiding and the dismiss
     * listener all act on it.
     */
    private EditText mEditText;
    /**
     * Optional view set by setShowUnderView whose bottom edge, instead of the field's, decides how
     * far content moves.
     */
    private View mShowUnderView;
    /**
     * Dialog window offset from setOffset, restored as the window's y when the keyboard hides.
     */
    private int y;
    /**
     * When non-null, the dialog window is moved instead of scrolling activity content, and the
     * popup is placed with an offset from the bottom.
     */
    private Dialog dialog;
    private int dialogHeight;

    /**
     * onDealKey has no case for these codes; a KeyListener can handle them in onKeyDown, where
     * returning true stops further processing.
     */
    public static final int keycode_stock_num_half = -10201;
    public static final int keycode_stock_num_1_3 = -10202;
    public static final int keycode_stock_num_1_4 = -10203;
    public static final int keycode_stock_num_all = -10200;

    /**
     * Builds the popup once; the same popup, container and KeyboardView are reused for every
     * attached field and layout.
     */
    public CustomKeyBoardManager2(Activity activity,Dialog dialog) {
        this.dialog = dialog;
        this.mContext = activity;
        mRootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated with no parent, since it becomes PopupWindow content rather than part of the
        // activity hierarchy.
        mKeyboardViewContainer = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_keyboardview, null);
        mKeyboardView = mKeyboardViewContainer.findViewById(R.id.keyboardview);
        mKeyboardView.setBackgroundColor(mContext.getResources().getColor(CustomKeyBoardColorManager.getInstance().getKeyBoardLineColor()));
        mKeyboardViewContainer.findViewById(R.id.view_line).setBackgroundColor(mContext.getResources().getColor(CustomKeyBoardColorManager.getInstance().getKeyBoardLineColor()));
        mKeyboardViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mKeyboardViewLayoutParams.gravity = Gravity.BOTTOM;
        popupWindow = new PopupWindow(mContext);
        popupWindow.setContentView(mKeyboardViewContainer);
        // Only the activity case gives the popup adjust-resize; with a dialog, showSoftKeyboard
        // shifts the dialog window itself.
        if (dialog==null){
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        //允许点击外部
        popupWindow.setOutsideTouchable(true);

        //如果想要达到预期的效果（点击范围外面时能否关闭popwindow），就必须给popupwindow设置一个背景：
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The popup spans the full display width read here, while its height follows the measured
        // keyboard.
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        popupWindow.setWidth(point.x);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Runs for every dismissal, including taps outside the popup, so the content shift is
        // undone and the bound KeyListener's onDismiss fires even when the hide key was not used.
        // hideSoftKeyboard clears isKeyBoardShow before calling dismiss, so when the dismissal
        // starts there, this inner call returns at once instead of looping.
        popupWindow.setOnDismissListener(() -> {
            hideSoftKeyboard();
            // Reads the layout bound to the last shown field, so that layout's listener is the one
            // notified.
            CustomKeyboard tag = (CustomKeyboard) mEditText.getTag(R.id.edit_text_bind_keyboard);
            if (tag != null) {
                if (tag.getKeyListener() != null) {
                    tag.getKeyListener().onDismiss();
                }
            }
        });
    }

    /**
     * Returns the layout attachTo stored on the view, or null when the view was never attached, in
     * which case showSoftKeyboard does nothing.
     */
    private CustomKeyboard getKeyboard(View view) {
        Object tag = view.getTag(R.id.edit_text_bind_keyboard);
        if (tag != null && tag instanceof CustomKeyboard) {
            return (CustomKeyboard) tag;
        }
        return null;
    }

    /**
     * Maps a KEYBOARD_ type to its cached layout; any unknown value gets the stock 123 layout.
     */
    private CustomKeyboard getKeyboard(int keyboardType) {
        switch (keyboardType) {
            case KEYBOARD_STOCK_123:
                return getKeyboard0();
            case KEYBOARD_STOCK_ABC:
                return getKeyboard1();
            case KEYBOARD_TRADE_PRICE:
                return getKeyboard2();
            case KEYBOARD_TRADE_POSITION:
                return getKeyboard3();
            case KEYBOARD_PASSWORD_123:
                return getKeyboard4();
            case KEYBOARD_PASSWORD_ABC:
                return getKeyboard5();
            default:
                return getKeyboard0();
        }
    }

    /**
     * Stock 123 layout. Hide, system and delete keys get icons from the colour manager, and the
     * confirm key gets the blue background. The switch-to-abc key uses the special text colour,
     * while confirm and next use white text. Labels are never replaced, and every key uses the
     * same text size.
     */
    private CustomKeyboard getKeyboard0() {
        if (keyboard0 == null) {
            keyboard0 = new CustomKeyboard(mContext, R.xml.keyboard_stock_search_123);
            keyboard0.setCustomKeyStyle(new CustomKeyboard.CustomKeyStyle() {
                @Override
                public Drawable getIcon(Keyboard.Key key, EditText editText) {
                    // Every style callback keys off codes[0], the first code of the key as
                    // declared in the layout XML.
                    int primaryCode = key.codes[0];
                    if (keycode_hide == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardHideDrawable());
                    } else if (keycode_system_keyboard == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardSystemDrawable());
                    } else if (keycode_delete == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardDeleteDrawable());
                    }
                    return null;
                }

                @Override
                public Drawable getKeyBackground(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    if (keycode_determine == primaryCode) {
                        return mContext.getResources().getDrawable(R.drawable.bg_custom_key_blue);
                    }
                    return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardBackgroundDrawable());
                }

                @Override
                public CharSequence getKeyLabel(Keyboard.Key key, EditText editText) {
                    return null;
                }

                @Override
                public Integer getKeyTextColor(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    //底部功能键文字为特殊色,其它文字为全局色
                    if (keycode_stock_abc == primaryCode) {
                        return mContext.getResources().getColor(CustomKeyBoardColorManager.getInstance().getKeyBoardSpecilColor());
                    } else if (keycode_determine == primaryCode || keycode_next == primaryCode) {
                        return mContext.getResources().getColor(R.color.custom_key_white);
                    }
                    return mContext.getResources().getColor(CustomKeyBoardColorManager.getInstance().getKeyBoardTextColor());
                }

                @Override
                public Float getKeyTextSize(Keyboard.Key key, EditText editText) {
                    return mContext.getResources().getDimension(R.dimen.keyboard_text_size);
                }
            });
        }
        return keyboard0;
    }


    /**
     * Stock abc layout, built once like the 123 one. It has no hide icon, gives the do-nothing key
     * the unpress background, and colours its key back to 123 with the special colour.
     */
    private CustomKeyboard getKeyboard1() {
        if (keyboard1 == null) {
            keyboard1 = new CustomKeyboard(mContext, R.xml.keyboard_stock_search_abc);
            keyboard1.setCustomKeyStyle(new CustomKeyboard.CustomKeyStyle() {
                @Override
                public Drawable getIcon(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    if (keycode_system_keyboard == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardSystemDrawable());
                    } else if (keycode_delete == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardDeleteDrawable());
                    }
                    return null;
                }

                @Override
                public Drawable getKeyBackground(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    if (keycode_determine == primaryCode) {
                        return mContext.getResources().getDrawable(R.drawable.bg_custom_key_blue);
                    } else if (keycode_useless == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardUnpressDrawable());
                    }
                    return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardBackgroundDrawable());
                }

                @Override
                public CharSequence getKeyLabel(Keyboard.Key key, EditText editText) {
                    return null;
                }

                @Override
                public Integer getKeyTextColor(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    //底部功能键文字为特殊色,其它文字为全局色
                    if (keycode_stock_123 == primaryCode) {
                        return mContext.getResources().getColor(CustomKeyBoardColorManager.getInstance().getKeyBoardSpecilColor());
                    } else if (keycode_determine == primaryCode || keycode_next == primaryCode) {
                        return mContext.getResources().getColor(R.color.custom_key_white);
                    }
                    return mContext.getResources().getColor(CustomKeyBoardColorManager.getInstance().getKeyBoardTextColor());
                }

                @Override
                public Float getKeyTextSize(Keyboard.Key key, EditText editText) {
                    return mContext.getResources().getDimension(R.dimen.keyboard_text_size);
                }
            });
        }
        return keyboard1;
    }

    /**
     * Price layout. The varargs text is captured by the style only on first creation, so later
     * calls cannot change it; getKeyboard(int) passes nothing, which leaves text as an empty
     * array. Unlike the other layouts, it puts the blue background on the next key rather than on
     * confirm.
     */
    private CustomKeyboard getKeyboard2(final String... text) {
        if (keyboard2 == null) {
            keyboard2 = new CustomKeyboard(mContext, R.xml.keyboard_trade_price);
            keyboard2.setCustomKeyStyle(new CustomKeyboard.CustomKeyStyle() {
                @Override
                public Drawable getIcon(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    if (keycode_system_keyboard == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardSystemDrawable());
                    } else if (keycode_delete == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardDeleteDrawable());
                    }
                    return null;
                }

                @Override
                public Drawable getKeyBackground(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    if (keycode_next == primaryCode) {
                        return mContext.getResources().getDrawable(R.drawable.bg_custom_key_blue);
                    } else if (keycode_useless == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardUnpressDrawable());
                    }
                    return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardBackgroundDrawable());
                }

                @Override
                public CharSequence getKeyLabel(Keyboard.Key key, EditText editText) {
                    // The next key shows text[0] only when at least one string was supplied at
                    // creation; otherwise null is returned.
                    if (keycode_next == key.codes[0] && text != null && text.length > 0) {
                        return text[0];
                    }
                    return null;
                }

                @Override
                public Integer getKeyTextColor(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    //底部功能键文字为特殊色,其它文字为全局色
                    if (keycode_next == primaryCode || keycode_determine == primaryCode) {
                        return mContext.getResources().getColor(R.color.custom_key_white);
                    }
                    return mContext.getResources().getColor(CustomKeyBoardColorManager.getInstance().getKeyBoardTextColor());
                }

                @Override
                public Float getKeyTextSize(Keyboard.Key key, EditText editText) {
                    return mContext.getResources().getDimension(R.dimen.keyboard_text_size);
                }
            });
        }
        return keyboard2;
    }

    /**
     * Position layout. Icons, the do-nothing key and text colours match the price layout, but
     * confirm gets the blue background and no label is replaced.
     */
    private CustomKeyboard getKeyboard3() {
        if (keyboard3 == null) {
            keyboard3 = new CustomKeyboard(mContext, R.xml.keyboard_trade_position);
            keyboard3.setCustomKeyStyle(new CustomKeyboard.CustomKeyStyle() {
                @Override
                public Drawable getIcon(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    if (keycode_system_keyboard == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardSystemDrawable());
                    } else if (keycode_delete == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardDeleteDrawable());
                    }
                    return null;
                }

                @Override
                public Drawable getKeyBackground(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    if (keycode_determine == primaryCode) {
                        return mContext.getResources().getDrawable(R.drawable.bg_custom_key_blue);
                    } else if (keycode_useless == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardUnpressDrawable());
                    }
                    return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardBackgroundDrawable());
                }

                @Override
                public CharSequence getKeyLabel(Keyboard.Key key, EditText editText) {
                    return null;
                }

                @Override
                public Integer getKeyTextColor(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    //底部功能键文字为特殊色,其它文字为全局色
                    if (keycode_next == primaryCode || keycode_determine == primaryCode) {
                        return mContext.getResources().getColor(R.color.custom_key_white);
                    }
                    return mContext.getResources().getColor(CustomKeyBoardColorManager.getInstance().getKeyBoardTextColor());
                }

                @Override
                public Float getKeyTextSize(Keyboard.Key key, EditText editText) {
                    return mContext.getResources().getDimension(R.dimen.keyboard_text_size);
                }
            });
        }
        return keyboard3;
    }

    /**
     * Password 123 layout. Only delete has an icon, and all keys share one background.
     */
    private CustomKeyboard getKeyboard4() {
        if (keyboard4 == null) {
            keyboard4 = new CustomKeyboard(mContext, R.xml.keyboard_password_123);
            keyboard4.setCustomKeyStyle(new CustomKeyboard.CustomKeyStyle() {
                @Override
                public Drawable getIcon(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    if (keycode_delete == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardDeleteDrawable());
                    }
                    return null;
                }

                @Override
                public Drawable getKeyBackground(Keyboard.Key key, EditText editText) {
                    return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardBackgroundDrawable());
                }

                @Override
                public CharSequence getKeyLabel(Keyboard.Key key, EditText editText) {
                    return null;
                }

                @Override
                public Integer getKeyTextColor(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    //底部功能键文字为特殊色,其它文字为全局色
                    if (keycode_password_abc == primaryCode) {
                        return mContext.getResources().getColor(R.color.custom_key_blue);
                    } else if (keycode_determine == primaryCode || keycode_next == primaryCode) {
                        return mContext.getResources().getColor(R.color.custom_key_white);
                    }
                    return mContext.getResources().getColor(CustomKeyBoardColorManager.getInstance().getKeyBoardTextColor());
                }

                @Override
                public Float getKeyTextSize(Keyboard.Key key, EditText editText) {
                    return mContext.getResources().getDimension(R.dimen.keyboard_text_size);
                }
            });
        }
        return keyboard4;
    }

    /**
     * Password abc layout. Confirm gets the blue background and the do-nothing key is greyed.
     */
    private CustomKeyboard getKeyboard5() {
        if (keyboard5 == null) {
            keyboard5 = new CustomKeyboard(mContext, R.xml.keyboard_password_abc);
            keyboard5.setCustomKeyStyle(new CustomKeyboard.CustomKeyStyle() {
                @Override
                public Drawable getIcon(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    if (keycode_system_keyboard == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardSystemDrawable());
                    } else if (keycode_delete == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardDeleteDrawable());
                    }
                    return null;
                }

                @Override
                public Drawable getKeyBackground(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    if (keycode_determine == primaryCode) {
                        return mContext.getResources().getDrawable(R.drawable.bg_custom_key_blue);
                    } else if (keycode_useless == primaryCode) {
                        return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardUnpressDrawable());
                    }
                    return mContext.getResources().getDrawable(CustomKeyBoardColorManager.getInstance().getKeyBoardBackgroundDrawable());
                }

                @Override
                public CharSequence getKeyLabel(Keyboard.Key key, EditText editText) {
                    return null;
                }

                @Override
                public Integer getKeyTextColor(Keyboard.Key key, EditText editText) {
                    int primaryCode = key.codes[0];
                    //底部功能键文字为特殊色,其它文字为全局色
                    if (keycode_password_123 == primaryCode) {
                        return mContext.getResources().getColor(R.color.custom_key_blue);
                    } else if (keycode_determine == primaryCode || keycode_next == primaryCode) {
                        return mContext.getResources().getColor(R.color.custom_key_white);
                    }
                    return mContext.getResources().getColor(CustomKeyBoardColorManager.getInstance().getKeyBoardTextColor());
                }

                @Override
                public Float getKeyTextSize(Keyboard.Key key, EditText editText) {
                    return mContext.getResources().getDimension(R.dimen.keyboard_text_size);
                }
            });
        }
        return keyboard5;
    }

    /**
     * Returns how many pixels the content must rise so that the field, or mShowUnderView when set,
     * ends above a keyboard of mKeyboardHeight at the bottom of the screen; refreshKeyboard must
     * have measured that height first. Example: screen 2000, field top 1400, height 80 and
     * paddings 10 and 10 give y = 1500. With a keyboard of 700, 1500 - 700 is not negative, and
     * 1500 + 700 - 2000 = 200 is returned.
     */
    private int getMoveHeight(View curView) {
        //获取屏幕高度
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        // Without a window manager the screen height stays 0, so the result becomes y plus the
        // keyboard height.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            screenHeight = metrics.heightPixels;
        }

        //EditText下边界在屏幕中的位置
        int[] location = new int[2];
        curView.getLocationOnScreen(location);
        // Bottom of the field on screen, adding both paddings to the view height.
        int y = location[1] + curView.getHeight() + curView.getPaddingBottom() + curView.getPaddingTop();

        // When the field's bottom lies higher than the keyboard height measured from the screen
        // top, no move is made. This test uses the field even when mShowUnderView is set.
        if ((y - mKeyboardHeight) < 0) {
            return 0;
        }

        //有指定的View时,以它的下边界为准
        if (mShowUnderView != null) {
            int[] underViewLocation = new int[2];
            mShowUnderView.getLocationOnScreen(underViewLocation);
            y = underViewLocation[1] + mShowUnderView.getHeight() + mShowUnderView.getPaddingBottom() + mShowUnderView.getPaddingTop();
        }

        // Overlap between the keyboard's top edge and the chosen bottom; a negative value means no
        // overlap and becomes 0.
        int height = y + mKeyboardHeight - screenHeight;

        return height > 0 ? height : 0;
    }

    //隐藏系统键盘
    private void hideSystemSoftKeyboard(EditText editText) {
        // Hides the input method if it is active, using the field's window token.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

        try {
            // Stops the system keyboard from appearing on focus through setShowSoftInputOnFocus,
            // looked up by name at runtime. Any failure is printed and ignored, which leaves only
            // the immediate hide above.
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one key press for mEditText. The bound layout's KeyListener sees every code first
     * and can consume it. Otherwise edit keys change the text, function keys hide, confirm,
     * advance or switch keyboards, and all other codes become characters. insertStr keeps "-1" as
     * the marker for nothing to insert, and changeSelection is how far the cursor should move
     * after an insert.
     */
    private void onDealKey(int primaryCode) {
        Editable edit = mEditText.getText();
        // Insertions and the delete key act at the selection start.
        int start = mEditText.getSelectionStart();
        CustomKeyboard customKeyboard = (CustomKeyboard) mEditText.getTag(R.id.edit_text_bind_keyboard);
        CustomKeyBoardManager.KeyListener keyListener = null;

        if (customKeyboard != null) {
            keyListener = customKeyboard.getKeyListener();
        }
        if (keyListener != null) { //keyListener已处理的按键不再继续处理
            if (keyListener.onKeyDown(primaryCode)) {
                return;
            }
        }
        int changeSelection = 1;
        String insertStr = "-1";
        switch (primaryCode) {
            // Clears the whole text regardless of the cursor position.
            case keycode_clear:
                if (edit != null && edit.length() > 0) {
                    edit.clear();
                }
                break;
            case keycode_delete:
                // Removes the character before the cursor. At position 0, or with no selection,
                // when start is -1, nothing happens.
                if (edit != null && edit.length() > 0 && start > 0) {
                    edit.delete(start - 1, start);
                    mEditText.setSelection(start - 1);
                }
                break;
            case keycode_hide:
                // Hides the popup and also the system keyboard; nothing is inserted.
                hideSoftKeyboard();
                hideSystemSoftKeyboard(mEditText);
                break;
            case keycode_determine:
                // The popup is hidden before determine is called, so the listener runs with the
                // keyboard already dismissed and the undo of the content shift already scheduled.
                hideSoftKeyboard();
                if (keyListener != null) {
                    keyListener.determine(mEditText);
                }
                break;
            case keycode_system_keyboard:
                onShowSystemKeyBoard();
                break;
            case keycode_next:
                if (keyListener != null) {
                    keyListener.next(mEditText);
                }
                break;
            case keycode_point:
                insertStr = ".";
                break;
            case keycode_00:
                changeSelection = 2;
                insertStr = "00";
                break;
            case keycode_000:
                changeSelection = 3;
                insertStr = "000";
                break;
            case keycode_300:
                changeSelection = 3;
                insertStr = "300";
                break;
            case keycode_600:
                changeSelection = 3;
                insertStr = "600";
                break;
            case keycode_useless:
                break;
            // Layout switches rebind the field's tag and call showSoftKeyboard while the popup is
            // open. That swaps the layout and remeasures without moving content again.
            case keycode_stock_abc:
                CustomKeyboard keyboard = getKeyboard(KEYBOARD_STOCK_ABC);
                mEditText.setTag(R.id.edit_text_bind_keyboard, keyboard);
                showSoftKeyboard(mEditText);
                insertStr = "-1";
                break;
            case keycode_password_abc:
                CustomKeyboard passwordAbcKeyboard = getKeyboard(KEYBOARD_PASSWORD_ABC);
                mEditText.setTag(R.id.edit_text_bind_keyboard, passwordAbcKeyboard);
                showSoftKeyboard(mEditText);
                insertStr = "-1";
                break;
            case keycode_password_123:
                CustomKeyboard password123Keyboard = getKeyboard(KEYBOARD_PASSWORD_123);
                mEditText.setTag(R.id.edit_text_bind_keyboard, password123Keyboard);
                showSoftKeyboard(mEditText);
                insertStr = "-1";
                break;
            case keycode_stock_123:
                CustomKeyboard keyboard123 = getKeyboard(KEYBOARD_STOCK_123);
                mEditText.setTag(R.id.edit_text_bind_keyboard, keyboard123);
                showSoftKeyboard(mEditText);
                insertStr = "-1";
                break;
            default:
                // Any other code becomes the single character with that value; for example, 65
                // inserts "A".
                insertStr = Character.toString((char) primaryCode);
                break;
        }

        // Example: text "12", cursor at 2, 600 key. beforeLength is 2, the length after the insert
        // is 5 = 2 + 3, and 5 >= 2 + 3, so the cursor goes to 5. These setSelection calls run
        // after the TextWatcher from attachTo has moved the cursor to the end. If the length does
        // not change, the cursor goes back to start.
        if (!"-1".equals(insertStr) && edit != null) {
            int beforeLength = edit.length();
            edit.insert(start, insertStr);//光标所在位置插入文字,
            int afterChangeLength = edit.length();
            int afterLength = mEditText.getText().length();
            //文字全部插入成功时,光标移到插入内容之后
            if (afterLength >= start + changeSelection && changeSelection + beforeLength == afterChangeLength) {
                mEditText.setSelection(start + changeSelection);//光标移动
            }
            if (beforeLength == afterChangeLength) {
                mEditText.setSelection(start);
            }
        }
    }

    /**
     * Hides the popup first, then focuses the field, asks the input method to show for it and puts
     * the cursor at the end.
     */
    private void onShowSystemKeyBoard() {
        hideSoftKeyboard();

        if (mEditText == null || mContext == null) {
            return;
        }

        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, 0);
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    /**
     * Sets the layout on the shared KeyboardView and measures it with unconstrained specs, so its
     * height is known before the popup is laid out. getMoveHeight depends on this value, so this
     * must run before it. Key previews are turned off.
     */
    private void refreshKeyboard(CustomKeyboard keyboard) {
        mKeyboardView.setKeyboard(keyboard);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mKeyboardView.measure(widthMeasureSpec, heightMeasureSpec);
        mKeyboardHeight = mKeyboardView.getMeasuredHeight();
    }

    /**
     * Shows the popup at the bottom of the field's window. It returns without showing when the
     * field has no live window token, as before the field is attached to a window.
     */
    private void showKeyBoard(EditText editText) {
        IBinder token = editText.getWindowToken();
        if (token == null || !token.isBinderAlive()) {
            return;
        }

        Rect r = new Rect();
        editText.getRootView().getGlobalVisibleRect(r);
        DisplayMetrics dm = editText.getContext().getApplicationContext().getResources().getDisplayMetrics();
        // Example: a visible root bottom of 1800 on a 2000-pixel display gives y = -200. This
        // offset is used only when a dialog is present.
        int y = r.bottom - dm.heightPixels;//根视图可见区域底部与屏幕高度之差
        popupWindow.setAttachedInDecor(false);
        popupWindow.setTouchable(true);
        if (dialog==null){
            popupWindow.showAtLocation(editText, Gravity.BOTTOM, 0, 0);
        }else {
            popupWindow.showAtLocation(editText, Gravity.BOTTOM, 0, y);
        }
    }


    /**
     * Prepares a field for the custom keyboard but does not show it. Layouts are cached per type,
     * so fields sharing a type share one CustomKeyboard and its KeyListener. A non-null listener
     * here replaces the one earlier fields of that type use, and null keeps whatever is set.
     */
    public void attachTo(final EditText editText, int keyboardType, CustomKeyBoardManager.KeyListener keyListener) {
        hideSystemSoftKeyboard(editText);
        // Clears the shown flag so that the next showSoftKeyboard goes through the full show path.
        isKeyBoardShow = false;
        CustomKeyboard keyboard = getKeyboard(keyboardType);
        if (keyListener != null) {
            keyboard.setKeyListener(keyListener);
        }
        editText.setTag(R.id.edit_text_bind_keyboard, keyboard);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch makes the field focusable and focused. Only on ACTION_UP with focus
                // is the system keyboard hidden and the custom one shown 100 ms later. Returning
                // false keeps the field's own touch handling.
                v.performClick();
                editText.setFocusable(true);
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                if (editText.hasFocus() && event.getAction() == MotionEvent.ACTION_UP) {
                    hideSystemSoftKeyboard(editText);
                    editText.postDelayed(() -> showSoftKeyboard(editText), 100L);
                }
                return false;
            }
        });
        // An existing focus listener is kept, so for such fields only touches open the keyboard.
        if (editText.getOnFocusChangeListener() == null) {
            editText.setOnFocusChangeListener(this);
        }
        // Moves the cursor to the end after every text change, including those made by onDealKey,
        // which then sets its own position.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editText.setSelection(editText.getText().length());
            }
        });
    }

    /**
     * Dismisses the popup and, 200 ms later, undoes the shift made in showSoftKeyboard. It returns
     * early when the keyboard is not shown or no field has been shown yet.
     */
    public void hideSoftKeyboard() {
        if (!isKeyBoardShow()) {
            return;
        }
        if (mEditText == null) {
            return;
        }

        // Cleared before dismiss so that the dismiss listener's own call to this method returns at
        // once.
        isKeyBoardShow = false;
        popupWindow.dismiss();

        // The delayed restore is skipped if the keyboard was shown again within the 200 ms.
        mEditText.postDelayed(() -> {
            if (isKeyBoardShow) {
                return;
            }
            if (dialog!=null){
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Dialog case: puts the window back at the setOffset value.
                attributes.y = this.y;
                window.setAttributes(attributes);
            }else {
                // Activity case: scrolls the first content child back by the distance stored on
                // the field, then zeroes that record.
                Object tag = mEditText.getTag(R.id.keyboard_view_move_height);
                int mKeyboardViewMoveHeight = tag != null ? (int) tag : 0;
                if (mKeyboardViewMoveHeight > 0) {
                    mRootView.getChildAt(0).scrollBy(0, mKeyboardViewMoveHeight * -1);
                    mEditText.setTag(R.id.keyboard_view_move_height, 0);
                }
            }
        }, 200);
    }

    public boolean isKeyBoardShow() {
        return isKeyBoardShow;
    }

    /**
     * Losing focus hides the system keyboard for the field; gaining focus does the same and opens
     * the custom keyboard 10 ms later. The popup is not closed when focus is lost.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof EditText) {
            EditText tv = (EditText) v;
            if (!hasFocus) {
                hideSystemSoftKeyboard(tv);
            } else {
                hideSystemSoftKeyboard(tv);
                tv.postDelayed(() -> showSoftKeyboard(tv), 10L);
            }
        }
    }


    /**
     * Opens the custom keyboard for a field previously passed to attachTo. Unless the field has no
     * bound layout, each call updates the current field and refreshes the layout, so a call while
     * the keyboard is shown just switches field or layout. Only a call while hidden sets the key
     * listener, shows the popup and shifts content by getMoveHeight.
     */
    public void showSoftKeyboard(EditText editText) {
        mEditText = editText;

        //KeyboardView按传入的xml初始化
        CustomKeyboard keyboard = getKeyboard(editText);
        if (keyboard == null) {
            return;
        }
        keyboard.setCurEditText(editText);
        refreshKeyboard(keyboard);
        if (isKeyBoardShow()) {
            return;
        }

        mKeyboardView.setOnKeyboardActionListener(this);
        isKeyBoardShow = true;

        showKeyBoard(editText);

//        KeyboardView需要向上移动的距离
        int moveHeight = getMoveHeight(editText);
        // The move is recorded on the field, and a field still shifted keeps its record.
        // hideSoftKeyboard reads it back later to undo exactly that distance.
        if (moveHeight > 0) {

            // Dialog case: the window's y becomes -moveHeight, or, when setOffset gave a non-zero
            // offset, that offset minus the keyboard height; for offset 100 and height 700 that is
            // -600.
            if (dialog!=null){
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.y = -moveHeight;
                if (this.y!=0){
                    if (dialog!=null){
                        attributes.y = this.y - mKeyboardHeight;
                    }
                }
                window.setAttributes(attributes);
            }else {
                // Activity case: scrolls the first child of the content frame up and records the
                // distance on the field for hideSoftKeyboard.
                mRootView.getChildAt(0).scrollBy(0, moveHeight);
                editText.setTag(R.id.keyboard_view_move_height, moveHeight);
            }
        } else if (editText.getTag(R.id.keyboard_view_move_height) == null) {
            editText.setTag(R.id.keyboard_view_move_height, 0);
        }
    }

    /**
     * Sets the dialog window offset used both for shifting in showSoftKeyboard and for restoring
     * in hideSoftKeyboard; 0 means the shift is just -moveHeight.
     */
    public void setOffset(int offset){
        y = offset;
    }


    /**
     * A view whose bottom edge, when non-null, replaces the field's in getMoveHeight's overlap
     * calculation; pass null to go back to the field.
     */
    public void setShowUnderView(View view) {
        mShowUnderView = view;
    }

    /**
     * Each key press from the KeyboardView goes straight to onDealKey.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        onDealKey(primaryCode);
    }

    /**
     * The press, release, text and swipe callbacks are part of the listener interface and do
     * nothing here.
     */
    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    public void setHeight(int height) {
        dialogHeight = height;
    }
}
