/*
 * Lets the list's host act on a membership request by its row position.
 */
package com.pelvara.rjmpadmin.interfaces;

/**
 * Taps on a request row: the row itself, its accept button and its reject button.
 */
public interface OnRequestClickListener {
    void onItemClick(int position);

    void onAcceptClick(int position);

    void onRejectClick(int position);
}
