package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.Param;

/**
 * A Param subtype with no members of its own.
 */
public class TeachBean extends Param{

}
