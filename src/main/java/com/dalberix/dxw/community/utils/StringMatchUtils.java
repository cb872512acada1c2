/*
 * Finds the first position at or after a start index where one string occurs inside another, by
 * comparing characters directly.
 */
package com.dalberix.dxw.community.utils;

public class StringMatchUtils {
    public static int startMatchPosition(String postStr, int start, String matchStr) {
        int len =  postStr.length(), i, j, fromIdx;
        boolean matchFlag = true;
        for(i = start; i < len; ++i) {
            // A position is a candidate only if its first character matches and there is room for
            // the whole pattern. For example, "ab" in "xabab" from index 2 gives 3, and no fit
            // gives -1.
            if (postStr.charAt(i) == matchStr.charAt(0) && len - i >= matchStr.length()) {
                matchFlag = true;
                fromIdx = i;
                for (j = 0; j < matchStr.length(); ++j) {

                    if (postStr.charAt(fromIdx) != matchStr.charAt(j)) {
                        matchFlag = false;
                    }
                    fromIdx++;
                }

                if (matchFlag) {
                    return i;
                }
            }
        }
        return -1;
    }
}
