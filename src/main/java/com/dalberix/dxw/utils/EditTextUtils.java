/*
 * Builds a one-element InputFilter array for an EditText that caps the text at maxLength
 * characters and rejects inserted text containing characters outside the chosen set. A type code
 * other than the three constants applies only the length cap.
 */
package com.dalberix.dxw.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class EditTextUtils {

    public static final int NUM_LETTER = 1;
    public static final int NUM_LETTER_CHAR = 2;
    public static final int NUM_LETTER_LOW = 3;
    private static boolean isAsciiLetterOrDigit(int c) {
        return 'A' <= c && c <= 'Z' || 'a' <= c && c <= 'z' || '0' <= c && c <= '9';
    }

    private static boolean isLowerLetterOrDigit(int c) {
        return 'a' <= c && c <= 'z' || '0' <= c && c <= '9';
    }

    /**
     * NUM_LETTER allows ASCII letters and digits, NUM_LETTER_CHAR allows any Unicode letter or
     * digit, and NUM_LETTER_LOW allows lowercase ASCII letters and digits.
     */
    private static boolean isAllowed(int filterType, char c) {
        if (filterType == NUM_LETTER) return isAsciiLetterOrDigit(c);
        if (filterType == NUM_LETTER_CHAR) return Character.isLetterOrDigit(c);
        if (filterType == NUM_LETTER_LOW) return isLowerLetterOrDigit(c);
        return true;
    }

    public static InputFilter[] getInputFilter(final int maxLength, final int filterType) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Room left once the replaced range is removed; with maxLength 10, an 8-char field
                // and "abcde" pasted at the end, keep is 2 and only "ab" is inserted.
                int keep = maxLength - (dest.length() - (dend - dstart));
                if (keep <= 0) {
                    return "";
                } else if (keep >= end - start) {
                    for (int i = start; i < end; i++) {
                        // One disallowed character drops the whole insertion rather than just that
                        // character.
                        if (!isAllowed(filterType, source.charAt(i))) {
                            return "";
                        }
                    }
                    return null; // keep original
                } else {
                    keep += start;
                    // Backs off one char so a surrogate pair is not split at the cut; if that
                    // leaves nothing, the insertion is rejected.
                    if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                        --keep;
                        if (keep == start) {
                            return "";
                        }
                    }
                    for (int i = start; i < keep; i++) {
                        if (!isAllowed(filterType, source.charAt(i))) {
                            return "";
                        }
                    }
                    return source.subSequence(start, keep);
                }
            }
        };
        return filters;
    }
}
