/*
 * Shows request-history entries as rows of status and comment text, and reports a tapped row's
 * position to the listener. The list is kept by reference and read on every count and bind.
 * Nothing here changes it, so the adapter can only reflect a change to that list if it is notified
 * of it.
 */
package com.pelvara.rjmpadmin.adapters;

import android.content.Context;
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
import com.pelvara.rjmpadmin.models.RequestHistoryModel;

import java.util.List;

public class RequestHistoryAdapter extends RecyclerView.Adapter<RequestHistoryAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * Read directly by getItemCount and onBindViewHolder; position n in the RecyclerView is
     * element n of this list.
     */
    private List<RequestHistoryModel> requestHistoryModels;

    private OnItemClickListener onItemClickListener;

    public RequestHistoryAdapter(Context mContext, List<RequestHistoryModel> requestHistoryModels, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.requestHistoryModels = requestHistoryModels;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return requestHistoryModels.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_activity_request_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RequestHistoryModel requestHistoryModel = requestHistoryModels.get(position);
        holder.tvStatus.setText(requestHistoryModel.getStatus());
        holder.tvComment.setText(requestHistoryModel.getComment());
        // The tag keeps the position from bind time. The click passes it on, so the listener
        // receives an index into requestHistoryModels.
        holder.llParent.setTag(position);
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    /**
     * Row views are filled by ButterKnife.bind in the constructor, which throws if the row layout
     * lacks any of the three ids.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llParent)
        LinearLayout llParent;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvComment)
        TextView tvComment;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
