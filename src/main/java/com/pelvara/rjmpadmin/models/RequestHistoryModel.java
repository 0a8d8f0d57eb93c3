/*
 * A read-only history entry: status and comment are set once in the constructor and read through
 * getters.
 */
package com.pelvara.rjmpadmin.models;

/**
 * One status change of a membership request, with the admin's comment.
 */
public class RequestHistoryModel {
    private int memberId;
    private String status;
    private String comment;

    public RequestHistoryModel(int memberId, String status, String comment) {
        this.memberId = memberId;
        this.status = status;
        this.comment = comment;
    }

    public String getStatus() {
        return status;
    }

    public String getComment() {
        return comment;
    }
}
