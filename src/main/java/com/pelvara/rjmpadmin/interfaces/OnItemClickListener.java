/*
 * Single-tap callback with an index; ToastHelper passes a dialog button code instead.
 */
package com.pelvara.rjmpadmin.interfaces;

public interface OnItemClickListener {
    void onItemClick(int position);
}
