/*
 * Shows FindJobsModel entries as job cards and, while more pages load, a progress row at the end.
 * The caller owns the list, and the adapter reads it directly. addLoadingFooter adds one blank
 * placeholder model at the tail and removeLoadingFooter takes it off, with isLoadingAdded
 * recording whether it is present. getItemViewType marks only the last position as the footer
 * while the flag is set, and onCreateViewHolder and onBindViewHolder follow that type.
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
import com.pelvara.rjmpadmin.models.FindJobsModel;
import com.pelvara.rjmpadmin.viewholder.PaginationViewHolder;

import java.util.List;

/**
 * Job list with a paginated loading footer. As in ManageMemberAdapter, the footer is a blank entry
 * kept last in the list while it shows, so clearing the list drops it too.
 */
public class FindJobsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view-type codes from getItemViewType; any type other than ITEM gets the
     * progress row.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private List<FindJobsModel> findJobsModels;

    /**
     * True exactly while the blank footer entry sits at the list's end; both footer methods check
     * it, so neither runs twice in a row.
     */
    private boolean isLoadingAdded = false;

    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public FindJobsAdapter(Context context, List<FindJobsModel> findJobsModels, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.findJobsModels = findJobsModels;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Includes the footer entry when it is shown, since the footer lives in the list.
        return findJobsModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 10 jobs plus the footer make size 11, so position 10 is LOADING and positions 0
        // to 9 are ITEM; with the flag off, position 10 would be a job.
        return (position == findJobsModels.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType != ITEM) {
            return new PaginationViewHolder(inflater.inflate(R.layout.row_pagination_progress_bar, parent, false));
        }
        return new MyViewHolder(inflater.inflate(R.layout.row_activity_find_jobs, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows fall through with nothing bound, because the progress row has no data.
        if (getItemViewType(position) == ITEM) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            FindJobsModel findJobsModel = findJobsModels.get(position);
            myViewHolder.tvTitle.setText(findJobsModel.getTitle());
            // Detail arrives as HTML and is shown as styled text, not with its tags.
            myViewHolder.tvDetail.setText(Html.fromHtml(findJobsModel.getDetail()));
            myViewHolder.tvEmail.setText(findJobsModel.getEmail());
            myViewHolder.tvMobile.setText(findJobsModel.getMobile());
            // The position is taken at bind time, so a tap reports the index the row had when it
            // was last bound.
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
            // The placeholder is built from 0 and empty strings and is never shown as a job,
            // because getItemViewType marks its position LOADING.
            findJobsModels.add(new FindJobsModel(0, "", "", "", "", ""));
            // Notifies at the new last index, for example 10 after 10 jobs.
            notifyItemInserted(findJobsModels.size() - 1);
        }
    }

    public void removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false;
            // the list may have been cleared (with its footer) since the footer was added
            if (findJobsModels.size() > 0) {
                findJobsModels.remove(findJobsModels.size() - 1);
                // After the removal, the old last index equals the new size: 11 entries shrink to
                // 10, and index 10 is reported removed.
                notifyItemRemoved(findJobsModels.size());
            }
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llParent)
        LinearLayout llParent;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDetail)
        TextView tvDetail;
        @BindView(R.id.tvEmail)
        TextView tvEmail;
        @BindView(R.id.tvMobile)
        TextView tvMobile;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
