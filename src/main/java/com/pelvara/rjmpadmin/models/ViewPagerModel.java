package com.pelvara.rjmpadmin.models;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed screen: its tab title and its fragment.
 */
public class ViewPagerModel {
    private String title;
    private Fragment fragment;

    public ViewPagerModel(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
