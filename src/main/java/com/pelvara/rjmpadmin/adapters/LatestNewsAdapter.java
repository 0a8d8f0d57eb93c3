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
 * News list with a paginated loading footer. The footer is a flag, not a list entry: while it is
 * set, one progress row follows the news.
 */
public class LatestNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private List<LatestNewsModel> latestNewsModels;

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
        return latestNewsModels.size() + (isLoadingAdded ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < latestNewsModels.size() ? ITEM : LOADING;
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
        if (getItemViewType(position) == ITEM) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            LatestNewsModel latestNewsModel = latestNewsModels.get(position);
            myViewHolder.tvTitle.setText(latestNewsModel.getTitle());
            myViewHolder.tvDetail.setText(Html.fromHtml(latestNewsModel.getDetail()));
            myViewHolder.tvEmail.setText(latestNewsModel.getEmail());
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
            notifyItemInserted(latestNewsModels.size());
        }
    }

    public void removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false;
            notifyItemRemoved(latestNewsModels.size());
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
