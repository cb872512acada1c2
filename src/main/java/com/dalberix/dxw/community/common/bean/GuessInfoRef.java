/*
 * Pairs a guess reference title with its param.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class GuessInfoRef extends NoProguard {

    public String guess_ref_title;
    public Param param;
}
