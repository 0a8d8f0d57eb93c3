/*
 * Shows LatestNewsModel entries as news cards, with a progress row at the end while the next page
 * loads. The caller's list is used in place. addLoadingFooter appends one blank LatestNewsModel
 * and sets isLoadingAdded, and removeLoadingFooter takes the last entry off and clears the flag.
 * getItemViewType treats the last position as the footer only while the flag is set, and holder
 * creation and binding branch on that view type.
 */
package com.pelvara.rjmpadmin.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.LatestNewsModel;
import com.pelvara.rjmpadmin.viewholder.PaginationViewHolder;

import java.util.List;

/**
 * News list with a paginated loading footer. As in ManageMemberAdapter, the footer is a blank entry
 * kept last in the list while it shows, so clearing the list drops it too.
 */
public class LatestNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are type codes; onCreateViewHolder gives any type other than ITEM the progress row
     * layout.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private List<LatestNewsModel> latestNewsModels;

    /**
     * Set while the tail of latestNewsModels is the blank footer entry and cleared when it is
     * taken off; it keeps the footer from being added or removed twice.
     */
    private boolean isLoadingAdded = false;

    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public LatestNewsAdapter(Context context, List<LatestNewsModel> latestNewsModels, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.latestNewsModels = latestNewsModels;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Counts the footer entry too, because it is part of the list.
        return latestNewsModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 4 news items plus the footer give size 5, so position 4 is LOADING; after
        // removeLoadingFooter the flag is false and every position is ITEM.
        return (position == latestNewsModels.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType != ITEM) {
            return new PaginationViewHolder(inflater.inflate(R.layout.row_pagination_progress_bar, parent, false));
        }
        return new MyViewHolder(inflater.inflate(R.layout.row_activity_latest_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ITEM rows are filled; the cast below holds because onCreateViewHolder made a
        // MyViewHolder for that type.
        if (getItemViewType(position) == ITEM) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            LatestNewsModel latestNewsModel = latestNewsModels.get(position);
            myViewHolder.tvTitle.setText(latestNewsModel.getTitle());
            // Detail is HTML and is rendered as styled text.
            myViewHolder.tvDetail.setText(Html.fromHtml(latestNewsModel.getDetail()));
            myViewHolder.tvEmail.setText(latestNewsModel.getEmail());
            // Tagging with the bind position means a tap reports the index from the last bind.
            myViewHolder.llParent.setTag(position);
            myViewHolder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick((int) view.getTag());
                }
            });
        }
    }

    public void addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true;
            // The blank entry is built from 0 and empty strings and is never rendered as news,
            // since its position is reported as LOADING.
            latestNewsModels.add(new LatestNewsModel(0, "", "", "", ""));
            // Inserted at the new last index, for example 4 after 4 news items.
            notifyItemInserted(latestNewsModels.size() - 1);
        }
    }

    public void removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false;
            // the list may have been cleared (with its footer) since the footer was added
            if (latestNewsModels.size() > 0) {
                latestNewsModels.remove(latestNewsModels.size() - 1);
                // Once the last entry is gone, the new size is the index it had: 5 entries become
                // 4, and index 4 is reported removed.
                notifyItemRemoved(latestNewsModels.size());
            }
        }
    }

    /**
     * Binding in the constructor fills the four views once per holder; onBindViewHolder only sets
     * the text and the listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llParent)
        LinearLayout llParent;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDetail)
        TextView tvDetail;
        @BindView(R.id.tvEmail)
        TextView tvEmail;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
