/*
 * Maps a user level to its badge drawable through a fixed ten-entry table, giving 0 where no badge
 * applies.
 */
package com.dalberix.dxw.community.common.utils;

import com.dalberix.dxw.R;

/**
 * 用户等级图标.
 */
public class IconUtils {
    private static final int[] levelIcons = {R.drawable.ic_user_level_1, R.drawable.ic_user_level_2,
            R.drawable.ic_user_level_3, R.drawable.ic_user_level_4, R.drawable.ic_user_level_5,
            R.drawable.ic_user_level_6, R.drawable.ic_user_level_7, R.drawable.ic_user_level_8,
            R.drawable.ic_user_level_9, R.drawable.ic_user_level_10};

    /**
     * The icon of levels 1 to 10, and 0 (no drawable) for any other level.
     */
    public static int getLvResource(int level) {
        // The bounds follow the table length, so level 10 reads index 9 while level 0 or 11
        // returns 0.
        if (level < 1 || level > levelIcons.length) {
            return 0;
        }
        return levelIcons[level - 1];
    }
}
