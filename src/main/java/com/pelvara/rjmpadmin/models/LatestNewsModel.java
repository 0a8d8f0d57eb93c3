/*
 * Holds one news item's id, title, HTML detail and email, fixed at construction. It is
 * Serializable so the whole object can be put into an Intent extra.
 */
package com.pelvara.rjmpadmin.models;

import java.io.Serializable;

/**
 * One news item of the news list; passed to AddNewsActivity under "PASS_TO_FRAGMENT" for editing.
 */
public class LatestNewsModel implements Serializable {
    /**
     * Unlike FindJobsModel, there is no mobile field.
     */
    private int id;
    private String title;
    private String detail;
    private String email;

    /**
     * The last argument is always "" from the callers and nothing reads it back.
     */
    public LatestNewsModel(int id, String title, String detail, String email, String unused) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.email = email;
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
}
