package com.dalberix.library.bean;

/**
 * Wraps a bean with the selected state of its row in a choose list.
 */
public class BeanSelectWrap<T> {
    public T bean;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
