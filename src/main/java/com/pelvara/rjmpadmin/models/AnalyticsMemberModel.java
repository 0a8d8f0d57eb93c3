/*
 * Immutable once built: both values are set only in the constructor and are read through getters.
 */
package com.pelvara.rjmpadmin.models;

/**
 * The number of members from one native place.
 */
public class AnalyticsMemberModel {
    private String nativeName;
    private int nativeCount;

    public AnalyticsMemberModel(String nativeName, int nativeCount) {
        this.nativeName = nativeName;
        this.nativeCount = nativeCount;
    }

    public String getNativeName() {
        return nativeName;
    }

    public int getNativeCount() {
        return nativeCount;
    }
}
