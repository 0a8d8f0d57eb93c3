/*
 * Holds one job posting's fields, fixed at construction and read through getters. It is
 * Serializable so it can go into an Intent extra, which means every field it keeps must be
 * serializable.
 */
package com.pelvara.rjmpadmin.models;

import java.io.Serializable;

/**
 * One job of the job list; passed to PostJobActivity under "PASS_TO_FRAGMENT" for editing.
 */
public class FindJobsModel implements Serializable {
    private int id;
    private String title;
    private String detail;
    private String email;
    private String mobile;

    /**
     * The last argument is always "" from the callers and nothing reads it back.
     */
    public FindJobsModel(int id, String title, String detail, String email, String mobile, String unused) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.email = email;
        this.mobile = mobile;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** HTML, as the rich-text editor wrote it. */
    public String getDetail() {
        return detail;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Contact fields are stored exactly as passed, with no validation in this class.
     */
    public String getMobile() {
        return mobile;
    }
}
