/*
 * Subclasses supply the loading and last-page state and do the fetch in loadMoreItems; this class
 * only watches scroll positions through the given LinearLayoutManager.
 */
package com.pelvara.rjmpadmin.views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end, unless a page is loading or the
 * last one has come.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Fires when the last attached child reaches the end: first visible 10 plus 5 children >=
        // 15 items. It can fire on each scroll event until isLoading turns true, so loadMoreItems
        // has to set that state at once. The >= 0 check skips the empty case, where the first
        // position is -1.
        if (!isLoading() && !isLastPage()
                && layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() >= layoutManager.getItemCount()
                && layoutManager.findFirstVisibleItemPosition() >= 0) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
