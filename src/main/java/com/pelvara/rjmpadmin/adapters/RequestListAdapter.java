/*
 * Shows a paged list of requests in a RecyclerView, with a progress row appended while more pages
 * load. The footer is an empty RequestListModel added to the same list as the real rows, and a
 * flag marks that the last entry is that placeholder; getItemViewType uses both to pick the row
 * kind, so addLoadingFooter and removeLoadingFooter must be paired around each page fetch. Row
 * taps and the accept and reject buttons are passed to the listener as adapter positions, and
 * setFilterString controls whether the reject button shows.
 */
package com.pelvara.rjmpadmin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.api.WebFields;
import com.pelvara.rjmpadmin.interfaces.OnRequestClickListener;
import com.pelvara.rjmpadmin.models.RequestListModel;
import com.pelvara.rjmpadmin.viewholder.PaginationViewHolder;

import java.util.List;

public class RequestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private boolean isLoadingAdded = false;

    private List<RequestListModel> requestListModels;
    private Context mContext;
    private OnRequestClickListener onRequestClickListener;
    /**
     * Defaults to the pending filter; the only effect it has on binding is that the rejected
     * filter hides the reject button.
     */
    private String filterString = WebFields.PENDING;

    public RequestListAdapter(Context mContext, List<RequestListModel> requestListModels, OnRequestClickListener onRequestClickListener) {
        this.mContext = mContext;
        this.requestListModels = requestListModels;
        this.onRequestClickListener = onRequestClickListener;
    }

    public void setFilterString(String filterString) {
        this.filterString = filterString;
    }

    @Override
    public int getItemCount() {
        return requestListModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while the flag is set: with five
        // requests plus a footer the size is 6, so position 5 is LOADING and positions 0 to 4 are
        // ITEM.
        return (position == requestListModels.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Item rows inflate with the adapter's context and the footer with the parent's; any other
        // view type would return a null holder, but getItemViewType returns only these two.
        switch (viewType) {
            case ITEM:
                View view = LayoutInflater.from(mContext).inflate(R.layout.row_fragment_request_list, parent, false);
                viewHolder = new MyViewHolder(view);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.row_pagination_progress_bar, parent, false);
                viewHolder = new PaginationViewHolder(v2);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                final MyViewHolder myHolder = (MyViewHolder) holder;

                RequestListModel requestListModel = requestListModels.get(position);

                myHolder.tvName.setText(requestListModel.getName());
                myHolder.tvNative.setText(requestListModel.getNativeData());
                myHolder.tvRegNo.setText(requestListModel.getRegNo());
                myHolder.tvArea.setText(requestListModel.getArea());
                myHolder.tvStatus.setText(requestListModel.getStatus());

                // Holders are reused, so visibility is set in both branches; otherwise a recycled
                // row could keep the hidden state left by an earlier bind.
                if (filterString.equalsIgnoreCase(WebFields.REJECTED)) {
                    myHolder.btnReject.setVisibility(View.GONE);
                } else {
                    myHolder.btnReject.setVisibility(View.VISIBLE);
                }

                // Both caches are skipped, so the photo is fetched again every time a row is
                // bound, and the profile icon shows while loading and on error.
                Glide.with(mContext)
                        .load(requestListModel.getPhoto())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_action_view_profile)
                                .placeholder(R.drawable.ic_action_view_profile)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true))
                        .into(myHolder.ivImage);

                // The listeners read the position at click time rather than capturing the bound
                // position, so they stay correct after inserts or removals shift the row.
                myHolder.llData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRequestClickListener.onItemClick(myHolder.getAdapterPosition());
                    }
                });

                myHolder.btnAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRequestClickListener.onAcceptClick(myHolder.getAdapterPosition());
                    }
                });

                myHolder.btnReject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRequestClickListener.onRejectClick(myHolder.getAdapterPosition());
                    }
                });

                break;
            case LOADING:
                break;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llParent)
        public LinearLayout llParent;
        @BindView(R.id.ivImage)
        public ImageView ivImage;
        @BindView(R.id.llData)
        LinearLayout llData;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNative)
        TextView tvNative;
        @BindView(R.id.tvRegNo)
        TextView tvRegNo;
        @BindView(R.id.tvArea)
        TextView tvArea;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.btnAccept)
        Button btnAccept;
        @BindView(R.id.btnReject)
        Button btnReject;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends at the end and notifies only that index; with a footer present, the new item would
     * land after it and be drawn as the loading row, so the footer has to be removed first.
     */
    public void add(RequestListModel requestListModel) {
        requestListModels.add(requestListModel);
        notifyItemInserted(requestListModels.size() - 1);
    }

    public void addAll(List<RequestListModel> requestListModelList) {
        for (RequestListModel requestListModel : requestListModelList) {
            add(requestListModel);
        }
    }

    /**
     * Finds the first entry equal to item and removes only that one; an item that is not in the
     * list is ignored.
     */
    public void remove(RequestListModel item) {
        int position = requestListModels.indexOf(item);
        if (position > -1) {
            requestListModels.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is reset first so the footer placeholder is removed as an ordinary entry; rows
        // go one at a time from index 0, each with its own removal notice.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true;
            add(new RequestListModel());
        }
    }

    public void removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false;
            // Assumes the last entry is the placeholder from addLoadingFooter and removes it with
            // a single notice.
            if (requestListModels.size() > 0) {
                int position = requestListModels.size() - 1;
                RequestListModel item = getItem(position);

                if (item != null) {
                    requestListModels.remove(position);
                    notifyItemRemoved(position);
                }
            }
        }
    }

    public RequestListModel getItem(int position) {
        return requestListModels.get(position);
    }
}
