/*
 * Reports a list as empty when it is null or has zero size.
 */
package com.dalberix.library.utils;

import java.util.List;

public class CollectionUtils {

	public static boolean isEmtpy(List list){
		return list == null || list.size() == 0;
	}
}
