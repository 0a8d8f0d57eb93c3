/*
 * Lets the host screen tell apart four tap targets on the same family member row.
 */
package com.pelvara.rjmpadmin.interfaces;

/**
 * Clicks on a family member row, each with the row's position.
 */
public interface OnFamilyInfoItemClickListener {
    void onInfoClick(int position);

    void onItemClick(int position);

    void onEditClick(int position);

    void onDeleteClick(int position);
}
