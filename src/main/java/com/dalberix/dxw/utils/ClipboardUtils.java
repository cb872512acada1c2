package com.dalberix.dxw.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void clip(Context context, String str) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", str);
        // Overwrites whatever the clipboard held; str is stored as plain text under the fixed
        // label "Label".
        clipboardManager.setPrimaryClip(clipData);
    }
}
