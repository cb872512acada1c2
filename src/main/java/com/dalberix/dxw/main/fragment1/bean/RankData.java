/*
 * Wraps typed block data with a key and a rank. Banner auto loop stays on unless
 * is_bannner_auto_loop is set to something other than 1.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

public class RankData<T> extends NoProguard {

    public String key;
    public int rank;
    public T data;

    public int is_bannner_auto_loop = 1;

    public boolean isBannnerAutoLoop() {
        return is_bannner_auto_loop == 1;
    }
}
