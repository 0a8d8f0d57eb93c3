/*
 * Pairs a tab title with the fragment a pager shows. The fragment can be swapped only by
 * takeRestored, so a freshly built model can adopt an instance that the fragment manager restored.
 */
package com.pelvara.rjmpadmin.models;

import androidx.fragment.app.Fragment;

import java.util.List;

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

    /**
     * After a recreation the fragment manager brings back the pages' own fragments, and the pager
     * shows those: each model takes the one of its fragment's class in place of its new one.
     */
    public static void takeRestored(List<ViewPagerModel> models, List<Fragment> restored) {
        for (Fragment fragment : restored) {
            for (ViewPagerModel model : models) {
                // Matching uses the exact class only, so each page needs its own fragment class;
                // when two pages share a class, both take the last restored instance of it.
                if (model.fragment.getClass() == fragment.getClass()) {
                    model.fragment = fragment;
                }
            }
        }
    }
}
