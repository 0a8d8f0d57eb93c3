/*
 * A pick-list entry whose title is fixed at construction. addition starts false, and only
 * setAddition turns an entry into the add-new one.
 */
package com.pelvara.rjmpadmin.models;

/**
 * One entry of a pick list. An addition entry stands for "add a new value" rather than a value.
 */
public class NativeModel {
    private String title;
    private boolean addition;

    public NativeModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAddition() {
        return addition;
    }

    public void setAddition(boolean addition) {
        this.addition = addition;
    }
}
