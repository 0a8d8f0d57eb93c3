/*
 * Wraps the footer row's view, which the caller inflates and passes in; the holder keeps no fields
 * of its own.
 */
package com.pelvara.rjmpadmin.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The loading footer row of a paged list; it has nothing to bind.
 */
public class PaginationViewHolder extends RecyclerView.ViewHolder {
    public PaginationViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
