/*
 * Implemented by the adapter of a SectionPinListView to say which rows are section titles.
 */
package com.dalberix.dxw.base.view.sectionpin;

public interface ISectionPin {
    boolean isSection(int position);
}
