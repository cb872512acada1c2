package com.dalberix.dxw.community.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * 软键盘弹出/收起监听. Watches the visible height of the window's decor view: a drop of more
 * than KEYBOARD_MIN_HEIGHT pixels counts as the keyboard showing, a rise by as much as the
 * keyboard hiding. The height passed to the listener is the size of that change.
 */
public class SoftKeyBoardListener {
    /**
     * Smaller changes (a status bar or navigation bar appearing) are not taken for the keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private View rootView;
    /**
     * Visible height at the last change, 0 until the first layout.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();

            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.onFirstInit();
                }
                return;
            }

            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }

            if (rootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            if (visibleHeight - rootViewVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        }
    };

    public SoftKeyBoardListener(Window window) {
        rootView = window.getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Creates a listener on the window and sets the callback in one step.
     */
    public static SoftKeyBoardListener setListener(Window window, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(window);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
        return softKeyBoardListener;
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }

    /**
     * Stops watching the window. Call it when the page that created the listener goes away.
     */
    public void destory() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        onSoftKeyBoardChangeListener = null;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);

        /**
         * The window was laid out for the first time; its visible height is now known.
         */
        void onFirstInit();
    }
}
