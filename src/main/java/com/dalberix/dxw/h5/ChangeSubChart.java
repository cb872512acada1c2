/*
 * Callback for switching to a sub chart chosen by its name.
 */
package com.dalberix.dxw.h5;

public interface ChangeSubChart {
	void changeSubChart(String name);
}
