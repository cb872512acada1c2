/*
 * Adds nothing to IconTextBean; it types the text_cycle entries of BaseTopicListData.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.IconTextBean;

public class ResultExpressBean extends IconTextBean{

}
