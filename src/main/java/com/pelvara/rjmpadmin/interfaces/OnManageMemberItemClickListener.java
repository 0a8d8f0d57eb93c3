/*
 * Member search row callback: opening a row or deleting its member, by position.
 */
package com.pelvara.rjmpadmin.interfaces;

public interface OnManageMemberItemClickListener {
    void onItemClick(int position);

    void onDeleteClick(int position);
}
